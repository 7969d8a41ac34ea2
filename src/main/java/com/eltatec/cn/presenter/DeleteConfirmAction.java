/*
 * Deletes the presenter's lastId video when invoked, and is the action TipsDialogFactory hands to
 * the TipsDialog. It reads the loader, the activity, lastId and loadType from the presenter at
 * call time. It then gives the repository a delete coroutine, a DeleteErrorCallback, and a success
 * step built from lastId and a DeleteSuccessCallback.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.eltatec.cn.activity.MyVideoActivity;

import app.model.DeleteVideoCoroutine;
import app.model.HistoryRepository;
import app.model.HistoryVideoRemoveAction;

import kotlin.Unit;

public final class DeleteConfirmAction extends Lambda implements Function0 {
    public final MyVideoPresenter presenter;

    @Override
    public Object invoke() {
        delete();
        return Unit.INSTANCE;
    }

    public DeleteConfirmAction(MyVideoPresenter myVideoPresenter) {
        super(0);
        this.presenter = myVideoPresenter;
    }

    public final void delete() {
        HistoryRepository loader = this.presenter.getLoader();
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        // This throws if ref has been cleared, so a delete can only start while the activity is
        // alive.
        Intrinsics.checkNotNull(myVideoActivity);
        // These are copied into locals so the coroutine uses the ids in force when delete ran,
        // even if the presenter's fields change before it executes.
        int lastId = this.presenter.lastId;
        int loadType = this.presenter.loadType;
        loader.request((scope, cont) -> new DeleteVideoCoroutine(loader, loadType, lastId, myVideoActivity).execute(cont), new DeleteErrorCallback(this.presenter),
                new HistoryVideoRemoveAction(loader, lastId, new DeleteSuccessCallback(this.presenter)));
    }
}
