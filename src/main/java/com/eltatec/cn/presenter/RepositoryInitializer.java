/*
 * Zero-argument Kotlin function that builds a new HomePageModel on every call; its shared INSTANCE
 * is handed to a lazy holder that calls it on first use.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.model.HomePageModel;

public final class RepositoryInitializer extends Lambda<HomePageModel> implements Function0<HomePageModel> {
    public static final RepositoryInitializer INSTANCE = new RepositoryInitializer();

    public RepositoryInitializer() {
        super(0);
    }

    @Override
    public final HomePageModel invoke() {
        return new HomePageModel();
    }
}
