/*
 * Builds a TipsDialog on the presenter's current activity, passing a DeleteConfirmAction for that
 * presenter. The presenter's lazy tipsDialog uses it, so the dialog is built at most once per
 * presenter.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.eltatec.cn.activity.MyVideoActivity;

import app.pay2.TipsDialog;

final class TipsDialogFactory extends Lambda implements Function0 {
    private final MyVideoPresenter presenter;

    TipsDialogFactory(MyVideoPresenter myVideoPresenter) {
        super(0);
        this.presenter = myVideoPresenter;
    }

    @Override
    public final TipsDialog invoke() {
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        // This throws if the activity is gone, so the dialog must first be requested while the
        // activity is alive.
        Intrinsics.checkNotNull(myVideoActivity);
        return new TipsDialog(myVideoActivity, new DeleteConfirmAction(this.presenter));
    }
}
