/*
 * Runs after a delete succeeds and redraws the presenter's activity with the loader's current rows
 * under loadType; the result argument itself is ignored.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.eltatec.cn.activity.MyVideoActivity;

import kotlin.Unit;

public final class DeleteSuccessCallback extends Lambda implements Function1 {
    public final MyVideoPresenter presenter;

    @Override
    public Object invoke(Object p1) {
        handleResult(p1);
        return Unit.INSTANCE;
    }

    public DeleteSuccessCallback(MyVideoPresenter myVideoPresenter) {
        super(1);
        this.presenter = myVideoPresenter;
    }

    public final void handleResult(Object it2) {
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        if (myVideoActivity != null) {
            // loadType is read when this runs, not when the delete began, so if loadVideos changed
            // it meanwhile the rows are shown under the new type.
            myVideoActivity.showVideos(this.presenter.loadType, this.presenter.getLoader().getRows());
        }
    }
}
