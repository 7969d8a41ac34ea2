/*
 * Robolectric tests for the login flows: phone code login and its input rules in the LoginDialog
 * opened from the My tab's avatar, WeChat login completed through WXEntryActivity responses, and
 * the checks AuthActivity makes before accepting an identity form. The test object itself
 * subscribes to EventBus in setUp and records each LoginStateEvent state in states, so a test can
 * require that exactly one state 0 was posted. tearDown unregisters it so later tests are not
 * affected. Each test builds main before calling openLoginDialog, and codes are read back from the
 * server that Backend.get() returns.
 */
package com.eltatec.cn.login;

import android.view.View;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AuthActivity;
import com.eltatec.cn.activity.GuidePageActivity;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.databinding.DialogLoginBinding;
import com.eltatec.cn.fragment.MyFragment;
import com.eltatec.cn.model.bean.event.LoginStateEvent;
import com.eltatec.cn.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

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

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.http.ShareHelper;
import app.pay2.AgreementDialog;
import app.pay2.LoginDialog;
import app.pay2.LoadingDialog;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13700000401";
    /**
     * JUnit creates a new test object for each test, so this list starts empty every time.
     */
    private final List<Integer> states = new ArrayList<>();
    private MainActivity main;

    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        states.add(event.getState());
    }

    @Before
    public void setUp() {
        Backend.get();
        Session.logout();
        // The switch starts off in every test; only the first test turns it on.
        UserInfo2.INSTANCE.setIdVerifySwitch(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** MainActivity -> My tab -> avatar: the login dialog. */
    private LoginDialog openLoginDialog() {
        // Clicking the tab creates the My fragment, which is then taken to be fragment index 2.
        main.findViewById(R.id.tab_my).performClick();
        ShadowLooper.idleMainLooper();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(2);
        my.requireView().findViewById(R.id.iv_user).performClick();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static LoadingDialog loading(LoginDialog dialog) {
        // The Kotlin backing field of the dialog's lazy loadingDialog property; getValue() creates
        // the dialog if it does not exist yet.
        return (LoadingDialog) dialog.loadingDialog$delegate.getValue();
    }

    private String name() {
        return ((TextView) main.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void phoneLoginSendsCodeCountsDownStoresUserAndOpensAuth() {
        // Set on before start so the wait below ends only once the start-up data has overwritten
        // it with off; setting it on afterwards cannot then be undone by that late write.
        UserInfo2.INSTANCE.setIdVerifySwitch(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app's init data arrives with the stand-in's switch off; store it on, as a server with it on would.
        Wait.until(() -> !UserInfo2.INSTANCE.getIdVerifySwitch());
        UserInfo2.INSTANCE.setIdVerifySwitch(true);
        LoginDialog dialog = openLoginDialog();
        DialogLoginBinding b = dialog.getBinding();
        // The phone box stays hidden; its views are driven directly.
        assertEquals(View.GONE, b.firstLayout.getVisibility());

        // passwordEdit takes the phone number and secondText sends the code.
        b.passwordEdit.setText(PHONE);
        b.secondText.performClick();
        // The send is done once the server has issued a code and the loading dialog has closed.
        Wait.until(() -> Backend.get().getIssuedSmsCode(PHONE) != null && !loading(dialog).isShowing());
        // The button stays selected while the 60 s countdown runs; idling 61 s runs the countdown
        // out and restores the label.
        assertEquals("60秒后重发", b.secondText.getText().toString());
        assertTrue(b.secondText.isSelected());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", b.secondText.getText().toString());
        assertFalse(b.secondText.isSelected());

        // The code the server issued goes into accountEdit; the box must be ticked, and thirdText
        // submits.
        b.accountEdit.setText(Backend.get().getIssuedSmsCode(PHONE));
        b.rememberCheckBox.setChecked(true);
        b.thirdText.performClick();
        Wait.until(() -> !dialog.isShowing());
        assertTrue(UserInfo2.INSTANCE.isLogin());
        assertFalse(UserInfo2.INSTANCE.getAuthorization().isEmpty());
        assertEquals("用户0401", UserInfo2.INSTANCE.getNickname());
        assertFalse(loading(dialog).isShowing());
        // Exactly one login event was posted, with state 0.
        assertEquals(List.of(0), states);
        // With id verification on, a login opens AuthActivity.
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The My tab refreshes on the login event.
        Wait.until(() -> name().equals("用户0401"));
    }

    @Test
    public void phoneLoginInputRulesAndFailedSendUnlocksButton() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginDialog dialog = openLoginDialog();
        DialogLoginBinding b = dialog.getBinding();

        // The checks are hit in order: no phone, a short number the send rejects, an unticked box,
        // a missing code, and finally a wrong code the server rejects.
        b.secondText.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        b.passwordEdit.setText("123");
        b.secondText.performClick();
        Wait.until(() -> !loading(dialog).isShowing());
        // After a failed send the button stays unselected, so no countdown blocks another try.
        assertFalse("a failed send must not lock the button", b.secondText.isSelected());

        b.passwordEdit.setText("13700000402");
        b.thirdText.performClick();
        assertEquals("请勾选用户服务及用户隐私协议", ShadowToast.getTextOfLatestToast());
        b.rememberCheckBox.setChecked(true);
        b.thirdText.performClick();
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        b.accountEdit.setText("000000");
        b.thirdText.performClick();
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the dialog open and the user logged out.
        assertTrue(dialog.isShowing());
        assertFalse(loading(dialog).isShowing());
        assertFalse(UserInfo2.INSTANCE.isLogin());
    }

    @Test
    public void wechatAnswerLogsInAndCancelClosesLoading() {
        // First run: accepting the agreement registers the WeChat API.
        UserInfo2.INSTANCE.setFirst(true);
        // With the first-run flag set, the guide shows the AgreementDialog; tapping its button
        // accepts it.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).getBinding().titleText.performClick();
        guide.findViewById(R.id.tv_enter).performClick();
        // MainActivity is built from the intent the guide started.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        IWXAPI real = ShareHelper.api;
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records each sendReq and forwards every call to the API object that was set up
        // after the agreement.
        ShareHelper.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.invoke(real, args);
                });
        LoginDialog dialog = openLoginDialog();
        DialogLoginBinding b = dialog.getBinding();
        b.secondLayout.performClick();
        // Without the tick, WeChat login only shows a toast and sends nothing.
        assertEquals("请勾选用户服务及用户隐私协议", ShadowToast.getTextOfLatestToast());
        b.rememberCheckBox.setChecked(true);

        // WeChat's part: the user cancels.
        b.secondLayout.performClick();
        // The tap sends an auth request and shows the loading dialog until WeChat answers.
        assertTrue(loading(dialog).isShowing());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel answer finishes the entry activity and closes the loading dialog but leaves the
        // login dialog open.
        entry.onResp(cancel);
        assertTrue(entry.isFinishing());
        assertFalse(loading(dialog).isShowing());
        assertTrue(dialog.isShowing());

        // WeChat's part: the user agrees and WeChat answers with a code.
        b.secondLayout.performClick();
        // The first recorded request is the cancelled attempt, so this one is at index 1.
        assertEquals(2, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(1)).scope);
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "wx-code-401";
        // An OK answer with a code logs in; states still holds a single 0, so the cancel posted no
        // login event.
        entry.onResp(ok);
        assertTrue(entry.isFinishing());
        Wait.until(() -> !dialog.isShowing());
        assertTrue(UserInfo2.INSTANCE.isLogin());
        assertFalse(UserInfo2.INSTANCE.getAuthorization().isEmpty());
        assertFalse(loading(dialog).isShowing());
        assertEquals(List.of(0), states);
        Wait.until(() -> name().equals("微信用户"));
    }

    @Test
    public void authActivityChecksFieldsThenValidatesIdCard() throws Exception {
        // A login runs first on a separate MainActivity before AuthActivity is built.
        Session.login(Robolectric.setupActivity(MainActivity.class), "13700000403");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextView phone = auth.findViewById(R.id.ys_title), name = auth.findViewById(R.id.ys_name),
                idCard = auth.findViewById(R.id.ys_id_card);
        View sure = auth.findViewById(R.id.tv_sure);
        // The fields are checked in order: phone present, phone well formed, name, then id card
        // number. Each tap shows the toast of the first rule that fails.
        sure.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345678901");
        sure.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13700000403");
        sure.performClick();
        assertEquals("请输入真实名字信息", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        sure.performClick();
        assertEquals("请输入身份证号码信息", ShadowToast.getTextOfLatestToast());

        // This number is rejected after the wait; the activity stays open and its loading dialog
        // is closed.
        idCard.setText("110105194912310021");
        sure.performClick();
        Wait.until(() -> "身份证信息校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
        assertFalse(((LoadingDialog) auth.presenter.loadingDialog.getValue()).isShowing());

        // A number differing only in its last character is accepted, and the activity finishes
        // with the submitted toast.
        idCard.setText("11010519491231002X");
        sure.performClick();
        Wait.until(auth::isFinishing);
        assertEquals("提交成功、等待审核！", ShadowToast.getTextOfLatestToast());
    }
}
