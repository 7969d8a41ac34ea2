/*
 * Shows a two-column grid of videos supplied by MyVideoPresenter, which is built with this
 * activity and also receives the list's pull-to-refresh and load-more events. reset reads the TAG
 * extra, adjusts the header and asks the presenter to load. Results come back through showVideos,
 * which builds the adapter on the first delivery and only refreshes it afterwards. Views are
 * looked up through a per-activity id cache.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eltatec.cn.R;
import com.eltatec.cn.adapter.MyVideoAdapter;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.presenter.MyVideoPresenter;

import java.util.LinkedHashMap;
import java.util.List;

import app.ui.callbacks.MyVideoItemClick;

import app.base.job.SoftRefHolder;

import app.image.ImageLoader;

/**
 * Description: 视频列表页面，TAG 为 1 时显示为我的收藏
 */
public final class MyVideoActivity extends BaseActivity {
    public final MyVideoPresenter presenter;

    public MyVideoActivity() {
        viewCache = new LinkedHashMap<>();
        presenter = new MyVideoPresenter(this);
    }

    // 页面布局资源
    @Override
    public final int getLayoutId() {
        return 2131427364;
    }

    @Override
    public final void onClickId(Integer num) {
        // Only the back button is handled; a null id or any other id is ignored.
        if (num == null || num.intValue() != R.id.ib_back) {
            return;
        }
        onBackPressed();
    }

    @Override
    public final SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public final void refresh() {
        setClickListeners((ImageButton) findCachedView(R.id.ib_back));
        ((XRecyclerView) findCachedView(R.id.rv_video)).setLoadingListener(this.presenter);
    }

    @Override
    public final void reset() {
        // TAG defaults to 0 when the extra is absent, and the same value is handed to loadVideos.
        int intExtra = getIntent().getIntExtra("TAG", 0);
        if (intExtra == 1) {
            ((TextView) findCachedView(R.id.tv_title)).setText("我的收藏");
            ((TextView) findCachedView(R.id.tv_state)).setVisibility(View.INVISIBLE);
        }
        ImageLoader.loadResourceImage(this, (ImageView) findCachedView(R.id.iv_bg), 2131492899);
        this.presenter.loadVideos(intExtra);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showVideos(int i, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ((SpinKitView) findCachedView(R.id.sk_load)).setVisibility(View.GONE);
        // Both the refresh and the load-more indicators are ended on every delivery, whichever of
        // them started the load.
        XRecyclerView rv_video = (XRecyclerView) findCachedView(R.id.rv_video);
        // 结束下拉刷新
        rv_video.refreshComplete();
        // 结束加载更多
        rv_video.loadMoreComplete();
        // On the first delivery a 2-column grid and an adapter built over list are installed, then
        // the method returns. Later deliveries do not pass list to the adapter; they only call
        // notifyDataSetChanged on the adapter already set.
        if (((XRecyclerView) findCachedView(R.id.rv_video)).getAdapter() == null) {
            ((XRecyclerView) findCachedView(R.id.rv_video)).setLayoutManager(new GridLayoutManager(this, 2));
            ((XRecyclerView) findCachedView(R.id.rv_video)).setAdapter(new MyVideoAdapter(this, list, new MyVideoItemClick(this)));
            return;
        }
        RecyclerView.Adapter<?> adapter = ((XRecyclerView) findCachedView(R.id.rv_video)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public LinkedHashMap viewCache;

    /**
     * Only non-null lookups are cached, so an id missing from the layout is searched again on
     * every call. A found view such as rv_video costs one findViewById and is then served from the
     * map.
     */
    public final View findCachedView(int i) {
        View cachedView = (View) viewCache.get(Integer.valueOf(i));
        if (cachedView == null) {
            cachedView = findViewById(i);
            if (cachedView != null) {
                viewCache.put(i, cachedView);
            }
            else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
