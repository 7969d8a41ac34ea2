package com.eltatec.cn.pay;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AboutActivity;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.databinding.ItemRemainPayBinding;
import com.eltatec.cn.databinding.ItemVipPriceBinding;
import com.eltatec.cn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model.CreateVideoEditKt;
import app.model.VideoTagsRepository;
import app.pay2.RemainPayDialog;
import app.pay2.VipDialog;
import io.sentry.ITransaction;
import io.sentry.Sentry;
import io.sentry.protocol.SentryTransaction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mimeTro.PaymentTracker;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: VIP prompt, VIP page, remaining-uses pay dialog, WeChat Pay and Alipay, payment tracing. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.get();
        Session.logout();
        UserInfo2.INSTANCE.setFirst(false);
        UserInfo2.INSTANCE.setAliPaySwitch(true);
        UserInfo2.INSTANCE.setWechatPaySwitch(true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // unregisters from EventBus
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private VipActivity openVipPage() {
        VipActivity vip = open(VipActivity.class, null);
        Wait.until(() -> ((RecyclerView) vip.findViewById(R.id.rv_price)).getAdapter() != null);
        return vip;
    }

    /** WeChat stands in as installed (its signature and pay entry), so the SDK sends the PayReq on as an intent. */
    private void installWechat() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** Waits for the PayReq the app hands to WeChat and returns its prepay id. */
    private String awaitPayReq() {
        Intent[] sent = new Intent[1];
        Wait.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) sent[0] = next;
            return sent[0] != null;
        });
        return sent[0].getStringExtra("_wxapi_payreq_prepayid");
    }

    /** Plays WeChat's part: its answer reaches the app's WXPayEntryActivity.onResp. */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        open(WXPayEntryActivity.class, null).onResp(resp);
    }

    @Test
    public void vipDialogTapOpensVipPage() {
        AboutActivity host = open(AboutActivity.class, null);
        VipDialog dialog = new VipDialog(host);
        dialog.show();
        dialog.getBinding().rootLayout.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipPageShowsProductsPerksAndChoices() {
        VipActivity vip = openVipPage();
        // Products shown on the VIP page: 29.90 in the tips box, then 98.00 and 198.00 (whole yuan) in the list.
        assertEquals("29.9", ((TextView) vip.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        assertEquals(2, prices.getAdapter().getItemCount());
        View second = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("198", ((ItemVipPriceBinding) DataBindingUtil.getBinding(second)).price.getText().toString());
        assertEquals(8, ((RecyclerView) vip.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_ever).getVisibility());

        second.performClick();
        assertEquals(2, vip.presenter.selectedProduct);
        assertEquals(7, ((RecyclerView) vip.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_ever).getVisibility());
        vip.findViewById(R.id.cl_tips).performClick();
        assertEquals(0, vip.presenter.selectedProduct);

        assertTrue(vip.findViewById(R.id.cb_wechat).isSelected());
        vip.findViewById(R.id.fl_aliplay).performClick();
        assertTrue(vip.findViewById(R.id.cb_aliplay).isSelected());
        assertFalse(vip.findViewById(R.id.cb_wechat).isSelected());
    }

    @Test
    public void payRowsFollowSwitchesAndPayNeedsAMethod() {
        UserInfo2.INSTANCE.setWechatPaySwitch(false);
        VipActivity vip = openVipPage();
        assertEquals(View.GONE, vip.findViewById(R.id.fl_wechat).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.fl_aliplay).getVisibility());
        assertTrue(vip.findViewById(R.id.cb_aliplay).isSelected());

        UserInfo2.INSTANCE.setAliPaySwitch(false);
        vip = openVipPage();
        assertEquals(View.GONE, vip.findViewById(R.id.fl_aliplay).getVisibility());
        vip.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals("", vip.presenter.payOrderNo);
    }

    @Test
    public void alipayOrderIsCreatedAndUnpaidAnswerFails() throws Exception {
        Session.login(app, "13900000901");
        VipActivity vip = openVipPage();
        vip.findViewById(R.id.fl_aliplay).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        Wait.until(() -> ShadowToast.showedToast("支付失败"));
        assertTrue(vip.presenter.payOrderNo.startsWith("SO"));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void wechatPayIsConfirmedOnlyOncePaidAndTraced() throws Exception {
        List<SentryTransaction> traced = new ArrayList<>();
        Sentry.init(o -> {
            o.setDsn("https://key@127.0.0.1/1");
            o.setTracesSampler(PaymentTracker.emptyListener);
            o.setBeforeSendTransaction((t, hint) -> { traced.add(t); return null; });
        });
        try {
            installWechat();
            Session.login(app, "13900000902");
            VipActivity vip = openVipPage();
            vip.findViewById(R.id.tv_pay).performClick(); // WeChat is preselected
            String prepayId = awaitPayReq();
            String orderNo = vip.presenter.payOrderNo;
            assertEquals("wx" + orderNo, prepayId);
            ITransaction click = (ITransaction) PaymentTracker.pendingActions.get("button_payment_click");
            assertTrue(click.isSampled());
            assertFalse(Sentry.startTransaction("other", "op").isSampled());

            wechatAnswers(-2);
            Wait.until(() -> ShadowToast.showedToast("支付失败"));
            wechatAnswers(0); // WeChat says paid, but the server does not
            Wait.until(() -> ShadowToast.showedToast("订单未支付"));
            assertFalse(vip.isFinishing());
            assertTrue(traced.isEmpty());

            assertTrue(Backend.get().markPaid(orderNo));
            wechatAnswers(0);
            Wait.until(() -> ShadowToast.showedToast("支付完成") && vip.isFinishing());
            assertEquals("button_payment_click", traced.get(0).getTransaction());
            Wait.until(() -> UserInfo2.INSTANCE.getMemberStatus() == 1);
        } finally {
            Sentry.close();
        }
    }

    @Test
    public void remainPayDialogBuysUsesWithWechat() throws Exception {
        installWechat();
        Session.login(app, "13900000903");
        VideoTagsRepository edits = new VideoTagsRepository(); // spend the new user's one use
        edits.getParams().put("videoUrl", "v.mp4");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> CreateVideoEditKt.createVideoEdit(edits, app, c));
        UserInfo2.INSTANCE.setRemainNum(1);

        VideoEditActivity edit = open(VideoEditActivity.class, new Intent(app, VideoEditActivity.class).putExtra("videoUrl", "v.mp4"));
        Wait.until(() -> UserInfo2.INSTANCE.getRemainNum() == 0);
        edit.findViewById(R.id.ll_create).performClick();
        RemainPayDialog dialog = (RemainPayDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RemainPayDialog).findFirst().get();
        RecyclerView prices = dialog.findViewById(R.id.rv_price);
        Wait.until(() -> prices.getAdapter() != null && prices.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, prices.getAdapter().getItemCount());
        View second = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("30次", ((ItemRemainPayBinding) DataBindingUtil.getBinding(second)).secondaryText.getText().toString());

        dialog.findViewById(R.id.iv_dismiss).performClick();
        assertFalse(dialog.isShowing());
        edit.findViewById(R.id.ll_create).performClick(); // shown again: must still hear WeChat
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.fl_aliplay).performClick();
        dialog.findViewById(R.id.fl_wechat).performClick();
        assertTrue(dialog.findViewById(R.id.cb_wechat).isSelected());
        assertFalse(dialog.findViewById(R.id.cb_aliplay).isSelected());
        dialog.findViewById(R.id.tv_pay).performClick(); // first product: 10 uses
        String prepayId = awaitPayReq();
        assertEquals("wx" + dialog.orderNo, prepayId);

        assertTrue(Backend.get().markPaid(dialog.orderNo));
        wechatAnswers(0);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing()); // handled 5 s after the event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> ShadowToast.showedToast("支付完成") && UserInfo2.INSTANCE.getRemainNum() == 10);
        assertFalse(dialog.isShowing());
    }
}
