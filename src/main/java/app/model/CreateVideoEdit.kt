/*
 * Sends the repository's built request body to the head API's edit call and returns the task id.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.VideoEditTaskId

suspend fun VideoTagsRepository.createVideoEdit(context: Context): VideoEditTaskId {
    return ApiClient.getHeadApi(context).editVideo(buildRequestBody())
}
