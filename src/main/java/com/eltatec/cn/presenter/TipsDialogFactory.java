package com.eltatec.cn.presenter;

import functions.NoArgFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

import com.eltatec.cn.activity.MyVideoActivity;

import app.pay2.TipsDialog;

/**
 * Builds the tips dialog for tipsDialog$delegate. The dialog's confirm action deletes the video at
 * presenter.lastId.
 */
final class TipsDialogFactory extends LambdaBase implements NoArgFunction {
    private final MyVideoPresenter presenter;

    TipsDialogFactory(MyVideoPresenter myVideoPresenter) {
        super(0);
        this.presenter = myVideoPresenter;
    }

    @Override
    public final TipsDialog invoke() {
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        // The activity must still be alive when the dialog is first requested.
        NullChecks.checkValueNotNull(myVideoActivity);
        return new TipsDialog(myVideoActivity, new DeleteConfirmAction(this.presenter));
    }
}
