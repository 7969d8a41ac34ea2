/*
 * Coordinates the face video screen: it lazily creates the repository and a non-cancelable loading
 * dialog, checks runtime permissions, and drives the media player. Result polling runs through
 * retryTask, which callbacks post on the main-thread handler; taskId, written by TaskIdCallback,
 * is the id FaceTaskStarter queries on each run. When the player is prepared it pauses and hands
 * playback to the activity, and on completion it restarts playback in a loop.
 */
package app.video;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.base.job.SoftRefHolder;
import app.model.DeepFaceRepository;
import app.pay2.LoadingDialog;
import com.eltatec.cn.R;
import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.widget.IjkVideoView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class DeepFacePresenter extends SoftRefHolder<DeepFaceActivity> implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    /**
     * Created on the first getValue call, which happens inside FaceTaskStarter.run when the first
     * poll starts.
     */
    public final Lazy<DeepFaceRepository> repository = LazyKt.lazy(DeepFaceRepositoryFactory.INSTANCE);
    public final Lazy<LoadingDialog> loadingDialog$delegate = LazyKt.lazy(new LoadingDialogFactory());
    /**
     * One runnable instance is reused for every poll, so each postDelayed reposts the same query
     * step.
     */
    public final FaceTaskStarter retryTask = new FaceTaskStarter(this);
    /**
     * Bound to the main looper, so posted polls run on the UI thread, where the dialog and
     * activity can be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Empty until a task is created; FaceTaskStarter reads whatever value is here at the moment it
     * runs.
     */
    public String taskId = "";

    /** Builds the non-cancelable loading dialog on first use. */
    final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        LoadingDialogFactory() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            // The dialog needs a live Context, so the first getLoadingDialog call throws if the
            // activity reference is already empty.
            Context context = DeepFacePresenter.this.ref.get();
            Intrinsics.checkNotNull(context);
            LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
            return loadingDialog;
        }
    }

    public DeepFacePresenter(DeepFaceActivity deepFaceActivity) {
        super(deepFaceActivity);
        Intrinsics.checkNotNullParameter(deepFaceActivity, "v");
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog$delegate.getValue();
    }

    /**
     * Returns true only when both read and write external storage are granted; a denied read skips
     * the write check, and each check throws if the activity is gone.
     */
    public final boolean hasStoragePermission() {
        Context context = this.ref.get();
        Intrinsics.checkNotNull(context);
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Context context2 = this.ref.get();
            Intrinsics.checkNotNull(context2);
            if (ContextCompat.checkSelfPermission(context2, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires camera, read storage and write storage in that order; the first denied permission
     * returns false without checking the rest.
     */
    public final boolean hasCameraAndStoragePermission() {
        Context context = this.ref.get();
        Intrinsics.checkNotNull(context);
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            Context context2 = this.ref.get();
            Intrinsics.checkNotNull(context2);
            if (ContextCompat.checkSelfPermission(context2, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Context context3 = this.ref.get();
                Intrinsics.checkNotNull(context3);
                if (ContextCompat.checkSelfPermission(context3, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // Turning looping on at the first completion and restarting makes the video replay
        // continuously; a null player is ignored.
        if (iMediaPlayer != null) {
            iMediaPlayer.setLooping(true);
        }
        if (iMediaPlayer != null) {
            iMediaPlayer.start();
        }
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback is held on prepare and started by the activity's playVideo, which is posted to
        // the video view so it runs later on the UI thread rather than inside this callback.
        if (iMediaPlayer != null) {
            iMediaPlayer.pause();
        }
        DeepFaceActivity deepFaceActivity = this.ref.get();
        if (deepFaceActivity != null) {
            ((IjkVideoView) deepFaceActivity.findCachedView(R.id.video)).post(() -> deepFaceActivity.playVideo());
        }
    }
}
