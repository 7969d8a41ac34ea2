/*
 * Holds an X5WebViewActivity through SoftRefHolder and rejects a null activity with an exception
 * once the base constructor has run.
 */
package app.video;

import com.eltatec.cn.activity.X5WebViewActivity;

import app.base.job.SoftRefHolder;
import kotlin.jvm.internal.Intrinsics;

public final class X5WebViewHelper extends SoftRefHolder<X5WebViewActivity> {
    public X5WebViewHelper(X5WebViewActivity v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
