/*
 * Drives a paged two-column video list in a sort fragment held through a soft reference.
 * loadVideos captures the current page and asks the repository to fetch it for one tab, passing a
 * success callback that fills or refreshes the list and an error callback that rolls the page
 * back. onRefresh resets to page 1 and onLoadMore advances the page, and both reload the tab at
 * currentTabIndex. The repository and dialogs are created lazily on first use.
 */
package app.video;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eltatec.cn.R;
import com.eltatec.cn.adapter.SortContentAdapter;
import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.SortTab;
import com.eltatec.cn.model.bean.SortVideo;

import app.base.job.SoftRefHolder;
import app.model.GetVideoListContinuationKt;
import app.model.SortPageCallback;
import app.model.SortRepository;
import app.pay2.VipDialog;
import app.pay2.LoginDialog;
import app.video.sort.SortVideoClickHandler;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortFragmentPresenter extends SoftRefHolder<SortFragment> implements XRecyclerView.LoadingListener {
    /**
     * Created on the first getModel call; holds the tabs and rows that the callbacks read.
     */
    public final Lazy<SortRepository> modelLazy;
    public final Lazy<Bundle> bundleLazy;
    /**
     * One-based page to request next; onLoadMore raises it before loading, onRefresh resets it to
     * 1, and a failed later page lowers it again.
     */
    public int page = 1;
    public final Lazy<VipDialog> vipDialogLazy;
    public final Lazy<LoginDialog> loginDialogLazy;
    /**
     * Index into the repository's tabs used by refresh and load-more, so it must be in range when
     * either runs.
     */
    public int currentTabIndex;

    public final SortRepository getModel() {
        return (SortRepository) this.modelLazy.getValue();
    }

    /**
     * Starts an asynchronous fetch for tabId; results arrive through the two callbacks built here,
     * which look the fragment up again because it may be gone by then.
     */
    public final void loadVideos(int tabId) {
        SortRepository model = this.getModel();
        SortFragment view = (SortFragment) this.ref.get();
        FragmentActivity activity = view != null ? view.requireActivity() : null;
        // Throws if the fragment has been collected, since the fetch needs its activity.
        Intrinsics.checkNotNull(activity);
        // Captured so that the request and the error rollback use the page this call asked for,
        // even if page changes before they run.
        int currentPage = this.page;
        Function1 onVideoLoaded = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((SortVideo) value);
                return Unit.INSTANCE;
            }

            public final void invoke(SortVideo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SortFragment view = (SortFragment) SortFragmentPresenter.this.ref.get();
                if (view != null) {
                    List<SortVideo.Row> sortContentList = SortFragmentPresenter.this.getModel().getRows();
                    // Throws if the repository has no row list yet.
                    Intrinsics.checkNotNullParameter(sortContentList, "sortContentList");
                    ((SpinKitView) view.getCachedView(R.id.sk_load)).setVisibility(4);
                    // finish the pull-to-refresh state
                    XRecyclerView refreshView = (XRecyclerView) view.getCachedView(R.id.rv_content);
                    refreshView.refreshComplete();
                    // finish the load-more state
                    XRecyclerView loadMoreView = (XRecyclerView) view.getCachedView(R.id.rv_content);
                    loadMoreView.loadMoreComplete();

                    // The first result sets up a two-column grid and an adapter over the
                    // repository's rows; later results only call notifyDataSetChanged and rely on
                    // that same list.
                    if (((XRecyclerView) view.getCachedView(R.id.rv_content)).getAdapter() == null) {
                        ((XRecyclerView) view.getCachedView(R.id.rv_content)).setLayoutManager(new GridLayoutManager(view.getActivity(), 2));
                        ((XRecyclerView) view.getCachedView(R.id.rv_content)).setAdapter(new SortContentAdapter(view, sortContentList, new SortVideoClickHandler(view)));
                    } else {
                        RecyclerView.Adapter adapter = ((XRecyclerView) view.getCachedView(R.id.rv_content)).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                Collection rows = it.getRows();
                // A short page ends paging: if page 3 returns 7 rows, which is fewer than 10,
                // load-more is switched off, while on page 1 it is left on.
                if (rows == null || rows.isEmpty() || it.getRows().size() < 10) {
                    SortFragmentPresenter presenter = SortFragmentPresenter.this;
                    if (presenter.page > 1) {
                        SortFragment current = (SortFragment) presenter.ref.get();
                        if (current != null) {
                            ((XRecyclerView) current.getCachedView(R.id.rv_content)).setNoMore(true);
                        }
                    }
                }
            }
        };
        Function1 onError = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Errors show a toast and end the pull or load-more; a failed next page is asked
                // for again by the next load-more.
                if (currentPage > 1) {
                    // For example, a currentPage of 3 sets page back to 2; page 1 is never
                    // lowered.
                    SortFragmentPresenter.this.page = currentPage - 1;
                }
                SortFragment fragment = SortFragmentPresenter.this.ref.get();
                if (fragment != null) {
                    fragment.showToast(it.getLocalizedMessage());
                    ((SpinKitView) fragment.getCachedView(R.id.sk_load)).setVisibility(4);
                    ((XRecyclerView) fragment.getCachedView(R.id.rv_content)).refreshComplete();
                    ((XRecyclerView) fragment.getCachedView(R.id.rv_content)).loadMoreComplete();
                }

            }
        };
        // The fetch lambda passes the captured page, the tab and the activity, and
        // SortPageCallback gets the same page and repository together with the success callback.
        model.request((scope, cont) -> GetVideoListContinuationKt.getVideoListContinuation(model, currentPage, tabId, activity, cont), onError, new SortPageCallback(currentPage, model, onVideoLoaded));
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so that the next page is fetched; the error callback undoes
        // this if the request fails.
        ++this.page;
        // Throws if currentTabIndex is outside the repository's tab list.
        this.loadVideos(((SortTab) this.getModel().getTabs().get(this.currentTabIndex)).getTabId());
    }

    @Override
    public void onRefresh() {
        // Clears the no-more flag left by a short page so that load-more works again after the
        // reload.
        SortFragment view = (SortFragment) this.ref.get();
        if (view != null) {
            ((XRecyclerView) view.getCachedView(R.id.rv_content)).setNoMore(false);
        }

        this.page = 1;
        this.loadVideos(((SortTab) this.getModel().getTabs().get(this.currentTabIndex)).getTabId());
    }

    public SortFragmentPresenter(SortFragment view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        this.modelLazy = LazyKt.lazy(() -> new SortRepository());
        this.bundleLazy = LazyKt.lazy(() -> new Bundle());

        // Each dialog is built on first access and needs the fragment still attached to an
        // activity; otherwise the check throws.
        this.vipDialogLazy = LazyKt.lazy(() -> {
            SortFragment fragment = (SortFragment) this.ref.get();
            FragmentActivity activity = fragment != null ? fragment.requireActivity() : null;
            Intrinsics.checkNotNull(activity);
            return new VipDialog(activity);
        });

        this.loginDialogLazy = LazyKt.lazy(() -> {
            SortFragment fragment = (SortFragment) this.ref.get();
            FragmentActivity activity = fragment != null ? fragment.requireActivity() : null;
            Intrinsics.checkNotNull(activity);
            return new LoginDialog(activity);
        });
    }
}
