/*
 * Lets payment tests act out WeChat's side of the open SDK. install makes the package manager
 * report com.tencent.mm with the signature the SDK checks. awaitPayReq polls started activities
 * until one targets that package and reads its prepay id. answers feeds a PayResp to a freshly
 * set-up WXPayEntryActivity. install must run before the app pays, or the SDK finds no WeChat to
 * send to.
 */
package testsupport;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.eltatec.cn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Plays WeChat's part in payment tests: installed as the SDK checks it, the PayReq it gets, the answer it sends back. */
public final class Wechat {
    private Wechat() {
    }

    /** WeChat stands in as installed (its signature and pay entry), so the SDK sends the PayReq on as an intent. */
    public static void install() throws Exception {
        // The SDK's expected signature is read by reflection from its non-public static field, so
        // the installed package passes the check whatever that value is.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // This is the pay entry class name the SDK reads from WeChat's metadata when it builds the
        // pay intent.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Waits for the PayReq the app hands to WeChat and returns its prepay id. */
    public static String awaitPayReq() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array is used because the lambda can only write through an effectively final
        // reference.
        Intent[] sent = new Intent[1];
        Wait.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each poll takes one started activity off the queue; intents for other packages are
            // consumed and dropped.
            if (next != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) sent[0] = next;
            return sent[0] != null;
        });
        // The prepay id travels in the _wxapi_payreq_prepayid extra of the intent sent to WeChat.
        return sent[0].getStringExtra("_wxapi_payreq_prepayid");
    }

    /** WeChat's answer reaches the app's WXPayEntryActivity.onResp. */
    public static void answers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // setup takes the activity through create, start and resume before onResp is called, as
        // when WeChat's callback arrives.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }
}
