/*
 * Handles a created face task by saving its id on the presenter and starting the first result poll
 * after a delay.
 */
package app.video;

import com.eltatec.cn.model.bean.FaceTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the created task id and schedules polling for its result. */
public final class TaskIdCallback extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;

    public TaskIdCallback(DeepFacePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((FaceTask) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FaceTask faceTask) {
        Intrinsics.checkNotNullParameter(faceTask, "it");
        // Stored before posting so that FaceTaskStarter, which reads taskId when it runs, queries
        // this task.
        this.presenter.taskId = faceTask.getTaskId();
        DeepFacePresenter deepFacePresenter = this.presenter;
        // The first query runs 5000 ms later on the main thread; later polls are scheduled by
        // FaceResultCallback.
        deepFacePresenter.handler.postDelayed(deepFacePresenter.retryTask, 5000L);
    }
}
