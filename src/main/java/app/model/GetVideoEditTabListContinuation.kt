/*
 * Loads the video edit tab tags through the head API's video dictionary call.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.VideoTags

suspend fun VideoTagsRepository.getVideoEditTabList(context: Context): List<VideoTags> {
    return ApiClient.getHeadApi(context).getVideoDictionary()
}
