/*
 * Adapts a Kotlin function on FaceTask into a one-argument Kotlin lambda that passes each task
 * straight through to it.
 */
package app.model;

import com.eltatec.cn.model.bean.FaceTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceTaskCallback extends Lambda implements Function1 {
    public final Function1<FaceTask, Unit> $onComplete;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((FaceTask) o);
        return Unit.INSTANCE;
    }

    public FaceTaskCallback(Function1 onComplete) {
        super(1);
        // The cast is unchecked, so the function's argument type is not verified here.
        this.$onComplete = (Function1<FaceTask, Unit>) onComplete;
    }

    public final void invoke(FaceTask it) {
        // Null is rejected with an exception before the task is forwarded.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$onComplete.invoke(it);
    }
}
