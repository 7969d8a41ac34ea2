/*
 * Fetches one page of marked videos through the head API, sending the repository's shared params
 * with pageNum as the request body.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.HistoryVideo

class GetCollectCoroutine(
    private val model: HistoryRepository,
    private val page: Int,
    private val context: Context
) {
    suspend fun execute(): HistoryVideo {
        model.params["pageNum"] = page
        return ApiClient.getHeadApi(context).getMarkedVideoList(model.buildRequestBody())
    }
}
