/*
 * Presenter for AuthActivity that holds the activity through SoftRefHolder, along with two helpers
 * created lazily: a LoginModel and a LoadingDialog that cannot be cancelled. AuthResultHandler and
 * ErrorToastHandler read its loadingDialog and ref to dismiss the dialog and reach the activity.
 */
package app.video;

import android.content.Context;

import com.eltatec.cn.activity.AuthActivity;

import app.base.job.SoftRefHolder;
import app.pay2.LoadingDialog;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class AuthPresenter extends SoftRefHolder<AuthActivity> {
    /**
     * The dialog is built from the held activity on the first getValue. If the activity is gone by
     * then, checkNotNull throws and no dialog is created.
     */
    public final Lazy loadingDialog;
    public final Lazy loginModel$delegate = LazyKt.lazy(AuthLoginModelFactory.INSTANCE);

    public AuthPresenter(AuthActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            @Override
            public final LoadingDialog invoke() {
                Object obj = AuthPresenter.this.ref.get();
                Intrinsics.checkNotNull(obj);
                LoadingDialog dialog = new LoadingDialog((Context) obj);
                dialog.setCancelable(false);
                return dialog;
            }

            public LoadingDialogFactory() {
                super(0);
            }
        }
        this.loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
    }

}
