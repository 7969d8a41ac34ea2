/*
 * Passes a non-null UploadOssKey unchanged to the wrapped onComplete function.
 */
package app.model;

import com.eltatec.cn.model.bean.UploadOssKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UploadOssKeyCallback extends Lambda implements Function1 {
    public final Function1<UploadOssKey, Unit> $onComplete;

    public UploadOssKeyCallback(Function1 function1) {
        super(1);
        this.$onComplete = (Function1<UploadOssKey, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UploadOssKey) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UploadOssKey uploadOssKey) {
        // A null key throws here. The untyped invoke above casts first, so an argument that is not
        // an UploadOssKey fails with ClassCastException.
        Intrinsics.checkNotNullParameter(uploadOssKey, "it");
        this.$onComplete.invoke(uploadOssKey);
    }
}
