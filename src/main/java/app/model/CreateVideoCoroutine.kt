/*
 * Posts the request body built by makeModel to generateVideo and returns the server's history row.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.HistoryVideo

class CreateVideoCoroutine(private val context: Context, private val makeModel: VideoTagsRepository) {
    suspend operator fun invoke(): HistoryVideo.Row {
        return ApiClient.getHeadApi(context).generateVideo(makeModel.buildRequestBody())
    }
}
