/*
 * Reports activation by filling the repository's params with device identifiers, channel and
 * WebView user agent, then posting the built body.
 */
package app.model

import android.content.Context
import android.webkit.WebView
import app.api.ApiClient
import ralleRia.UserInfo2
import app.util.AndroidIdHelper
import com.baidu.appwalle.ChannelReader

suspend fun VideoTagsRepository.reportActivate(context: Context): Any? {
    // Clearing first drops entries left by earlier calls.
    params.clear()
    params["oaid"] = UserInfo2.INSTANCE.oaid
    params["androidId"] = AndroidIdHelper.getAndroidId(context)
    // The channel name is sent under the "imei" key
    params["imei"] = ChannelReader.get(context)
    // Any exception while creating the WebView or reading its settings falls back to an empty user
    // agent.
    val ua = try {
        val wv = WebView(context)
        val s = wv.settings.userAgentString
        try { wv.destroy() } catch (_: Exception) {}
        s
    } catch (_: Exception) {
        ""
    }
    params["ua"] = ua

    return ApiClient.getHeadApi(context).reportActivate(buildRequestBody())
}
