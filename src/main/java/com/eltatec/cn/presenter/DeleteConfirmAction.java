package com.eltatec.cn.presenter;

import functions.NoArgFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

import com.eltatec.cn.activity.MyVideoActivity;

import app.model.DeleteVideoCoroutine;
import app.model.HistoryRepository;
import app.model.HistoryVideoRemoveAction;

import core.Entry;

/**
 * Runs when the tips dialog is confirmed.
 */
public final class DeleteConfirmAction extends LambdaBase implements NoArgFunction {
    public final MyVideoPresenter presenter;

    @Override
    public Object invoke() {
        delete();
        return Entry.INSTANCE;
    }

    public DeleteConfirmAction(MyVideoPresenter myVideoPresenter) {
        super(0);
        this.presenter = myVideoPresenter;
    }

    public final void delete() {
        HistoryRepository loader = this.presenter.getLoader();
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        NullChecks.checkValueNotNull(myVideoActivity);
        // lastId and loadType are read at confirm time, not at dialog creation. The same id goes
        // to both the delete request and HistoryVideoRemoveAction.
        int lastId = this.presenter.lastId;
        int loadType = this.presenter.loadType;
        loader.launch(new DeleteVideoCoroutine(loader, loadType, lastId, myVideoActivity, null), new DeleteErrorCallback(this.presenter),
                new HistoryVideoRemoveAction(loader, lastId, new DeleteSuccessCallback(this.presenter)));
    }
}
