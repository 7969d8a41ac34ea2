package app.pay2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for the send-code request.
 */
public final class SendCodeErrorCallback
extends Lambda
implements Function1 {
    public final LoginDialog dialog;

    public SendCodeErrorCallback(LoginDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable)error);
        return Unit.INSTANCE;
    }

    /**
     * Hides the spinner and clears the resend button's busy (selected) state so it can be tapped again.
     */
    public final void invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        this.dialog.dismissLoading();
        this.dialog.getBinding().secondText.setSelected(false);
    }
}
