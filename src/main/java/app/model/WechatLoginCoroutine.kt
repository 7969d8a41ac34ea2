/*
 * Performs WeChat login by clearing the shared LoginModel params and refilling them with the same
 * uniqueDeviceInfo map that the SMS login sends, the given code and the anonymous device id. It
 * then posts the built body to loginByWechat.
 */
package app.model

import android.content.Context
import android.webkit.WebView
import app.api.ApiClient
import app.util.AndroidIdHelper
import ralleRia.UserInfo2
import com.baidu.appwalle.ChannelReader
import com.eltatec.cn.model.bean.Login

class WechatLoginCoroutine(
    private val loginModel: LoginModel,
    private val context: Context,
    private val code: String
) {
    suspend operator fun invoke(): Login {
        loginModel.params.clear()

        // 构建 uniqueDeviceInfo 对象
        val uniqueDeviceInfo = mutableMapOf<String, String>()

        // 添加设备信息
        uniqueDeviceInfo["oaid"] = UserInfo2.INSTANCE.oaid
        uniqueDeviceInfo["androidId"] = AndroidIdHelper.getAndroidId(context)

        val imei = ChannelReader.get(context)
        uniqueDeviceInfo["imei"] = imei

        // 获取 UA
        var userAgent = ""
        // The WebView exists only to read its default user agent and is destroyed right
        // afterwards; if creating or reading it throws, ua stays an empty string.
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
        loginModel.params["code"] = code
        // Unlike the SMS login, this request also sends the anonymous device id.
        loginModel.params["anonymousDeviceId"] = UserInfo2.INSTANCE.anonymousDeviceId

        return ApiClient.getHeadApi(context).loginByWechat(loginModel.buildRequestBody())
    }
}
