package com.eltatec.cn.presenter;

import functions.OneArgFunction;

import runtime.LambdaBase;

import core.Entry;

/**
 * Shared error handler passed with the type 1 load request. It ignores the failure.
 */
public final class RefreshErrorHandler extends LambdaBase implements OneArgFunction {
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
        // Returns Entry.INSTANCE after delegating to the typed overload.
        invoke((Throwable) p1);
        return Entry.INSTANCE;
    }

    // Load errors are ignored.
    public final void invoke(Throwable it2) {
    }
}
