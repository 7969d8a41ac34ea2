package com.eltatec.cn.presenter;

import functions.OneArgFunction;

import runtime.LambdaBase;

import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.base.BaseActivity;

import core.Entry;

/**
 * Called when a delete fails.
 */
public final class DeleteErrorCallback extends LambdaBase implements OneArgFunction {
    public final MyVideoPresenter presenter;

    public DeleteErrorCallback(MyVideoPresenter myVideoPresenter) {
        super(1);
        this.presenter = myVideoPresenter;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Entry.INSTANCE;
    }

    /**
     * Unlike load errors, delete failures are reported to the user as a toast with the throwable's
     * localized message.
     */
    public final void invoke(Throwable it2) {
        BaseActivity baseActivity = (MyVideoActivity) this.presenter.ref.get();
        if (baseActivity != null) {
            baseActivity.showToast(it2.getLocalizedMessage());
        }
    }
}
