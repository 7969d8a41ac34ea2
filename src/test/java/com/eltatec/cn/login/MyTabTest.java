/*
 * Drives MainActivity's "my" tab under Robolectric against the test backend, and checks what the
 * tab shows and opens for logged-out, expired, logged-in and member accounts. Every test starts
 * logged out with a freshly built activity. The test object listens on the default EventBus, so
 * each LoginStateEvent posted during a test lands in states. The helpers click a view and then
 * drain the main looper before anything is asserted, while results that depend on the server are
 * awaited by polling with Wait.until. The tests make the tab fetch the user again after a login,
 * purchase or token change by switching to the home tab and back.
 */
package com.eltatec.cn.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AboutActivity;
import com.eltatec.cn.activity.FeedbackActivity;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.activity.WebActivity;
import com.eltatec.cn.activity.X5WebViewActivity;
import com.eltatec.cn.model.bean.Login;
import com.eltatec.cn.model.bean.event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.pay2.LoginDialog;
import app.pay2.PcDialog;
import app.pay2.TipsDialog;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Holds the state of each LoginStateEvent in arrival order; every test gets a new instance, so
     * it only sees its own events.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Rebuilt in setUp for every test.
     */
    private MainActivity main;

    /**
     * EventBus calls this for every LoginStateEvent posted while this object is registered.
     */
    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        states.add(event.getState());
    }

    @Before
    public void setUp() {
        Backend.get();
        // Logging out before the activity is built makes the tab render its logged-out state
        // first.
        Session.logout();
        // Registered before the activity is built, so events posted during startup are counted
        // too; tearDown unregisters so a finished test never receives later tests' events from the
        // shared default bus.
        EventBus.getDefault().register(this);
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be found and clicked at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void openMyTab() {
        main.findViewById(R.id.tab_my).performClick();
        // Runs whatever the click posted to the main looper, so the tab's content is in place
        // before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks that logged out, each gated entry asks for a login instead of navigating, and that an
     * unknown stored token is dropped on refresh.
     */
    @Test
    public void loggedOutEntriesAskForLoginAndExpiredLoginFallsBack() {
        openMyTab();
        assertEquals("请点击头像登录", text(R.id.tv_name));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_user)).getDrawable()); // the default avatar
        // Each entry must leave a showing LoginDialog as the latest dialog. It is dismissed before
        // the next click so that getLatestDialog refers to the new one, and a null next-started
        // intent shows that the click did not navigate.
        for (int id : new int[]{R.id.tv_pc, R.id.tv_vip, R.id.fl_video, R.id.fl_collect, R.id.tv_promotion}) {
            click(id);
            LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        // A stored login the server no longer knows: the refresh shows the logged-out state.
        UserInfo2.INSTANCE.setLogin(true);
        UserInfo2.INSTANCE.setAuthorization("expired.token.value");
        // Switching away and back makes the tab refresh with the planted token. The answer arrives
        // asynchronously, so the next line polls.
        click(R.id.tab_home);
        click(R.id.tab_my);
        Wait.until(() -> !UserInfo2.INSTANCE.isLogin());
        assertEquals("登录过期请重新登录", ShadowToast.getTextOfLatestToast());
        // The expiry path empties the stored authorization, hides the logout card and posts one
        // event with state 1; the single-element list also proves that the earlier logged-out
        // clicks posted nothing.
        assertEquals("", UserInfo2.INSTANCE.getAuthorization());
        assertEquals(View.GONE, main.findViewById(R.id.cv_logout).getVisibility());
        assertEquals(List.of(1), states);
    }

    @Test
    public void refreshShowsUserAndMembership() throws Exception {
        // Session.login returns the Login issued by the server, and its user info is compared with
        // the displayed fields; the expected name ends in the phone's last four digits, 0411 for
        // 13700000411.
        Login login = Session.login(main, "13700000411");
        openMyTab();
        Wait.until(() -> text(R.id.tv_name).equals("用户0411"));
        assertEquals(login.getUserInfo().getUserId(), text(R.id.tv_nameId));
        assertEquals(String.valueOf(login.getUserInfo().getRemainNum()), text(R.id.tv_remainNum));
        assertEquals("开通会员，解锁会员权益", text(R.id.tv_vip_tips));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_logout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_remainNum).getVisibility());

        // Buy the lifetime membership through the app's order call; the test pays it.
        Session.buy(main, 3);
        // The membership text changes only after this refresh, so it is polled for rather than
        // read at once.
        click(R.id.tab_home);
        click(R.id.tab_my);
        Wait.until(() -> text(R.id.tv_vip_tips).equals("您已经是永久会员"));
        // A lifetime member no longer sees the VIP button, and UserInfo2 reports forever-VIP.
        assertEquals(View.GONE, main.findViewById(R.id.tv_vip).getVisibility());
        assertTrue(UserInfo2.INSTANCE.isForeverVip());
    }

    @Test
    public void logoutAndAccountDeletionGoThroughTips() throws Exception {
        // A fixed phone lets the same account be logged in again later so that its user id can be
        // compared.
        String phone = "13700000412";
        String userId = Session.login(main, phone).getUserInfo().getUserId();
        openMyTab();
        Wait.until(() -> text(R.id.tv_name).equals("用户0412"));

        // Logout asks for confirmation through a TipsDialog, and only the tv_sure button carries
        // it out.
        click(R.id.tv_logout);
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        tips.findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> !UserInfo2.INSTANCE.isLogin());
        assertEquals("请点击头像登录", text(R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.cv_logout).getVisibility());
        assertEquals("", UserInfo2.INSTANCE.getAuthorization());
        // Logout posts exactly one event, with state 1, the same as the expiry path.
        assertEquals(List.of(1), states);

        // Logging out keeps the account; deleting it does not.
        assertEquals(userId, Session.login(main, phone).getUserInfo().getUserId());
        // After the second login the tab needs a refresh before it shows the account again.
        click(R.id.tab_home);
        click(R.id.tab_my);
        Wait.until(() -> text(R.id.tv_name).equals("用户0412"));
        // Deletion uses the same TipsDialog class with a different message; logging in with the
        // same phone afterwards yields a new user id, which shows that the old account was
        // removed.
        click(R.id.tv_logoff);
        tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("账户注销后，账号会员将会清空。请确认后再注销。", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        tips.findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> !UserInfo2.INSTANCE.isLogin());
        assertEquals("请点击头像登录", text(R.id.tv_name));
        assertNotEquals(userId, Session.login(main, phone).getUserInfo().getUserId());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Session.login(main, "13700000413");
        openMyTab();
        Wait.until(() -> text(R.id.tv_name).equals("用户0413"));
        // Each row pairs a clickable id with the activity it must start; the order matters because
        // the extras below are read from started by index (3 and 4 the video list, 5 and 6 the web
        // pages, 7 the service page).
        Object[][] entries = {
                {R.id.tv_pc, VipActivity.class}, {R.id.tv_vip, VipActivity.class}, {R.id.tv_promotion, VipActivity.class},
                {R.id.fl_video, MyVideoActivity.class}, {R.id.fl_collect, MyVideoActivity.class},
                {R.id.tv_ys, WebActivity.class}, {R.id.tv_yh, WebActivity.class}, {R.id.tv_service, X5WebViewActivity.class},
                {R.id.tv_feedback, FeedbackActivity.class}, {R.id.tv_about, AboutActivity.class}};
        List<Intent> started = new ArrayList<>();
        for (Object[] entry : entries) {
            click((Integer) entry[0]);
            // getNextStartedActivity consumes the intent, so each click's intent is read exactly
            // once; if a click starts nothing, the next line fails with a NullPointerException.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            started.add(intent);
        }
        // TAG chooses the list: 0 for fl_video and 1 for fl_collect. Because the default is 0, a
        // missing extra would also pass the first check.
        assertEquals(0, started.get(3).getIntExtra("TAG", 0));
        assertEquals(1, started.get(4).getIntExtra("TAG", 0));
        // The web entries pass their page address in the string extra TAG and the service entry
        // passes it in url; only the endings and the scheme are checked.
        assertTrue(started.get(5).getStringExtra("TAG").endsWith("privacy.html"));
        assertTrue(started.get(6).getStringExtra("TAG").endsWith("agreement.html"));
        assertTrue(started.get(7).getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void pcDialogNeedsTwoMatchingPhonesThenBindsPhone() throws Exception {
        // The user id is kept to show at the end that the bound phone reaches this same account.
        String userId = Session.login(main, "13700000414").getUserInfo().getUserId();
        openMyTab();
        Wait.until(() -> text(R.id.tv_name).equals("用户0414"));
        // A year's membership (VIP level 4) opens the PC entry: bought through the app's order call, paid by the test.
        Session.buy(main, 2);
        click(R.id.tab_home);
        click(R.id.tab_my);
        Wait.until(() -> UserInfo2.INSTANCE.getVipLevel() == 4);
        // With this level, the PC entry opens a PcDialog instead of a LoginDialog.
        click(R.id.tv_pc);
        PcDialog pc = (PcDialog) ShadowDialog.getLatestDialog();
        assertTrue(pc.isShowing());
        assertEquals(InputType.TYPE_CLASS_PHONE, pc.getBinding().firstEdit.getInputType()); // it binds a phone number
        // With two different numbers, the confirm click on hintText is refused with a toast and
        // the dialog stays open.
        pc.getBinding().firstEdit.setText("13700000415");
        pc.getBinding().secondEdit.setText("13700000416");
        pc.getBinding().hintText.performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        pc.getBinding().secondEdit.setText("13700000415");
        pc.getBinding().hintText.performClick();
        // A successful bind closes the dialog asynchronously, shows a toast and puts an address on
        // the clipboard, whose first item is compared.
        Wait.until(() -> !pc.isShowing());
        assertEquals("地址已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The bound phone now logs into the same account.
        assertEquals(userId, Session.login(main, "13700000415").getUserInfo().getUserId());
    }
}
