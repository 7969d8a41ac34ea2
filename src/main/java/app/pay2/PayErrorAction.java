/*
 * Adapts a thrown error into a one-argument Kotlin function that shows the error's localized
 * message as a toast on the owning RemainPayDialog.
 */
package app.pay2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayErrorAction extends Lambda implements Function1 {
    public final RemainPayDialog owner;

    public PayErrorAction(RemainPayDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object throwable) {
        // The generic entry point casts its argument to Throwable and returns Unit, so any other
        // argument type fails with a ClassCastException.
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        owner.showToast(it.getLocalizedMessage());
    }
}
