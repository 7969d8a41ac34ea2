/*
 * Drives the category screen. refresh makes the tab strip horizontal and hands pull-to-refresh and
 * load-more of the video grid to the presenter, and reset requests the tab list. setTabs and
 * selectTab show the tabs and switch between them. The tab list lives in the presenter's
 * SortRepository, and selectTab edits its select flags in place before the adapter redraws from
 * that same list. selectTab resets the presenter's currentTabIndex and page before asking it to
 * load videos, and views come through getCachedView, which returns null while the fragment has no
 * view.
 */
package com.eltatec.cn.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.adapter.SortAdapter;
import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.model.bean.SortTab;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import app.base.job.SoftRefHolder;
import app.model.GetSortTabListKt;
import app.model.SortRepository;
import app.model.SortTabCallback;
import app.video.IgnoreErrorCallback;
import app.video.SortFragmentPresenter;
import app.video.SortTabsCallback;
import kotlin.Unit;

/**
 * @Describe: 分类. A strip of category tabs over a two-column grid of that category's videos, with
 * pull-to-refresh and load-more. Opening a video is gated in SortVideoClickHandler.
 */
public final class SortFragment extends BaseFragment {
    public final SortFragmentPresenter presenter = new SortFragmentPresenter(this);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public final void refresh() {
        ((RecyclerView) this.getCachedView(R.id.rv_tab)).setLayoutManager(
                new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ((XRecyclerView) this.getCachedView(R.id.rv_content)).setLoadingListener(this.presenter);
    }

    /**
     * Loads the tabs; SortTabCallback puts "全部" first, and SortTabsCallback shows them and loads
     * the first tab's videos. A failed tab request is ignored.
     */
    @Override
    public final void reset() {
        ((SpinKitView) this.getCachedView(R.id.sk_load)).setVisibility(View.VISIBLE);
        SortRepository model = this.presenter.getModel();
        // The activity is taken here, before the request runs; requireActivity throws if the
        // fragment is not attached.
        FragmentActivity activity = this.requireActivity();
        // The request lambda receives a scope and a continuation and forwards only the
        // continuation.
        model.request((scope, cont) -> GetSortTabListKt.getSortTabList(activity, cont),
                IgnoreErrorCallback.INSTANCE, new SortTabCallback(model, new SortTabsCallback(this.presenter)));
    }

    /**
     * Shows the tabs; the list is the repository's own, so later calls only redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setTabs(List<SortTab> tabs) {
        RecyclerView tabView = (RecyclerView) this.getCachedView(R.id.rv_tab);
        if (tabView.getAdapter() == null) {
            // A click reports the row position, which selectTab uses as an index into the
            // repository's tab list.
            tabView.setAdapter(new SortAdapter(tabs, (view, id, position) -> {
                this.selectTab(position);
                return Unit.INSTANCE;
            }));
        } else {
            tabView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Marks the tapped tab as the only selected one and loads its first page.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void selectTab(int position) {
        List<SortTab> tabs = this.presenter.getModel().getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one tab ends up selected. The position must be a valid index, because
            // tabs.get below throws otherwise.
            tabs.get(i).setSelect(i == position);
        }
        RecyclerView.Adapter adapter = ((RecyclerView) this.getCachedView(R.id.rv_tab)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.presenter.currentTabIndex = position;
        // A newly chosen tab always starts again from page 1.
        this.presenter.page = 1;
        ((SpinKitView) this.getCachedView(R.id.sk_load)).setVisibility(View.VISIBLE);
        XRecyclerView content = (XRecyclerView) this.getCachedView(R.id.rv_content);
        // An earlier tab may have reached its end, and clearing noMore turns load-more on again
        // for this one.
        content.setNoMore(false);
        // The grid returns to the top so the new tab's first page is what shows.
        content.scrollToPosition(0);
        this.presenter.loadVideos(tabs.get(position).getTabId());
    }

    @Override
    public final void onClickId(Integer viewId) {
    }

    /**
     * Looks the view up once and keeps it in the cache; a miss is not stored.
     */
    public final View getCachedView(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // Before the view is created, or after it is destroyed, there is no root view, so null
            // is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            if (cached != null) {
                this.viewCache.put(id, cached);
            }
        }
        return cached;
    }

    @Override
    public final SoftRefHolder getPresenter() {
        return this.presenter;
    }
}
