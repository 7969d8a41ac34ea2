/*
 * Shows the consent dialog for the user agreement and privacy policy and acts on the user's
 * choice. reset fills the body text and styles both buttons. It also adds two tappable spans that
 * open the policy pages in WebActivity. Tapping detailText declines and finishes the activities in
 * MyApplication.activityList. Tapping titleText accepts and runs the startup that waits for
 * consent: WeChat API registration, one-time Setup.init, user flags, Sentry, a device-info
 * transaction and X5 setup.
 */
package app.pay2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.webkit.WebView
import com.baidu.appwalle.ChannelReader
import com.google.gson.Gson
import com.eltatec.cn.R
import com.eltatec.cn.activity.WebActivity
import com.eltatec.cn.application.MyApplication
import com.eltatec.cn.databinding.DialogVipAgreementBinding
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import app.crypto.AppUtils
import app.http.ShareHelper
import app.network.config.RequestConfig
import app.deviceid.Init
import app.deviceid.Setup
import drawable.DrawableFactory
import io.sentry.CustomSamplingContext
import io.sentry.Sentry
import ralleRia.UserInfo2
import app.web.X5InitCallback
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

class AgreementDialog(context: Context) : BaseBindingDialog<DialogVipAgreementBinding>(context) {
    /**
     * Shown in contentText by reset as plain text, so the bracketed titles here are not tappable.
     */
    val agreementText =
        "我们非常重视您的个人信息和隐私保护，在您使用之前请认真阅读：【用户协议】和【隐私政策】。为了给您提供更好的服务，我们将会向您申请以下权限和信息：\n" +
                "1.我们可能会申请系统设备权限，用于手机设备信息，日志信息，用户信息推送和安全风控。\n" +
                "2.我们可能会申请存储权限，用于下载及缓存相关文件。\n" +
                "3.上述权限以及摄像头、相册、存储空间等敏感权限均不会默认或强制开启收集信息。您可以随时在系统中关闭授权，或进入APP内设置、取消。"


    override fun configureWindow(window: Window?) {
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        if (window != null) {
            window.setAttributes(window.attributes)
        }
    }

    override fun setClickListeners() {
        binding.detailText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_agreement
    }

    /**
     * Both branches and any other id fall through to dismiss. A null id matches neither button.
     */
    override fun onClickId(integer: Int?) {
        if (integer == binding.detailText.id) {
            // Declining closes every open activity
            val activity = (context as android.content.ContextWrapper).baseContext as Activity
            val application = activity.application as MyApplication
            val currentActivity = MyApplication.currentActivity
            MyApplication.activityList
            if (MyApplication.activityList.size > 0) {
                // An empty list finishes nothing, and only the dialog closes.
                for (item in MyApplication.activityList) {
                    item.finish()
                }
            }
        } else if (integer == binding.titleText.id) {
            // One app id is stored in ShareHelper and used to create and register the API, so the
            // stored id and the api instance match.
            ShareHelper.wechatAppId = RequestConfig.getWechatAppId()
            val api = WXAPIFactory.createWXAPI(context, RequestConfig.getWechatAppId(), true)
            ShareHelper.api = api
            api.registerApp(RequestConfig.getWechatAppId())

            val application = context.applicationContext as Application
            // Double-checked under a lock on Init's class, so Setup.init runs once even if accept
            // is tapped on a later dialog.
            if (!Init.initialized) {
                synchronized(Init::class.java) {
                    if (!Init.initialized) {
                        Setup.init(application)
                        Init.initialized = true
                    }
                }
            }
            UserInfo2.INSTANCE.isFirst = false
            // Read after Setup.init above. A null oaid is stored as an empty string.
            UserInfo2.INSTANCE.oaid = Setup.Ids.INSTANCE.oaid ?: ""

            // Sentry is set up only after consent, before the transaction below is started on its
            // hub.
            SentryAndroid.init(
                context.applicationContext as Application,
                AndroidLogger(),
                SentryOptionsConfigurer()
            )
            val deviceInfoMap = hashMapOf(
                "oaid" to UserInfo2.INSTANCE.oaid,
                "androidId" to Setup.getAndroidId(context),
                "imei" to ChannelReader.get(context),
                // The user agent is kept even if the WebView cannot be destroyed
                "ua" to try {
                    // Creating a WebView can throw, and the outer catch then records an empty user
                    // agent. The inner catch keeps the agent already read when destroy fails.
                    val webView = WebView(context)
                    val userAgent: String = webView.settings.userAgentString
                    try {
                        webView.destroy()
                    } catch (e: Exception) {
                    }
                    userAgent
                } catch (e: Exception) {
                    ""
                }
            )
            // Sentry hands this custom sampling context to a traces sampler, if one is configured.
            val traceContext = CustomSamplingContext()
            traceContext.data.put("tag", "custom_event")
            val transaction = Sentry.getCurrentHub()
                .startTransaction("init_devices_info", "get_device_OAID", traceContext)
            // The device map goes into the description as Gson JSON, and the transaction is
            // finished at once, so it carries data rather than timing.
            transaction.setDescription(Gson().toJson(deviceInfoMap))
            transaction.finish()

            QbSdk.initX5Environment(
                context.applicationContext,
                X5InitCallback())

            QbSdk.initTbsSettings(
                mapOf(
                    "use_speedy_classloader" to true,
                    "use_dexloader_service" to true
                )
            )
        }
        dismiss()
    }

    override fun reset() {
        // Accept gets a filled rounded background and decline an outlined one.
        binding.titleText.setBackground(
            DrawableFactory.createRoundedDrawable(
                10f,
                null,
                Color.parseColor("#28FFCE")
            )
        )
        binding.detailText.setBackground(
            DrawableFactory.createBorderDrawable(
                10,
                2,
                Color.parseColor("#CECECE"),
                0
            )
        )
        // Span ends are exclusive: 7 to 13 covers the six characters 《隐私政策》 and 14 to 20 covers
        // 《用户协议》, skipping 和 at 13. Rewording this text means recounting both offsets.
        val string = "（请阅读并理解《隐私政策》和《用户协议》）"
        val agreementStr = SpannableStringBuilder(string)
        // Opens the privacy policy page, and updateDrawState draws the link in color without an
        // underline.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppUtils.startActivityWithTag(
                    WebActivity::class.java,
                    "https://docs.app.example/doc/privacy-policy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#737AFA")
                ds.isUnderlineText = false
                //去掉下划线
            }
        }
        agreementStr.setSpan(clickableSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppUtils.startActivityWithTag(
                    WebActivity::class.java,
                    "https://docs.app.example/doc/user-agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#737AFA")
                ds.isUnderlineText = false
                //去掉下划线
            }
        }
        agreementStr.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.apply {
            confirmText.text = agreementStr
            // LinkMovementMethod passes taps to the ClickableSpans; without it the links would
            // render but do nothing.
            confirmText.movementMethod = LinkMovementMethod.getInstance()
            contentText.text = agreementText
        }
    }
}
