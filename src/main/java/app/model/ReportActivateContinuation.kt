/*
 * Gathers device identifiers and the WebView user agent into the shared params map, then posts
 * them to the reportActivate endpoint.
 */
package app.model

import android.content.Context
import android.webkit.WebView
import app.api.ApiClient
import ralleRia.UserInfo2
import app.util.AndroidIdHelper
import com.baidu.appwalle.ChannelReader

suspend fun HomePageModel.reportActivateBody(context: Context): Any? {
    params.clear()
    params["oaid"] = UserInfo2.INSTANCE.oaid
    params["androidId"] = AndroidIdHelper.getAndroidId(context)
    params["imei"] = ChannelReader.get(context)
    // User agent of the system WebView, or empty if it cannot be read
    params["ua"] = try {
        // The WebView is created only to read its default user agent. If that throws, the outer
        // catch stores an empty string.
        val webView = WebView(context)
        val webSettings = webView.settings
        val ua: String = webSettings.userAgentString
        try {
            // The WebView is destroyed right after the read. Any failure there is swallowed, so
            // the user agent already read is still returned.
            webView.destroy()
        } catch (_: Exception) {
        }
        ua
    } catch (_: Exception) {
        ""
    }

    return ApiClient.getHeadApi(context).reportActivate(buildRequestBody())
}
