/*
 * Holds a WebActivity through the SoftRefHolder base and rejects a null activity with an exception
 * after the base constructor runs.
 */
package app.video;

import com.eltatec.cn.activity.WebActivity;

import app.base.job.SoftRefHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WebActivityHelper extends SoftRefHolder<WebActivity> {
    public WebActivityHelper(WebActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
