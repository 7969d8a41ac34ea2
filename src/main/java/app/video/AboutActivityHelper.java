/*
 * Holds an AboutActivity through the SoftRefHolder base and rejects a null activity with an
 * exception after the base constructor has run.
 */
package app.video;

import com.eltatec.cn.activity.AboutActivity;

import app.base.job.SoftRefHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AboutActivityHelper extends SoftRefHolder<AboutActivity> {
    public AboutActivityHelper(AboutActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
