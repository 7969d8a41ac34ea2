// Stand-in for com.jcodecraeer.xrecyclerview.ArrowRefreshHeader (xrecyclerview 1.6.0, not served):
// the pull-to-refresh header's state, shown as a line of text above the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import refresh.ResetStateRunnable;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final TextView label;
    private int state = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        label = new TextView(context);
        addView(label);
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                label.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                label.setText("正在刷新...");
                break;
            case STATE_DONE:
                label.setText("刷新完成");
                break;
            default:
                label.setText("下拉刷新");
        }
        setVisibility(state == STATE_NORMAL ? GONE : VISIBLE);
    }

    public int getState() {
        return state;
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        // The header is not attached to a window here, so a View post would never run.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetStateRunnable(this), 200);
    }
}
