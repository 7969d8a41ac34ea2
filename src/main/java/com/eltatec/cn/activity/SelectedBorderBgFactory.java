/*
 * Supplies, as a no-argument Kotlin function object, a border GradientDrawable with the same sizes
 * as NormalBorderBgFactory but a different colour. VipActivity applies INSTANCE lazily to
 * whichever payment row selectPayMethod checks.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import drawable.DrawableFactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class SelectedBorderBgFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final SelectedBorderBgFactory INSTANCE = new SelectedBorderBgFactory();

    public SelectedBorderBgFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return DrawableFactory.createBorderDrawable(10, 2, Color.parseColor("#7B63FF"), 0);
    }
}
