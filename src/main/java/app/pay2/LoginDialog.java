/*
 * Bottom login sheet offering phone-code login and WeChat login, both gated on an agreement
 * checkbox. Taps reach onClickId, which starts requests through a lazily created LoginModel and
 * shows a lazily created loading dialog; the handler objects built there call back into
 * dismissLoading, startCountdown and onLoginSuccess. The resend button's selected state works as a
 * busy flag: it is set when a code request starts and cleared on failure or when the countdown
 * reaches zero. reset builds the agreement text with two clickable spans.
 */
package app.pay2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.camera.HandlerUtils;
import app.crypto.AppUtils;
import ralleRia.UserInfo2;
import org.greenrobot.eventbus.EventBus;
import app.http.ShareHelper;
import app.model.LoginCoroutine;
import app.model.LoginModel;
import app.model.LoginSuccessAction;
import drawable.DrawableFactory;

import com.eltatec.cn.activity.AuthActivity;
import com.eltatec.cn.activity.WebActivity;
import com.eltatec.cn.databinding.DialogLoginBinding;
import com.eltatec.cn.model.bean.Login;
import com.eltatec.cn.model.bean.event.LoginStateEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class LoginDialog extends BaseBindingDialog<DialogLoginBinding> {
    public static final int initialCount = 0;
    /**
     * Built by LoadingDialogFactory on the first getValue, so showLoading and dismissLoading share
     * one instance; calling dismissLoading before any show still constructs it.
     */
    public final Lazy loadingDialog$delegate;
    /**
     * The LoginModel comes from ModelFactory.INSTANCE on first use and is reused by every later
     * request from this dialog.
     */
    public final Lazy loginModel$delegate;

    public LoginDialog(FragmentActivity activity) {
        super(activity);
        this.loadingDialog$delegate = LazyKt.lazy(new LoadingDialogFactory(((Context)activity)));
        this.loginModel$delegate = LazyKt.lazy(ModelFactory.INSTANCE);
    }

    /**
     * Order matters: the JWT is stored in UserInfo2 before LoginStateEvent is posted, so
     * subscribers see the new token. The identity-verification screen opens only when UserInfo2's
     * switch is on.
     */
    public static final void onLoginSuccess(LoginDialog dialog, Login login) {
        dialog.dismissLoading();
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        String jwt = login.getJwt();
        userInfo.setAuthorization(jwt);
        EventBus.getDefault().post(new LoginStateEvent(0));
        dialog.dismiss();
        if(userInfo.getIdVerifySwitch()) {
            AppUtils.startActivity(AuthActivity.class);
        }
    }

    public final void dismissLoading() {
        ((LoadingDialog)this.loadingDialog$delegate.getValue()).dismiss();
    }

    @Override
    public final int getLayoutId() {
        return 2131427389;
    }

    @Override
    public final void setClickListeners() {
        // The dialog itself is the click listener for these four views, and clicks are handled in
        // onClickId by view id.
        this.getBinding().closeButton.setOnClickListener(this);
        this.getBinding().secondText.setOnClickListener(this);
        this.getBinding().thirdText.setOnClickListener(this);
        this.getBinding().secondLayout.setOnClickListener(this);
    }

    @Override
    public final void configureWindow(Window window) {
        // The window parameter is not used. Each step re-reads getWindow() and skips itself when
        // that returns null.
        Window current = this.getWindow();
        if(current != null) {
            current.setBackgroundDrawable(new ColorDrawable(0));
        }
        current = this.getWindow();
        WindowManager.LayoutParams attributes = current != null ? current.getAttributes() : null;
        if(attributes != null) {
            attributes.gravity = 80;
        }
        current = this.getWindow();
        attributes = current != null ? current.getAttributes() : null;
        if(attributes != null) {
            attributes.windowAnimations = 2131755750;
        }
        current = this.getWindow();
        attributes = current != null ? current.getAttributes() : null;
        if(attributes != null) {
            attributes.dimAmount = 0.0F;
        }
        current = this.getWindow();
        if(current != null) {
            View decorView = current.getDecorView();
            if(decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        current = this.getWindow();
        attributes = current != null ? current.getAttributes() : null;
        if(attributes != null) {
            attributes.width = -1;
        }
        // The edited attributes are written back with setAttributes so that the window applies
        // them.
        current = this.getWindow();
        if(current != null) {
            Window source = this.getWindow();
            current.setAttributes(source != null ? source.getAttributes() : null);
        }
    }

    @Override
    public final void onClickId(Integer id) {
        // Branches are chosen by comparing the id with fixed resource ids. A null id fails every
        // test and does nothing.
        if(id != null && id.intValue() == 2131230971) {
            this.dismiss();
            return;
        }
        if(id == null || id.intValue() != 2131231238) {
            if(id == null || id.intValue() != 2131231249) {
                // This branch starts WeChat login only when the agreement box is checked. The
                // callback is placed on ShareHelper before sendReq, so a handler is already
                // waiting for the response.
                if(id != null && id.intValue() == 2131231032) {
                    if(this.getBinding().rememberCheckBox.isChecked()) {
                        this.showLoading();
                        this.getContext();
                        ShareHelper.callback = new WechatLoginCallback(this);
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "ai";
                        ShareHelper.api.sendReq(req);
                    }
                    else {
                        Toast.makeText(this.getContext(), "请勾选用户服务及用户隐私协议", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if(this.getBinding().rememberCheckBox.isChecked()) {
                // Phone login needs both trimmed fields to be non-empty. For example, a field
                // holding "  " trims to "" and falls through to the toast asking for the phone
                // number and code.
                String phone = StringsKt.trim(this.getBinding().passwordEdit.getText()).toString();
                String code = StringsKt.trim(this.getBinding().accountEdit.getText()).toString();
                if((phone.length() > 0) && code.length() > 0) {
                    this.showLoading();
                    LoginModel loginModel = (LoginModel)this.loginModel$delegate.getValue();
                    Context context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    LoginFinishHandler loginFinishHandler = new LoginFinishHandler(this);
                    LoginFailureHandler loginErrorCallback = new LoginFailureHandler(this);
                    // The request runs LoginCoroutine with the phone and code. Failures go to
                    // LoginFailureHandler, and success is wrapped in LoginSuccessAction together
                    // with LoginFinishHandler.
                    loginModel.request((scope, cont) -> new LoginCoroutine(loginModel, context, phone, code).invoke(cont), loginErrorCallback, new LoginSuccessAction(loginModel, loginFinishHandler));
                    // The return skips the missing-input toast below.
                    return;
                }
                Toast.makeText(this.getContext(), "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.getContext(), "请勾选用户服务及用户隐私协议", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A code is sent only when the trimmed phone is non-empty and secondText is not
            // selected. Repeated taps during a pending request or a running countdown are
            // therefore ignored.
            String phone = StringsKt.trim(this.getBinding().passwordEdit.getText()).toString();
            if(phone.length() > 0) {
                if(!this.getBinding().secondText.isSelected()) {
                    // secondText is marked busy before the request goes out. SendCodeErrorCallback
                    // clears it on failure, and startCountdown clears it when the count reaches
                    // zero.
                    this.getBinding().secondText.setSelected(true);
                    this.showLoading();
                    LoginModel loginModel = (LoginModel)this.loginModel$delegate.getValue();
                    Context context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SendCodeSuccessCallback sendCodeSuccessCallback = new SendCodeSuccessCallback(this);
                    SendCodeErrorCallback sendCodeErrorCallback = new SendCodeErrorCallback(this);
                    loginModel.request((scope, cont) -> loginModel.getCode(phone, context, cont), sendCodeErrorCallback, sendCodeSuccessCallback);
                }
            }
            else {
                Toast.makeText(this.getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The isShowing check keeps repeated calls from calling show on a dialog that is already
     * visible.
     */
    public final void showLoading() {
        if(!((LoadingDialog)this.loadingDialog$delegate.getValue()).isShowing()) {
            ((LoadingDialog)this.loadingDialog$delegate.getValue()).show();
        }
    }

    /**
     * Worked example: startCountdown(1) shows "1秒后重发" and posts a CountdownRunnable for 1 after
     * 1000 ms. startCountdown(0) briefly sets "0秒后重发", then replaces it with "获取验证码", deselects
     * the button and posts nothing. Negative values reset the button the same way.
     */
    public final void startCountdown(int seconds) {
        String text = String.valueOf(seconds);
        this.getBinding().secondText.setText(text + "秒后重发");
        if(Integer.parseInt(text) <= 0) {
            this.getBinding().secondText.setSelected(false);
            this.getBinding().secondText.setText("获取验证码");
        }
        if(seconds > 0) {
            CountdownRunnable countdownRunnable = new CountdownRunnable(this, seconds);
            // The runnable is posted on HandlerUtils.mainHandler with a 1000 ms delay. What
            // happens next is decided inside CountdownRunnable.
            HandlerUtils.mainHandler.postDelayed(countdownRunnable, 1000L);
        }
    }

    @Override
    public final void reset() {
        // The resend button gets a rounded background with a radius of 100 in the parsed colour.
        this.getBinding().secondText.setBackground(DrawableFactory.createRoundedDrawable(100.0F, null, Color.parseColor("#DFF1ED")));
        // Span indices count characters: 《 sits at index 6, so 7 to 11 covers the next four
        // characters, and 14 to 18 ends just before the closing 》 at index 18.
        SpannableStringBuilder builder = new SpannableStringBuilder("已阅读并同意《用户服务及用户隐私协议》");
        // "用户服务" opens the service agreement
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces the default link colour and underline with
                // plain grey text.
                ds.setColor(Color.parseColor("#8D8D8D"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AppUtils.startActivityWithUrl(WebActivity.class, "https://docs.example/doc/terms.html");
            }
        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "隐私协议" opens the privacy policy
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#8D8D8D"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AppUtils.startActivityWithUrl(WebActivity.class, "https://docs.example/doc/privacy.html");
            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.getBinding().firstText.setText(builder);
        // Without LinkMovementMethod, taps on the TextView would never reach the spans' onClick.
        this.getBinding().firstText.setMovementMethod(LinkMovementMethod.getInstance());
        View phoneLoginLayout = this.getBinding().firstLayout;
        // firstLayout is hidden on every reset.
        phoneLoginLayout.setVisibility(8);
    }
}
