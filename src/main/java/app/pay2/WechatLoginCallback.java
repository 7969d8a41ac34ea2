/*
 * Load callback for a LoginDialog: failure only dismisses the loading indicator, while a loaded
 * string starts a WeChat login through the dialog's LoginModel.
 */
package app.pay2;

import android.content.Context;

import app.http.LoadCallback;
import app.model.LoginModel;
import app.model.WechatLoginCoroutine;
import app.model.LoginMemberStatusAction;

public final class WechatLoginCallback implements LoadCallback {
    public final LoginDialog owner;

    public WechatLoginCallback(LoginDialog loginDialog) {
        owner = loginDialog;
    }

    @Override
    public final void onFailure() {
        owner.dismissLoading();
    }

    @Override
    public final void onLoaded(String it) {
        LoginModel loginModel = (LoginModel) owner.loginModel$delegate.getValue();
        Context context = owner.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        // String.valueOf turns a null result into the text "null" before it reaches
        // WechatLoginCoroutine. Errors go to LoginErrorHandler; success goes through
        // LoginMemberStatusAction around LoginResultHandler.
        String str = it;
        // Arguments: request body, error callback, success callback
        loginModel.request((scope, cont) -> new WechatLoginCoroutine(loginModel, context, String.valueOf(str)).invoke(cont),
                new LoginErrorHandler(owner), new LoginMemberStatusAction(loginModel, new LoginResultHandler(owner)));
    }
}
