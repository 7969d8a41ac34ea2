// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (xrecyclerview 1.6.0, not served):
// a RecyclerView that calls LoadingListener.onRefresh when pulled down at the top and
// onLoadMore when scrolled to the last item, with the library's completion calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ArrowRefreshHeader mRefreshHeader;
    private LoadingListener mLoadingListener;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private float lastY = -1;
    private float pulled = 0;
    private final float refreshDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header is state only and never added as a view, so adapter positions are not shifted
        // by a header row as they are in the library.
        mRefreshHeader = new ArrowRefreshHeader();
        // This is a fixed 60 dp of raw finger travel; the library instead compares its header's
        // damped pulled-out height.
        refreshDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Only the flags are cleared; the library also shows its no-more footer.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        int last;
        // GridLayoutManager is a LinearLayoutManager too.
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            last = layoutManager.getItemCount() - 1;
        }
        if (last >= layoutManager.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (!canScrollVertically(-1) && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    pulled = Math.max(0, pulled + deltaY);
                    mRefreshHeader.setState(pulled > refreshDistance
                            ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (mRefreshHeader.getState() == ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mLoadingListener != null) {
                        mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
                        mLoadingListener.onRefresh();
                    } else {
                        mRefreshHeader.setState(ArrowRefreshHeader.STATE_NORMAL);
                    }
                }
                pulled = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
