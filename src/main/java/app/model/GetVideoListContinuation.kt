/*
 * Rebuilds the repository's shared params for one page and tab, then posts them to the column
 * video list API.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.SortVideo

suspend fun getVideoListContinuation(repository: SortRepository, page:Int, tabId:Int, context: Context):SortVideo{
    repository.params.clear()
    //添加参数
    repository.params.put("pageNum", page)
    // A tabId of -1000 leaves tabId out, so only pageNum is sent.
    if (tabId != -1000) {
        repository.params.put("tabId", tabId)
    }
    val api = ApiClient.getHeadApi(context)
    return api.getColumnVideoList(repository.buildRequestBody())
}
