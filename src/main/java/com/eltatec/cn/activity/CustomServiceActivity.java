/*
 * Displays a web page in an X5WebView, loading in reset the address taken from the launching
 * intent's "TAG" string extra. refresh attaches a single click listener, and onClickId treats one
 * id as a back press and ignores every other id. Views come through findCachedView, which keeps
 * found views in viewCache.
 */
package com.eltatec.cn.activity;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;

import app.base.job.SoftRefHolder;
import app.video.CustomServicePresenter;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.view.X5WebView;

import java.util.LinkedHashMap;

public final class CustomServiceActivity extends BaseActivity {
    public final CustomServicePresenter presenter;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public CustomServiceActivity() {
        LazyKt.lazy(() -> new WebChromeClient());
        this.presenter = new CustomServicePresenter(this);
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public int getLayoutId() {
        return 2131427358;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void refresh() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.ib_back);
        Intrinsics.checkNotNullExpressionValue(imageButton, "ib_back");
        setClickListeners(imageButton);
    }

    /**
     * If the intent carries no "TAG" extra, getStringExtra returns null and that null is passed
     * straight to loadUrl.
     */
    @Override // com.eltatec.cn.base.BaseActivity
    public void reset() {
        ((X5WebView) findCachedView(R.id.web)).loadUrl(getIntent().getStringExtra("TAG"));
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void onClickId(Integer num) {
        // Only this id is acted on; a null id or any other id does nothing.
        if (num != null && num.intValue() == 2131230970) {
            onBackPressed();
        }
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int i) {
        // Serves views from viewCache and caches a findViewById result only when it is non-null.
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
