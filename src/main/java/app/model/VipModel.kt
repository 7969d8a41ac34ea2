/*
 * Starts WeChat or Alipay payment orders and queries an order's result, each through launch with
 * success and error callbacks. The product and VIP equity lists are built lazily on first read and
 * exposed as mutable lists.
 */
package app.model

import android.content.Context
import app.api.ApiClient
import com.eltatec.cn.model.bean.AliPayOrder
import com.eltatec.cn.model.bean.ProductInfo
import com.eltatec.cn.model.bean.VipEquity
import com.eltatec.cn.model.bean.WechatOrder

class VipModel : BaseRepository() {
    /**
     * Every read of productList returns this same list, created only once.
     */
    private val productListLazy = lazy { mutableListOf<ProductInfo>() }
    val productList: MutableList<ProductInfo> get() = productListLazy.value
    private val vipEquityLazy = lazy { mutableListOf<VipEquity>() }
    val vipEquityList: MutableList<VipEquity> get() = vipEquityLazy.value


    fun createWechatOrder(context: Context, orderNo: String, onSuccess: (WechatOrder) -> Unit, onError: (Throwable) -> Unit) {
        launch({
            params.put("orderNo", orderNo);
            ApiClient.getHeadApi(context).payByWechat(buildRequestBody())
        }, onError, onSuccess)
    }

    fun createAliOrder(context: Context, orderNo: String, onSuccess: (AliPayOrder) -> Unit, onError: (Throwable) -> Unit) {
        launch({
            params.put("orderNo", orderNo);
            ApiClient.getHeadApi(context).payByAlipay(buildRequestBody())
        }, onError, onSuccess)
    }

    fun queryOrder(context: Context, orderNo: String, onSuccess: (Any) -> Unit, onError: (Throwable) -> Unit) {
        launch({
            // Unlike the two payment calls, orderNo is passed directly as an argument rather than
            // in a request body.
            ApiClient.getHeadApi(context).getOrderResult(orderNo)
        }, onError, onSuccess)
    }
}
