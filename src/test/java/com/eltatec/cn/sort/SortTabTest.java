/*
 * Robolectric tests of the Sort tab in MainActivity against the Backend test server: the tab row
 * and its content, paging with load-more and pull-to-refresh, leaving the screen while a request
 * runs, and the login and membership checks before a video opens. openSortTab builds MainActivity,
 * switches to the tab and takes the SortFragment at index 1 of the fragment manager; content and
 * tabs then read its cached RecyclerViews. idle waits until every Job in the model's pending calls
 * has completed, then measures and lays out both lists at 1080 by 3000 so view holders exist when
 * a test looks them up by position.
 */
package com.eltatec.cn.sort;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.fragment.SortFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.pay2.LoginDialog;
import app.pay2.VipDialog;
import kotlinx.coroutines.Job;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SortTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SortFragment sort;

    @Before
    public void setUp() {
        Backend.get();
        Session.logout();
        UserInfo2.INSTANCE.setFirstShow(false);
    }

    /** App start, Sort tab: waits until its first page is shown. */
    private void openSortTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_sort).performClick();
        // The fragment is found by its position in the fragment manager, so the Sort tab's
        // fragment must be the second one added.
        sort = (SortFragment) main.getSupportFragmentManager().getFragments().get(1);
        Wait.until(() -> content().getAdapter() != null && content().getAdapter().getItemCount() > 0);
        idle();
    }

    private RecyclerView content() {
        return (RecyclerView) sort.getCachedView(R.id.rv_content);
    }

    private RecyclerView tabs() {
        return (RecyclerView) sort.getCachedView(R.id.rv_tab);
    }

    /** Waits until every request of the Sort tab has finished. */
    private void awaitRequests() {
        // pendingCalls$delegate is the field behind a Kotlin delegated property; getValue gives
        // the model's list of Jobs, and the wait ends once all of them have completed.
        Wait.until(() -> ((List<Job>) sort.presenter.getModel().pendingCalls$delegate.getValue()).stream().allMatch(Job::isCompleted));
    }

    /** Waits for the Sort tab's requests, then lays the lists out. */
    private void idle() {
        awaitRequests();
        // Each list is laid out explicitly so its view holders are bound before a test reads them.
        for (RecyclerView rv : new RecyclerView[]{tabs(), content()}) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 3000);
        }
    }

    private void tapVideo(int position) {
        content().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the main-looper work the tap posted, such as showing a dialog or starting an
        // activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sortTabShowsAllFirstAndATabTapLoadsThatTab() {
        openSortTab();
        // Four tabs, with the first reading 全部 and its list showing 6 videos; the loading view is
        // hidden once the first page is in.
        assertEquals(4, tabs().getAdapter().getItemCount());
        TextView first = tabs().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sort);
        assertEquals("全部", first.getText().toString());
        assertEquals(6, content().getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, sort.getCachedView(R.id.sk_load).getVisibility());

        // Tapping tab 2 makes it the current tab, replaces the list with that tab's 2 videos
        // starting at id 103, and moves the select flag from tab 0 to tab 2.
        tabs().findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, sort.presenter.currentTabIndex);
        assertEquals(2, content().getAdapter().getItemCount());
        assertEquals(103, sort.presenter.getModel().getRows().get(0).getVideoId());
        assertFalse(sort.presenter.getModel().getTabs().get(0).isSelect());
        assertTrue(sort.presenter.getModel().getTabs().get(2).isSelect());
    }

    @Test
    public void loadMoreStopsAfterAShortPageAndPullToRefreshStartsOver() throws Exception {
        openSortTab();
        // the network is down: page 2 fails, and the next load-more asks for it again
        Backend.whileDown(() -> {
            // onScrollStateChanged is called directly to trigger load-more as if the list had been
            // scrolled to its end.
            content().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            idle();
        });
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The failed request leaves page at 1, so the next load-more asks for page 2 again and
        // page reads 2 even before the request has finished.
        assertEquals(1, sort.presenter.page);
        content().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, sort.presenter.page);
        idle();
        // Page 2 added nothing visible, as the list still holds 6 videos.
        assertEquals(6, content().getAdapter().getItemCount());
        // page 2 came back short: reaching the end again asks for nothing more
        content().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, sort.presenter.page);

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the "refreshed" header goes back to normal
        long t = SystemClock.uptimeMillis();
        // A downward drag from y 10 to y 600 and release, a pull-to-refresh, resets page to 1 and
        // reloads the first page.
        content().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        content().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        content().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        content().dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        assertEquals(1, sort.presenter.page);
        idle();
        assertEquals(6, content().getAdapter().getItemCount());
        // After the refresh, load-more works again and asks for page 2.
        content().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, sort.presenter.page);
    }

    @Test
    public void leavingWhileAListIsOnItsWayEndsWithoutACrash() {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions thrown on this thread are collected instead of failing the test at once, and
        // the old handler is put back in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            openSortTab();
            tabs().findViewHolderForAdapterPosition(2).itemView.performClick(); // asks for that tab's list
            // The activity is destroyed while the tab's request is still running.
            controller.pause().stop().destroy();
            awaitRequests();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(), uncaught);
        // The request still finished and filled the model after the view was gone.
        assertEquals(2, sort.presenter.getModel().getRows().size()); // the list did arrive
    }

    @Test
    public void videoTapNeedsLoginThenMembership() throws Exception {
        openSortTab();
        tapVideo(0);
        // Logged out, a video tap shows the login dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        Session.login(main, "13900000601");
        tapVideo(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // Logged in but not a member, the tap shows the VIP dialog and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        Session.buy(main, 1);
        // A fresh MainActivity is built so its start reads the profile after the purchase, and the
        // test waits for memberStatus 1 before tapping.
        openSortTab(); // the app's start refreshes the profile, now a member
        Wait.until(() -> UserInfo2.INSTANCE.getMemberStatus() == 1);
        tapVideo(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sort.presenter.getModel().getRows().get(1).getVideoUrl(), next.getStringExtra("videoUrl"));
        // The second row is video 102, and its URL and id are passed to VideoActivity as extras.
        assertEquals(102, next.getIntExtra("videoId", 0));
    }
}
