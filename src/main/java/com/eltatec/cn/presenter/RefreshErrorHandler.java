package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared error handler passed with the type 1 load request. It ignores the failure.
 */
public final class RefreshErrorHandler extends Lambda implements Function1 {
    public static final RefreshErrorHandler INSTANCE;

    public RefreshErrorHandler() {
        super(1);
    }

    static {
        RefreshErrorHandler refreshErrorHandler = new RefreshErrorHandler();
        INSTANCE = refreshErrorHandler;
    }

    @Override
    public Object invoke(Object p1) {
        // Returns Unit.INSTANCE after delegating to the typed overload.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    // Load errors are ignored.
    public final void invoke(Throwable it2) {
    }
}
