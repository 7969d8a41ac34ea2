/*
 * Passes a non-null CheckIdResult unchanged to the wrapped onComplete function. The untyped invoke
 * casts its argument first, so a value of another type fails with ClassCastException before
 * onComplete is reached.
 */
package app.model;

import com.eltatec.cn.model.bean.CheckIdResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CheckIdResultCallback extends Lambda implements Function1 {
    public final Function1<CheckIdResult, Unit> $onComplete;

    public CheckIdResultCallback(Function1<? super CheckIdResult, Unit> function1) {
        super(1);
        this.$onComplete = (Function1<CheckIdResult, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((CheckIdResult) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CheckIdResult checkIdResult) {
        // A null result is rejected here with an exception.
        Intrinsics.checkNotNullParameter(checkIdResult, "it");
        this.$onComplete.invoke(checkIdResult);
    }
}
