/*
 * Fetches the sort tab list through the head API client built from the context.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import app.api.getSortTabs
import com.eltatec.cn.model.bean.SortTab

suspend fun getSortTabList(context: Context):List<SortTab>{
    return ApiClient.getHeadApi(context).getSortTabs()
}
