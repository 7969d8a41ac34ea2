/*
 * Zero-argument Kotlin function object that creates a new LoadingDialog each time it is invoked,
 * built on the context of the RemainPayDialog it holds.
 */
package app.pay2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayLoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
    public final RemainPayDialog owner;

    public PayLoadingDialogFactory(RemainPayDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final LoadingDialog invoke() {
        // The context is fetched from the owner on every call rather than captured when the
        // factory is constructed.
        Context ctx = owner.getContext();
        return new LoadingDialog(ctx);
    }
}
