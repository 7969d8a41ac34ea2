/*
 * Drives a loading dialog for video creation on behalf of a MakeActivity reached through ref. The
 * dialog and a VideoTagsRepository are each built lazily on first access. updateProgress compares
 * the current second with startTime and endTime: past the end it opens MyVideoActivity and closes
 * the dialog; otherwise, while the dialog is showing, it writes a percentage and hands a
 * RefreshAction to the activity's launchJob. Both times default to 0, so until they are set,
 * updateProgress takes the finished branch.
 */
package app.video;

import android.content.Context;

import app.base.job.SoftRefHolder;
import app.crypto.AppUtils;
import app.model.VideoTagsRepository;
import app.pay2.BaseBindingDialog;
import app.pay2.CreateVideoLoadDialog;
import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.databinding.DialogCreateVideoLoadBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoProgressPresenter extends SoftRefHolder<MakeActivity> {
    public final Lazy dialog$delegate;

    public final Lazy viewModel$delegate;

    /**
     * Compared with System.currentTimeMillis() / 1000, so both hold epoch seconds.
     */
    public int startTime;
    public int endTime;

    public VideoProgressPresenter(MakeActivity makeActivity) {
        super(makeActivity);
        Intrinsics.checkNotNullParameter(makeActivity, "v");
        this.viewModel$delegate = LazyKt.lazy(ViewModelCreator.INSTANCE);
        this.dialog$delegate = LazyKt.lazy(new DialogFactory());
    }

    public final void showLoading(String message) {
        // The first getDialog call builds the dialog and needs the activity still referenced.
        getDialog().message = message;
        // Repeated calls only update the message; an already visible dialog is not shown twice.
        if (!getDialog().isShowing()) {
            getDialog().show();
        }
    }

    // Progress is estimated from the elapsed seconds and capped at 99% until the end time has passed.
    public static final void updateProgress(VideoProgressPresenter presenter) {
        long current = System.currentTimeMillis() / 1000;
        // Strictly greater: at current equal to endTime the else branch computes 100 and shows
        // 99%.
        if (current > presenter.endTime) {
            AppUtils.startActivity(MyVideoActivity.class);
            presenter.getDialog().dismiss();

        } else {
            // A hidden dialog gets no update and no further job.
            if (presenter.getDialog().isShowing()) {
                int total = presenter.endTime - presenter.startTime;
                int start = presenter.startTime;
                // Example: startTime 100, endTime 300, current 150 gives total 200 and 50 * 100 /
                // 200 = 25, shown as "25%"; the product is computed in long.
                long progress = (current - start) * 100 / total;
                if (progress >= 99) {
                    progress = 99;
                }
                BaseBindingDialog dialog = presenter.getDialog();
                String text = progress + "%";
                ((DialogCreateVideoLoadBinding) dialog.getBinding()).thirdLabel.setText(text);
                BaseActivity activity = (MakeActivity) presenter.ref.get();
                if (activity != null) {
                    // Nothing is launched once the activity is gone.
                    activity.launchJob(10000L, new RefreshAction(presenter));
                }

            }
        }
    }


    /**
     * Only the first call creates the repository; later calls reuse it.
     */
    public final VideoTagsRepository getViewModel() {
        return (VideoTagsRepository) this.viewModel$delegate.getValue();
    }

    public final CreateVideoLoadDialog getDialog() {
        return (CreateVideoLoadDialog) this.dialog$delegate.getValue();
    }


    public final class DialogFactory extends Lambda<CreateVideoLoadDialog> implements Function0<CreateVideoLoadDialog> {
        @Override
        public final CreateVideoLoadDialog invoke() {
            // Runs once; checkNotNull throws if the activity was already released.
            Object obj = VideoProgressPresenter.this.ref.get();
            Intrinsics.checkNotNull(obj);
            return new CreateVideoLoadDialog((Context) obj);
        }

        public DialogFactory() {
            super(0);
        }
    }
}
