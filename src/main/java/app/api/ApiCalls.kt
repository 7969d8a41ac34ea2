package app.api

import com.eltatec.cn.model.bean.ProductInfo
import com.eltatec.cn.model.bean.SortTab
import com.eltatec.cn.model.bean.UploadOssKey
import okhttp3.RequestBody

/*
 * ApiService (Java) methods take the Continuation last, so Kotlin calls them as suspend functions.
 */

// Names the models use for three of the calls above.
suspend fun ApiService.getSortTabs(): List<SortTab> = getTabList()
suspend fun ApiService.uploadTempKey(body: RequestBody): UploadOssKey = getUploadTempKey(body)
suspend fun ApiService.getVipPageProductList(): List<ProductInfo> = getAppProductList()
