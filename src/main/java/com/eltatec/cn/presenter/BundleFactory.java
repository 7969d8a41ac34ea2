/*
 * Supplies a new empty Bundle on each invoke; its single shared INSTANCE is the initializer for
 * MyVideoPresenter's lazily created bundle.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

public final class BundleFactory extends Lambda implements Function0 {
    public static final BundleFactory INSTANCE;

    public BundleFactory() {
        super(0);
    }

    static {
        BundleFactory bundleFactory = new BundleFactory();
        INSTANCE = bundleFactory;
    }

    @Override
    public final Bundle invoke() {
        return new Bundle();
    }
}
