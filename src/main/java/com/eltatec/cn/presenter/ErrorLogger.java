/*
 * Kotlin one-argument function that takes a Throwable, discards it and returns Unit; the shared
 * INSTANCE is passed where a failure needs no handling.
 */
package com.eltatec.cn.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        onError(th);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable th) {
        // Errors are ignored.
    }
}
