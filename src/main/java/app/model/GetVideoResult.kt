/*
 * Sends the repository's built request body to the head API and returns the video edit result.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.VideoEditResult

suspend fun VideoTagsRepository.getVideoResult(context: Context): VideoEditResult {
    return ApiClient.getHeadApi(context).getVideoEditResult(buildRequestBody())
}
