/*
 * Puts the product id into the VIP model's parameters, then posts them to create a pre-order.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.PayOrder

suspend fun CreatePayOrderTask(
    vipModel: VipModel,
    productId: Int,
    context: Context
): PayOrder {
    vipModel.params["productId"] = productId
    return ApiClient.getHeadApi(context).createPreOrder(vipModel.buildRequestBody())
}
