/*
 * Supplies, as a no-argument Kotlin function object, a border GradientDrawable that
 * DrawableFactory builds from fixed sizes and one parsed colour. VipActivity uses INSTANCE lazily
 * for unchecked payment rows, and both rows share that one drawable.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import drawable.DrawableFactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class NormalBorderBgFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final NormalBorderBgFactory INSTANCE = new NormalBorderBgFactory();

    public NormalBorderBgFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return DrawableFactory.createBorderDrawable(10, 2, Color.parseColor("#DEDEDE"), 0);
    }
}
