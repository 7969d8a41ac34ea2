/*
 * Creates a new HistoryRepository on each invoke; MyVideoPresenter passes the shared INSTANCE to
 * LazyKt.lazy, so each presenter builds one repository on its first getLoader call.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.model.HistoryRepository;

public final class LoaderFactory extends Lambda implements Function0 {
    public static final LoaderFactory INSTANCE;

    public LoaderFactory() {
        super(0);
    }

    static {
        LoaderFactory loaderFactory = new LoaderFactory();
        INSTANCE = loaderFactory;
    }

    @Override
    public final HistoryRepository invoke() {
        return new HistoryRepository();
    }
}
