/*
 * Turns a Throwable from a payment request into an error shown by the presenter, passing its
 * localized message, which may be null.
 */
package app.video;

public final class PayErrorCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final VipPayPresenter presenter;

    public PayErrorCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to Throwable and returns Unit, the value Kotlin expects from
        // a Function1.
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        VipPayPresenter vipPayPresenter = this.presenter;
        String localizedMessage = th.getLocalizedMessage();
        vipPayPresenter.showError(localizedMessage);
    }
}
