/*
 * Holds a CustomServiceActivity through SoftRefHolder and adds no behaviour; the constructor
 * rejects a null activity after passing it to the superclass.
 */
package app.video;

import app.base.job.SoftRefHolder;
import com.eltatec.cn.activity.CustomServiceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomServicePresenter extends SoftRefHolder<CustomServiceActivity> {
    public CustomServicePresenter(CustomServiceActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
