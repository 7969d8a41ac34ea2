/*
 * Runs when the verification-code request succeeds: it starts the dialog's 60-second resend
 * countdown and then hides the loading spinner. The Object overload adapts the generic Function1
 * call and returns Unit.
 */
package app.pay2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCodeSuccessCallback
extends Lambda
implements Function1 {
    public final LoginDialog dialog;

    public SendCodeSuccessCallback(LoginDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object result) {
        this.onCodeSent(result);
        return Unit.INSTANCE;
    }

    public final void onCodeSent(Object result) {
        Intrinsics.checkNotNullParameter(result, "it");
        // The countdown starts at 60, and the button stays selected until startCountdown reaches
        // zero.
        this.dialog.startCountdown(60);
        this.dialog.dismissLoading();
    }
}
