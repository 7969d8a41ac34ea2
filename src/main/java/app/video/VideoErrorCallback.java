/*
 * Shows a failed video request as a toast on the VideoFragment held by the presenter, using the
 * Throwable's localized message.
 */
package app.video;

import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.VideoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoErrorCallback extends Lambda
        implements Function1 {
    public final VideoPresenter presenter;

    public VideoErrorCallback(VideoPresenter videoPresenter) {
        super(1);
        this.presenter = videoPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        Object obj = this.presenter.ref.get();
        // The cast lets null through, so an empty reference skips the toast instead of throwing;
        // an object of another type would throw ClassCastException.
        BaseFragment baseFragment = (VideoFragment) obj;
        if (baseFragment != null) {
            baseFragment.showToast(th.getLocalizedMessage());
        }
    }
}
