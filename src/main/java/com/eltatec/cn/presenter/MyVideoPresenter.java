/*
 * Drives a paged video list for MyVideoActivity, reached through ref, and picks the source by
 * loadType: 1 requests collect pages and any other value requests history pages. Pull-to-refresh
 * and load-more both set page and then call loadVideos, which copies page into the request.
 * Failures go to onLoadError, which settles the list widgets and steps page back. Loads and
 * deletes go through one lazily built HistoryRepository, so a delete success can redraw from the
 * same rows.
 */
package com.eltatec.cn.presenter;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eltatec.cn.R;
import com.eltatec.cn.activity.MyVideoActivity;

import app.base.job.SoftRefHolder;

import app.model.HistoryRepository;
import app.model.GetCollectCoroutine;
import app.model.GetHistoryCoroutine;
import app.model.HistoryPageCallback;
import app.model.HistoryVideoPageAction;

import kotlin.Lazy;

public final class MyVideoPresenter extends SoftRefHolder<MyVideoActivity> implements SwipeRefreshLayout.OnRefreshListener, XRecyclerView.LoadingListener {
    /**
     * Each holder builds its value on the first getValue and returns that same object afterwards.
     */
    public final Lazy loader$delegate;
    public final Lazy bundle$delegate;
    public final Lazy tipsDialog$delegate;
    /**
     * This starts at -1 in the constructor and is passed by DeleteConfirmAction as the id to
     * delete.
     */
    public int lastId;
    public int loadType;
    /**
     * Page numbers start at 1. onRefresh resets this to 1, onLoadMore increments it, and a failed
     * load-more takes it back.
     */
    public int page;

    public MyVideoPresenter(MyVideoActivity v) {
        super(v);
        this.loader$delegate = LazyKt.lazy(LoaderFactory.INSTANCE);
        this.bundle$delegate = LazyKt.lazy(BundleFactory.INSTANCE);
        this.tipsDialog$delegate = LazyKt.lazy(new TipsDialogFactory(this));
        this.lastId = -1;
        this.page = 1;
    }

    /**
     * Callers need a live activity, because checkNotNull throws once ref is cleared. The page
     * field is copied into a local so the request keeps the number it started with even if
     * onLoadMore bumps the field before it completes.
     */
    public final void loadVideos(int i) {
        this.loadType = i;
        if (i == 1) {
            HistoryRepository loader = getLoader();
            MyVideoActivity myVideoActivity = (MyVideoActivity) this.ref.get();
            Intrinsics.checkNotNull(myVideoActivity);
            int page = this.page;
            loader.request((scope, cont) -> new GetCollectCoroutine(loader, page, myVideoActivity).execute(cont), new CollectLoadErrorHandler(this),
                    new HistoryPageCallback(page, loader, new CollectLoadSuccessCallback(this)));
        } else {
            HistoryRepository loader = getLoader();
            MyVideoActivity myVideoActivity = (MyVideoActivity) this.ref.get();
            Intrinsics.checkNotNull(myVideoActivity);
            int page = this.page;
            loader.request((scope, cont) -> new GetHistoryCoroutine(loader, page, myVideoActivity).execute(cont), new HistoryLoadErrorHandler(this),
                    new HistoryVideoPageAction(page, loader, new HistoryLoadSuccessCallback(this)));
        }
    }

    /**
     * A failed load shows its error and ends the pull or load-more; a failed next page is asked for
     * again by the next load-more.
     */
    public final void onLoadError(Throwable error) {
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.ref.get();
        if (myVideoActivity != null) {
            myVideoActivity.showToast(error.getLocalizedMessage());
            myVideoActivity.findCachedView(R.id.sk_load).setVisibility(View.GONE);
            ((XRecyclerView) myVideoActivity.findCachedView(R.id.rv_video)).refreshComplete();
            ((XRecyclerView) myVideoActivity.findCachedView(R.id.rv_video)).loadMoreComplete();
        }
        // For example, a failed page 3 leaves page at 2, so the next onLoadMore asks for 3 again.
        // A failed first page stays at 1.
        if (this.page > 1) {
            this.page--;
        }
    }

    @Override
    public final void onLoadMore() {
        // This advances before the request, so the page being fetched is already recorded;
        // onLoadError rolls it back if the request fails.
        this.page++;
        loadVideos(this.loadType);
    }

    @Override
    public final void onRefresh() {
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.ref.get();
        // Clearing the no-more state lets load-more fire again after a refresh, even if an earlier
        // load had reached the end.
        if (myVideoActivity != null) {
            ((XRecyclerView) myVideoActivity.findCachedView(R.id.rv_video)).setNoMore(false);
        }
        // A refresh always restarts from the first page.
        this.page = 1;
        loadVideos(this.loadType);
    }

    /**
     * Every call returns the same repository instance, so page loads and deletes share its rows.
     */
    public final HistoryRepository getLoader() {
        return (HistoryRepository) this.loader$delegate.getValue();
    }

    public final Bundle getBundle() {
        return (Bundle) this.bundle$delegate.getValue();
    }
}
