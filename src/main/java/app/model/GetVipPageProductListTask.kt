package app.model

import android.content.Context
import api.ApiClient
import com.eltatec.cn.model.bean.ProductInfo

/**
 * No request body; any exception from the call reaches the caller uncaught.
 */
suspend fun GetVipPageProductListTask(context: Context): List<ProductInfo> {
    return ApiClient.headApi.getHeadApi(context).getVipPageProductList()
}
