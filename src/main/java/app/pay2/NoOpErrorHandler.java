/*
 * Kotlin one-argument callback that accepts a non-null Throwable and ignores it; onPayResult
 * passes it as the error handler when it refreshes the user info.
 */
package app.pay2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);
    }

    /**
     * The null check is the only thing this does, so an error reported here is dropped.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }
}
