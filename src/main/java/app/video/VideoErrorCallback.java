package app.video;

import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.VideoFragment;

public final class VideoErrorCallback extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final VideoPresenter presenter;

    public VideoErrorCallback(VideoPresenter videoPresenter) {
        super(1);
        this.presenter = videoPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void invoke(Throwable th) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(th, "it");
        Object obj = this.presenter.viewHolder.get();
        BaseFragment baseFragment = (VideoFragment) obj;
        // viewHolder.get() may yield null once the fragment is gone. The error is then dropped
        // without a toast, so the view-less case never touches a fragment.
        if (baseFragment != null) {
            baseFragment.showToast(th.getLocalizedMessage());
        }
    }
}
