/*
 * Passes a failure from an Alipay order request to the presenter as an error message;
 * PayOrderCallback hands it to createAliOrder as the error callback.
 */
package app.video;

public final class AlipayErrorCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final VipPayPresenter presenter;

    public AlipayErrorCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to Throwable and returns Unit, as a Kotlin Function1 must;
        // any other argument type throws ClassCastException.
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        VipPayPresenter vipPayPresenter = this.presenter;
        // The localized message may be null; it is passed on unchanged.
        String localizedMessage = th.getLocalizedMessage();
        vipPayPresenter.showError(localizedMessage);
    }
}
