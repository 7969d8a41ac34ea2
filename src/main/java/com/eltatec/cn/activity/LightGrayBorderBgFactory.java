/*
 * Supplies the bordered background from DrawableFactory.createBorderDrawable as a Kotlin
 * no-argument function, with INSTANCE as the one shared function object.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import drawable.DrawableFactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Lazy value behind lightGrayBorderBg: the tips box border once the selection moves into the price
 * list.
 */
public final class LightGrayBorderBgFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final LightGrayBorderBgFactory INSTANCE = new LightGrayBorderBgFactory();

    public LightGrayBorderBgFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        // Corner radius 12 and stroke 2, both in pixels. A fill of 0 is a fully transparent color
        // int, so only the border draws, and each call builds a new drawable.
        return DrawableFactory.createBorderDrawable(12, 2, Color.parseColor("#E3E3E3"), 0);
    }
}
