/*
 * Removes the entry at position from model.rows on the server: tag 0 deletes a history record by
 * recordId, and any other tag unmarks a video.
 */
package app.model

import android.content.Context
import app.api.ApiClient

class DeleteVideoCoroutine(
    private val model: HistoryRepository,
    private val tag: Int,
    private val position: Int,
    private val context: Context
) {
    suspend fun execute(): Any? {
        // Cleared first so that keys from an earlier request stay out of this body.
        model.params.clear()
        return if (tag == 0) { // 历史记录
            model.params["id"] = model.rows[position].recordId
            ApiClient.getHeadApi(context).removeGenerateRecord(model.buildRequestBody())
        } else { // 收藏的视频
            model.params["objectId"] = model.rows[position].videoId
            model.params["isMarked"] = false
            ApiClient.getHeadApi(context).markVideo(model.buildRequestBody())
        }
    }
}
