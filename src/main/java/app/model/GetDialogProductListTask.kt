/*
 * Fetches the dance show product list through the head API, passing no request body.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.ProductInfo

suspend fun GetDialogProductListTask(context: Context): List<ProductInfo> {
    return ApiClient.getHeadApi(context).getDanceShowProductList()
}
