/*
 * Supplies, as a no-argument Kotlin function object, a border GradientDrawable that
 * DrawableFactory builds from fixed sizes and two parsed colours. VipActivity uses INSTANCE lazily
 * as the tips box background while the first product is selected.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import drawable.DrawableFactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class BlueBorderBgFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final BlueBorderBgFactory INSTANCE = new BlueBorderBgFactory();

    public BlueBorderBgFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return DrawableFactory.createBorderDrawable(12, 4, Color.parseColor("#668AF3"), Color.parseColor("#ECEEFF"));
    }
}
