/*
 * Adapts a one-argument Kotlin function over Throwable so that a failed payment step shows the
 * error's localized message as a toast on the owning RemainPayDialog.
 */
package app.pay2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public  final class PayErrorCallback extends Lambda implements Function1 {
    public final RemainPayDialog this$0;

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable)error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // Kotlin's parameter check throws on a null error before any toast is shown.
        Intrinsics.checkNotNullParameter(it, "it");
        RemainPayDialog payFragment = this.this$0;
        String localizedMessage = it.getLocalizedMessage();
        // triggers PayFragment class initialization
        int i = RemainPayDialog.DEFAULT_INDEX;
        // The message is passed unchanged, even if it is null.
        payFragment.showToast(localizedMessage);
    }

    public PayErrorCallback(RemainPayDialog payFragment) {
        super(1);
        this.this$0 = payFragment;
    }
}
