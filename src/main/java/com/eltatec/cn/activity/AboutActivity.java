/*
 * Shows an about screen that reset fills with a fixed version label, and whose two clickable views
 * refresh wires up. onClickId sends one click id to an external web page and another to closing
 * the screen. Views are fetched through findCachedView, which keeps each found view in viewCache.
 * The presenter is built with this activity and handed to the base class through getPresenter.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.job.SoftRefHolder;
import app.video.AboutActivityHelper;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import java.util.LinkedHashMap;

/**
 * Each screen supplies its own layout id in getLayoutId and handles clicked view ids in onClickId.
 */
public final class AboutActivity extends BaseActivity {
    /**
     * Maps boxed view ids to views already found; only non-null lookups are stored, so an id with
     * no view is searched again on every call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final AboutActivityHelper presenter = new AboutActivityHelper(this);

    @Override // com.eltatec.cn.base.BaseActivity
    public int getLayoutId() {
        return 2131427356;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void refresh() {
        // Each lookup passes a Kotlin null check before the listeners are attached, so a missing
        // view throws here rather than inside setClickListeners.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_beian);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_beian");
        ImageButton imageButton = (ImageButton) findCachedView(R.id.ib_back);
        Intrinsics.checkNotNullExpressionValue(imageButton, "ib_back");
        setClickListeners(appCompatTextView, imageButton);
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void reset() {
        ((TextView) findCachedView(R.id.tv_get)).setText("版本号: 1.2.0");
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void onClickId(Integer num) {
        // A null id, or any id other than the two handled ones, fails both tests and returns
        // without effect. The outer test selects the web link and the inner one selects closing.
        if (num == null || num.intValue() != 2131231233) {
            if (num == null || num.intValue() != 2131230970) {
                return;
            }
            finish();
            return;
        }
        // ACTION_VIEW with a parsed web address lets the system choose an installed app that can
        // display it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"));
        startActivity(intent);
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int i) {
        // Returns the cached view when present. Otherwise it calls findViewById and caches the
        // result only if it is non-null.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
