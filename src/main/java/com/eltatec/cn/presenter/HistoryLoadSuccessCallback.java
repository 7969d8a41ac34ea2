/*
 * Handles a loaded HistoryVideo page for every load type other than 1, in the same steps as the
 * type 1 callback. It redraws from the presenter's loader rows and sets the end-of-list flag from
 * this page's size, reaching the activity only through presenter.ref.
 */
package com.eltatec.cn.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eltatec.cn.R;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.model.bean.HistoryVideo;

import java.util.List;

import kotlin.Unit;

/**
 * Success callback for page loads of any type other than 1.
 */
final class HistoryLoadSuccessCallback extends Lambda implements Function1 {
    private final MyVideoPresenter presenter;

    HistoryLoadSuccessCallback(MyVideoPresenter myVideoPresenter) {
        super(1);
        this.presenter = myVideoPresenter;
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a HistoryVideo throws ClassCastException here.
        invoke((HistoryVideo) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(HistoryVideo it2) {
        // A short page means there is nothing more to load.
        if (it2.getRows().isEmpty() || it2.getRows().size() < 10) {
            // With the threshold of 10, a page of 7 rows stops load-more, while exactly 10 rows
            // keeps it on.
            MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
            // A null here means the activity behind ref is gone, so the page makes no change to
            // the UI.
            if (myVideoActivity != null) {
                ((XRecyclerView) myVideoActivity.findCachedView(R.id.rv_video)).setNoMore(true);
            }
        }
        MyVideoActivity myVideoActivity = (MyVideoActivity) this.presenter.ref.get();
        if (myVideoActivity != null) {
            // The list shown comes from the loader's rows, not from the page in it2.
            List<HistoryVideo.Row> rows = this.presenter.getLoader().getRows();
            myVideoActivity.showVideos(this.presenter.loadType, rows);
            // showVideos ends the refresh, which clears "no more" again: keep it for a short page.
            ((XRecyclerView) myVideoActivity.findCachedView(R.id.rv_video)).setNoMore(it2.getRows().size() < 10);
        }
    }
}
