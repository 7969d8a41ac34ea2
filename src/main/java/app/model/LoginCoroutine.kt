/*
 * Performs SMS login by resetting the shared LoginModel params and filling them with a
 * uniqueDeviceInfo map, the phone and the SMS code, then posting the built body to loginBySms. The
 * params map is cleared first so that values left by an earlier call are not sent again.
 */
package app.model

import android.content.Context
import android.webkit.WebView
import app.api.ApiClient
import app.util.AndroidIdHelper
import ralleRia.UserInfo2
import com.baidu.appwalle.ChannelReader
import com.eltatec.cn.model.bean.Login

class LoginCoroutine(private val loginModel: LoginModel, private val context: Context, private val phone: String, private val code: String) {
    suspend operator fun invoke(): Login {
        loginModel.params.clear()

        // 构建 uniqueDeviceInfo 对象
        val uniqueDeviceInfo = mutableMapOf<String, String>()

        // 添加设备信息
        uniqueDeviceInfo["oaid"] = UserInfo2.INSTANCE.oaid
        uniqueDeviceInfo["androidId"] = AndroidIdHelper.getAndroidId(context)

        // The imei entry holds whatever ChannelReader.get returns for this context.
        val imei = ChannelReader.get(context)
        uniqueDeviceInfo["imei"] = imei

        // 获取 UA
        var userAgent = ""
        // Reading the user agent needs a WebView; any failure leaves ua empty so that login still
        // goes ahead.
        try {
            val webView = WebView(context)
            userAgent = webView.getSettings().getUserAgentString()
            try {
                webView.destroy()
            } catch (e: Exception) {
                // 忽略销毁时的异常
            }
        } catch (e: Exception) {
            // 如果获取失败，使用空字符串
        }
        uniqueDeviceInfo["ua"] = userAgent

        loginModel.params["uniqueDeviceInfo"] = uniqueDeviceInfo
        loginModel.params["phone"] = phone
        loginModel.params["smsCode"] = code

        return ApiClient.getHeadApi(context).loginBySms(loginModel.buildRequestBody())
    }
}
