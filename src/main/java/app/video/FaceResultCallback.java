/*
 * Handles one successful poll of the face-fusion result. It refreshes the loading dialog's text,
 * then either schedules another query through the presenter's retryTask or, once a URL is present,
 * closes the dialog, opens the video and finishes the face activity.
 */
package app.video;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import app.crypto.AppUtils;
import com.eltatec.cn.R;
import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.model.bean.FaceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Keeps polling until the result has a video URL, then opens it in {@link VideoActivity}. */
public final class FaceResultCallback extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;

    public FaceResultCallback(DeepFacePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point: casts the argument and delegates, so a non-FaceResult argument
        // throws ClassCastException.
        invoke((FaceResult) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FaceResult faceResult) {
        Intrinsics.checkNotNullParameter(faceResult, "it");
        Dialog dialog = presenter.getLoadingDialog();
        ((TextView) dialog.findViewById(R.id.tv_content)).setText("正在制作中请不要离开此页面");
        // An empty video_url means the video is not ready; reposting retryTask 5000 ms later
        // starts a new query, chaining polls until a URL arrives or a query fails.
        if (faceResult.getVideo_url().length() == 0) {
            presenter.handler.postDelayed(presenter.retryTask, 5000L);
        } else {
            presenter.getLoadingDialog().dismiss();
            Bundle extras = new Bundle();
            // The URL is passed under the key "videoUrl", which VideoActivity must read with the
            // same key.
            extras.putString("videoUrl", faceResult.getVideo_url());
            AppUtils.startActivityWithExtras(VideoActivity.class, extras);
            DeepFaceActivity deepFaceActivity = presenter.ref.get();
            if (deepFaceActivity != null) {
                deepFaceActivity.finish();
            }
        }
    }
}
