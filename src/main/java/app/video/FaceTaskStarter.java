/*
 * Runs one face-fusion result query for the presenter's current taskId, routing success to
 * FaceResultCallback, which may repost this same runnable, and failure to FaceResultErrorCallback.
 */
package app.video;

import android.content.Context;

import app.model.DeepFaceRepository;
import app.model.FaceFusionResultTaskKt;
import com.eltatec.cn.model.bean.FaceResult;

import kotlin.jvm.internal.Intrinsics;

/** Queries the result of the presenter's current face-fusion task. */
public final class FaceTaskStarter implements Runnable {
    public final DeepFacePresenter presenter;

    public FaceTaskStarter(DeepFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        DeepFacePresenter deepFacePresenter = this.presenter;
        Intrinsics.checkNotNullParameter(deepFacePresenter, "this$0");
        // The repository is created on the first poll, not when the presenter is built.
        DeepFaceRepository repository = deepFacePresenter.repository.getValue();
        Context context = deepFacePresenter.ref.get();
        // Throws if the activity has been released before this delayed run.
        Intrinsics.checkNotNull(context);
        // Read at run time, so the id stored by TaskIdCallback just before posting is the one
        // queried.
        String id = deepFacePresenter.taskId;
        FaceResultCallback onResult = new FaceResultCallback(deepFacePresenter);
        FaceResultErrorCallback onError = new FaceResultErrorCallback(deepFacePresenter);
        Intrinsics.checkNotNullParameter(id, "id");
        // The lambda captures repository, id and context and passes them to queryFaceFusionResult;
        // the result callback is wrapped in app.model.FaceResultCallback before being handed to
        // request.
        repository.<FaceResult>request((scope, cont) -> FaceFusionResultTaskKt.queryFaceFusionResult(repository, id, context, cont), onError,
                new app.model.FaceResultCallback(onResult));
    }
}
