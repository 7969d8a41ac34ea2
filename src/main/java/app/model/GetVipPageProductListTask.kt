/*
 * Fetches the VIP page product list through the head API client, passing no request body or
 * parameters.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import app.api.getVipPageProductList
import com.eltatec.cn.model.bean.ProductInfo

suspend fun GetVipPageProductListTask(context: Context): List<ProductInfo> {
    return ApiClient.getHeadApi(context).getVipPageProductList()
}
