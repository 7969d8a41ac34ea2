package com.eltatec.cn.presenter;

import functions.NoArgFunction;

import runtime.LambdaBase;

import android.os.Bundle;

/**
 * Supplies a new empty Bundle to bundle$delegate when getBundle is first used.
 */
public final class BundleFactory extends LambdaBase implements NoArgFunction {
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
