/*
 * Reports a failed delete by showing the throwable's localized message as a toast on the
 * presenter's activity. The generic invoke casts its argument to Throwable and returns Unit.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.base.BaseActivity;

import kotlin.Unit;

public final class DeleteErrorCallback extends Lambda implements Function1 {
    public final MyVideoPresenter presenter;

    public DeleteErrorCallback(MyVideoPresenter myVideoPresenter) {
        super(1);
        this.presenter = myVideoPresenter;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it2) {
        BaseActivity baseActivity = (MyVideoActivity) this.presenter.ref.get();
        // ref.get() may return null once the activity is gone; the error is then dropped with no
        // toast.
        if (baseActivity != null) {
            baseActivity.showToast(it2.getLocalizedMessage());
        }
    }
}
