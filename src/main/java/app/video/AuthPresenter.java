package app.video;

import android.content.Context;

import com.eltatec.cn.activity.AuthActivity;

import app.base.job.SoftRefHolder;
import app.pay2.LoginDialog2;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class AuthPresenter extends SoftRefHolder<AuthActivity> {
    /**
     * Built from the held activity on first use, so that activity must still be reachable then.
     */
    public final Lazy loadingDialog;
    public final Lazy loginModel$delegate = LazyKt.lazy(AuthLoginModelFactory.INSTANCE);

    public AuthPresenter(AuthActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        final class LoadingDialogFactory extends Lambda<LoginDialog2> implements Function0<LoginDialog2> {
            @Override
            public final LoginDialog2 invoke() {
                Object obj = AuthPresenter.this.ref.get();
                Intrinsics.checkNotNull(obj);
                LoginDialog2 loginDialog2 = new LoginDialog2((Context) obj);
                // The user cannot cancel this dialog, so code must dismiss it on every path.
                loginDialog2.setCancelable(false);
                return loginDialog2;
            }

            public LoadingDialogFactory() {
                super(0);
            }
        }
        this.loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
    }

}
