/*
 * Adapts a Kotlin one-argument lambda into a callback that passes any non-null result unchanged to
 * the wrapped onComplete function and returns Unit.
 */
package app.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnyResultCallback extends Lambda implements Function1 {
    public final Function1<Object, Unit> $onComplete;

    public AnyResultCallback(Function1<Object, Unit> function1) {
        super(1);
        this.$onComplete = function1;
    }

    public final void complete(Object obj) {
        // A null result throws here, before onComplete runs.
        Intrinsics.checkNotNullParameter(obj, "it");
        this.$onComplete.invoke(obj);
    }

    @Override
    public Object invoke(Object obj) {
        complete(obj);
        return Unit.INSTANCE;
    }
}
