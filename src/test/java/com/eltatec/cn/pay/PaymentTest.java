/*
 * Robolectric tests of the VIP purchase flow against the Backend test server: the VIP dialog
 * leading to VipActivity, the product and perk lists and their selection, the pay-method rows
 * driven by UserInfo2's switches, an Alipay order the server reports unpaid, and a WeChat payment
 * confirmed only after the server marks the order paid, together with its Sentry transaction.
 * Every activity is opened through open, which keeps its controller in opened so tearDown can take
 * each one through pause, stop and destroy. setUp logs out and turns both payment switches on, so
 * each test changes only what it needs.
 */
package com.eltatec.cn.pay;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AboutActivity;
import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.databinding.ItemVipPriceBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.pay2.VipDialog;
import io.sentry.ITransaction;
import io.sentry.Sentry;
import io.sentry.protocol.SentryTransaction;
import mimeTro.PaymentTracker;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;
import testsupport.Wechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** VIP prompt, VIP page, WeChat Pay and Alipay, payment tracing. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by open; tearDown walks it after each test.
     */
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
        // setup takes the activity through create, start and resume and makes it visible before
        // the test uses it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private VipActivity openVipPage() {
        VipActivity vip = open(VipActivity.class, null);
        // The tests take an adapter on the price list as the sign that the page's product data has
        // arrived.
        Wait.until(() -> ((RecyclerView) vip.findViewById(R.id.rv_price)).getAdapter() != null);
        return vip;
    }

    @Test
    public void vipDialogTapOpensVipPage() {
        AboutActivity host = open(AboutActivity.class, null);
        VipDialog dialog = new VipDialog(host);
        dialog.show();
        dialog.getBinding().rootLayout.performClick();
        // The started Intent is read from the application's shadow, not the host activity's.
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipPageShowsProductsPerksAndChoices() {
        VipActivity vip = openVipPage();
        // Products shown on the VIP page: the lifetime 198.00 in the tips box, then 98.00 and 29.90 (whole yuan) in the list.
        assertEquals("198.0", ((TextView) vip.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        assertEquals(2, prices.getAdapter().getItemCount());
        View second = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("29", ((ItemVipPriceBinding) DataBindingUtil.getBinding(second)).price.getText().toString());
        // With the lifetime product selected, the perk list shows 8 entries and ll_ever is
        // visible.
        assertEquals(8, ((RecyclerView) vip.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_ever).getVisibility());

        // Choosing the list's second product sets selectedProduct to 2, shows one perk fewer and
        // hides ll_ever; tapping the tips box sets it back to 0, so the index counts the tips
        // box's product as 0 and list position 1 as 2.
        second.performClick();
        assertEquals(2, vip.presenter.selectedProduct);
        assertEquals(7, ((RecyclerView) vip.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_ever).getVisibility());
        vip.findViewById(R.id.cl_tips).performClick();
        assertEquals(0, vip.presenter.selectedProduct);

        // WeChat starts selected, and choosing Alipay deselects it: only one method is selected at
        // a time.
        assertTrue(vip.findViewById(R.id.cb_wechat).isSelected());
        vip.findViewById(R.id.fl_aliplay).performClick();
        assertTrue(vip.findViewById(R.id.cb_aliplay).isSelected());
        assertFalse(vip.findViewById(R.id.cb_wechat).isSelected());
    }

    @Test
    public void payRowsFollowSwitchesAndPayNeedsAMethod() {
        // With the WeChat switch off its row is hidden and Alipay becomes the selected method
        // instead.
        UserInfo2.INSTANCE.setWechatPaySwitch(false);
        VipActivity vip = openVipPage();
        assertEquals(View.GONE, vip.findViewById(R.id.fl_wechat).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.fl_aliplay).getVisibility());
        assertTrue(vip.findViewById(R.id.cb_aliplay).isSelected());

        // With both switches off no method can be chosen, so paying shows a toast and no order is
        // created: payOrderNo stays at the empty string.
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
        // showedToast matches any toast shown so far, not only the latest one.
        Wait.until(() -> ShadowToast.showedToast("支付失败"));
        // The order was created on the server before Alipay answered, and its number starts with
        // SO.
        assertTrue(vip.presenter.payOrderNo.startsWith("SO"));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void wechatPayIsConfirmedOnlyOncePaidAndTraced() throws Exception {
        List<SentryTransaction> traced = new ArrayList<>();
        // The sampler comes from PaymentTracker, and the beforeSendTransaction hook collects each
        // finished transaction and returns null, so Sentry drops it instead of sending it.
        Sentry.init(o -> {
            o.setDsn("https://key@127.0.0.1/1");
            o.setTracesSampler(PaymentTracker.customEventSampler);
            o.setBeforeSendTransaction((t, hint) -> { traced.add(t); return null; });
        });
        try {
            Wechat.install();
            Session.login(app, "13900000902");
            VipActivity vip = openVipPage();
            vip.findViewById(R.id.tv_pay).performClick(); // the tips box's product; WeChat is preselected
            // awaitPayReq returns the prepay id sent to WeChat; the test server builds it as "wx"
            // followed by the order number.
            String prepayId = Wechat.awaitPayReq();
            String orderNo = vip.presenter.payOrderNo;
            assertEquals("wx" + orderNo, prepayId);
            // The pay click's open transaction is kept in pendingActions under its name; the
            // sampler samples it but not an unrelated transaction.
            ITransaction click = (ITransaction) PaymentTracker.pendingActions.get("button_payment_click");
            assertTrue(click.isSampled());
            assertFalse(Sentry.startTransaction("other", "op").isSampled());

            // A -2 answer from WeChat shows the failure toast; a 0 answer while the server still
            // has the order unpaid shows the unpaid toast and keeps the page open.
            Wechat.answers(-2);
            Wait.until(() -> ShadowToast.showedToast("支付失败"));
            Wechat.answers(0); // WeChat says paid, but the server does not
            Wait.until(() -> ShadowToast.showedToast("订单未支付"));
            assertFalse(vip.isFinishing());
            // No transaction has finished yet, so none has been collected.
            assertTrue(traced.isEmpty());

            // markPaid returns true once the server has marked the order paid; only then does a 0
            // answer close the page and finish the click's transaction.
            assertTrue(Backend.get().markPaid(orderNo));
            Wechat.answers(0);
            Wait.until(() -> ShadowToast.showedToast("支付完成") && vip.isFinishing());
            assertEquals("button_payment_click", traced.get(0).getTransaction());
            Wait.until(() -> UserInfo2.INSTANCE.getMemberStatus() == 1);
            // Logging in again reads the profile before the VIP level is checked.
            Session.login(app, "13900000902");
            assertEquals(5, UserInfo2.INSTANCE.getVipLevel()); // the tips box's product is for ever
        } finally {
            // Sentry is closed in finally so later tests do not run with this test's setup.
            Sentry.close();
        }
    }
}
