/*
 * Fetches one page of generated videos through the head API, with pageNum added to the
 * repository's shared params before sending.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.HistoryVideo

class GetHistoryCoroutine(
    private val model: HistoryRepository,
    private val page: Int,
    private val context: Context
) {
    suspend fun execute(): HistoryVideo {
        model.params["pageNum"] = page
        return ApiClient.getHeadApi(context).getGeneratedVideoList(model.buildRequestBody())
    }
}
