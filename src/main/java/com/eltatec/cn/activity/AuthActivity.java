/*
 * Collects a phone number, a real name and an ID card number and checks them in that order. The
 * first failing check shows a toast and returns, so each click produces at most one message. When
 * all fields pass, the presenter's loading dialog is shown and its login model is asked to
 * validate the name and card number. That request goes through model.request with an
 * ErrorToastHandler and a CheckIdResultCallback wrapping AuthResultHandler, all built around the
 * same presenter.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.job.SoftRefHolder;
import app.model.CheckIdResultCallback;
import app.model.LoginModel;
import app.pay2.LoadingDialog;
import app.video.ErrorToastHandler;
import app.video.AuthPresenter;
import app.video.AuthResultHandler;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class AuthActivity extends BaseActivity {
    /**
     * Caches views by boxed id. Null lookups are not stored, so absent views are searched again
     * each time.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final AuthPresenter presenter = new AuthPresenter(this);

    @Override // com.eltatec.cn.base.BaseActivity
    public int getLayoutId() {
        return 2131427357;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void refresh() {
        TextView textView = (TextView) findCachedView(R.id.tv_sure);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_sure");
        ImageView imageView = (ImageView) findCachedView(R.id.ib_back);
        Intrinsics.checkNotNullExpressionValue(imageView, "ib_back");
        setClickListeners(textView, imageView);
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void reset() {
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void onClickId(Integer num) {
        // A null id, or an id outside the two handled here, leaves the screen untouched.
        if (num == null || num.intValue() != 2131231279) {
            if (num == null || num.intValue() != 2131230970) {
                return;
            }
            finish();
            return;
        }
        String phone = ((EditText) findCachedView(R.id.ys_title)).getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // The phone number must have exactly 11 digits, starting with 1 and with a second digit
        // from 3 to 9. For example, 13812345678 passes, while 12812345678 fails on its second
        // digit and 1381234567 fails on length.
        if ((phone == null || phone.length() == 0) || !Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The name and card number are only checked for emptiness here. No format rule is applied
        // to either field before the request.
        String realName = ((EditText) findCachedView(R.id.ys_name)).getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入真实名字信息");
            return;
        }
        String idCardNumber = ((EditText) findCachedView(R.id.ys_id_card)).getText().toString();
        if (TextUtils.isEmpty(idCardNumber)) {
            showToast("请输入身份证号码信息");
        } else {
            AuthPresenter authPresenter = this.presenter;
            ((LoadingDialog) authPresenter.loadingDialog.getValue()).show();
            LoginModel model = (LoginModel) authPresenter.loginModel$delegate.getValue();
            // The presenter reaches the activity through its ref. If that reference is empty,
            // context is null and checkNotNull throws before any request is made.
            ContextWrapper activity = (AuthActivity) authPresenter.ref.get();
            Context context = activity != null ? activity.getBaseContext() : null;
            Intrinsics.checkNotNull(context);
            AuthResultHandler resultHandler = new AuthResultHandler(authPresenter);
            ErrorToastHandler errorHandler = new ErrorToastHandler(authPresenter);
            // The lambda defers idCardValidation until model.request runs it with a scope and a
            // continuation. The validation uses the name, the card number and the base context.
            // The phone number is checked above but is not passed on.
            model.request((scope, cont) -> model.idCardValidation(realName, idCardNumber, context, cont), errorHandler,
                    new CheckIdResultCallback(resultHandler));
        }
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int i) {
        // Returns the cached view if one exists. Otherwise it looks the id up and stores only a
        // non-null result.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
