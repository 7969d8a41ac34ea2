/*
 * Wraps a Kotlin function that takes a FaceResult as a one-argument Kotlin lambda object, which
 * forwards each result to it.
 */
package app.model;

import com.eltatec.cn.model.bean.FaceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceResultCallback extends Lambda implements Function1 {
    public final Function1<FaceResult, Unit> $onComplete;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a FaceResult.
        invoke((FaceResult) o);
        return Unit.INSTANCE;
    }

    public FaceResultCallback(Function1<? super FaceResult, Unit> onComplete) {
        super(1);
        this.$onComplete = (Function1<FaceResult, Unit>) onComplete;
    }

    public final void invoke(FaceResult it) {
        // A null result throws here, so the wrapped function never sees null.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$onComplete.invoke(it);
    }
}
