// Stand-in for com.jcodecraeer.xrecyclerview.ArrowRefreshHeader (xrecyclerview 1.6.0, not served):
// the pull-to-refresh header's state. The stand-in XRecyclerView shows no header view, so only
// the state is kept.
package com.jcodecraeer.xrecyclerview;

import android.os.Handler;
import android.os.Looper;

import refresh.ResetStateRunnable;

public class ArrowRefreshHeader {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private int state = STATE_NORMAL;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        new Handler(Looper.getMainLooper()).postDelayed(new ResetStateRunnable(this), 200);
    }
}
