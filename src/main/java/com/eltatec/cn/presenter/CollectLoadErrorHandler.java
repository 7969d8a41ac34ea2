/*
 * Lets MyVideoPresenter.onLoadError be passed wherever a Kotlin one-argument function is expected.
 * The generic invoke casts its argument to Throwable, so an argument of any other type fails with
 * ClassCastException.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler passed with the type 1 load request. It hands the failure to the presenter.
 */
public final class CollectLoadErrorHandler extends Lambda implements Function1 {
    public final MyVideoPresenter presenter;

    public CollectLoadErrorHandler(MyVideoPresenter presenter) {
        // The arity is 1, matching Function1.
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object p1) {
        // Returns Unit.INSTANCE after delegating to the typed overload.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it2) {
        this.presenter.onLoadError(it2);
    }
}
