/*
 * Presenter that only holds the camera activity through the soft-reference base class and rejects
 * a null activity.
 */
package app.video;

import app.base.job.SoftRefHolder;
import com.eltatec.cn.activity.TakeCameraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TakeCameraPresenter extends SoftRefHolder<TakeCameraActivity> {
    public TakeCameraPresenter(TakeCameraActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
