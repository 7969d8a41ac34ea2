/*
 * Fetches the video tag list from the head API; it sends no request body.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.VideoTags

suspend fun VideoTagsRepository.getTabList(context: Context): List<VideoTags> {
    return ApiClient.getHeadApi(context).getVideoTags()
}
