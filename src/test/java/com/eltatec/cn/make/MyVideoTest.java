/*
 * Checks MyVideoActivity's two lists against the test backend: made videos when TAG is 0 and
 * favourites when it is 1. Videos and favourites are created, and the server's lists are read
 * back, through the app's own repository coroutines run with runBlocking, so the server's state
 * can be checked apart from the page. idle waits until the grid has an adapter and every job the
 * presenter's loader has recorded is complete, then lays out a tall grid so rows can be found by
 * position; every action that sends requests ends with idle. Pull-to-refresh is produced by a raw
 * downward drag on the list.
 */
package com.eltatec.cn.make;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.databinding.ItemMyVideoBinding;
import com.eltatec.cn.model.bean.HistoryVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.databinding.DataBindingUtil;
import app.model.CollectVideoCoroutineKt;
import app.model.CreateVideoCoroutine;
import app.model.GetCollectCoroutine;
import app.model.GetHistoryCoroutine;
import app.model.HistoryRepository;
import app.model.LazyRepository;
import app.model.VideoTagsRepository;
import app.pay2.TipsDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    /**
     * The application context, used for intents and for coroutines run outside any activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MyVideoActivity page;

    /** Makes videos for the logged-in account through the make page's own request. */
    private void makeVideos(int count) throws Exception {
        // A new repository whose only param is danceType 1; each loop pass sends one create
        // request and blocks until it returns.
        VideoTagsRepository model = new VideoTagsRepository();
        model.getParams().put("danceType", 1);
        for (int i = 0; i < count; i++) {
            // runBlocking lets Java call the suspend function, which receives the coroutine's
            // continuation cont as its last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new CreateVideoCoroutine(app, model).invoke(cont));
        }
    }

    /** What the server now lists for the account (tag 0: made videos, 1: favourites). */
    private List<HistoryVideo.Row> serverRows(int tag) throws Exception {
        HistoryRepository repo = new HistoryRepository();
        // Tag 0 reads the made list and any other value reads favourites; only page 1 is fetched.
        HistoryVideo page = (HistoryVideo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> tag == 0
                ? new GetHistoryCoroutine(repo, 1, app).execute(cont) : new GetCollectCoroutine(repo, 1, app).execute(cont));
        return page.getRows();
    }

    private void open(int tag) {
        // The TAG extra picks which list the page shows.
        page = Robolectric.buildActivity(MyVideoActivity.class, new Intent(app, MyVideoActivity.class).putExtra("TAG", tag)).setup().get();
        idle();
    }

    private RecyclerView list() {
        return (RecyclerView) page.findCachedView(R.id.rv_video);
    }

    /** Waits for every request of the page, then lays the grid out. */
    private void idle() {
        // pendingCalls$delegate is the field behind a Kotlin delegated property, and getValue()
        // yields the recorded jobs. Waiting on the jobs matters because the adapter exists before
        // the first page arrives; an empty job list counts as done.
        Wait.until(() -> list().getAdapter() != null && ((List<Job>) page.presenter.getLoader().pendingCalls$delegate.getValue())
                .stream().allMatch(Job::isCompleted));
        // 6000 pixels of height is enough for a full page of rows to be bound.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 6000);
    }

    private ItemMyVideoBinding row(int position) {
        // Throws NullPointerException if the position has not been bound.
        return DataBindingUtil.getBinding(list().findViewHolderForAdapterPosition(position).itemView);
    }

    private void pullToRefresh() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A drag from y 10 down to 600 within 150 ms of event time, starting at the list's top
        // edge.
        long t = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        idle();
    }

    private void confirmDelete(int position) {
        // Deletion starts from a row's cover image, confirms the TipsDialog and then waits for the
        // delete and the reload.
        row(position).coverImage.performClick();
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该视频吗？", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        tips.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void madeVideoShowsProgressThenItsCoverOpensAndIsDeleted() throws Exception {
        MakeVideoTest.login("13600000711", 1);
        open(0);
        assertEquals(View.GONE, page.findCachedView(R.id.sk_load).getVisibility());
        // A fresh account has no made videos.
        assertEquals(0, list().getAdapter().getItemCount());
        makeVideos(1);
        pullToRefresh();
        assertEquals(1, list().getAdapter().getItemCount());
        // The new video is still being made: its loading layout is visible and its title shows a
        // percentage, so tapping the row gives a toast and starts nothing.
        assertEquals(View.VISIBLE, row(0).loadingLayout.getVisibility());
        assertTrue(row(0).titleText.getText().toString().matches("\\d{1,2}%"));
        row(0).getRoot().performClick();
        assertEquals("视频正在制作中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        pullToRefresh(); // the server has finished it by now
        assertEquals(View.GONE, row(0).loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, row(0).coverImage.getVisibility());
        // Read before the click so the extras can be compared with this row's url and record id.
        HistoryVideo.Row video = page.presenter.getLoader().getRows().get(0);
        row(0).getRoot().performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getVideoUrl(), next.getStringExtra("videoUrl"));
        assertEquals(video.getRecordId(), next.getIntExtra("videoId", 0));

        confirmDelete(0);
        assertEquals(0, list().getAdapter().getItemCount());
        // Both the page and the server's first page are empty after the delete.
        assertTrue(serverRows(0).isEmpty());
    }

    @Test
    public void loadMoreStopsAfterAShortPageAndRefreshStartsOver() throws Exception {
        MakeVideoTest.login("13600000712", 1);
        // Eleven videos give a full first page of 10 and a second page of 1, which the load-more
        // checks depend on.
        makeVideos(11);
        open(0);
        assertEquals(10, list().getAdapter().getItemCount());
        // the network is down: page 2 fails, and the next load-more asks for it again
        Backend.whileDown(() -> {
            // Calling the scroll listener with the idle state triggers a load-more without real
            // scrolling.
            list().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            idle();
        });
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The failed load leaves the page counter at 1, so the next load-more asks for page 2
        // again.
        assertEquals(1, page.presenter.page);
        list().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The counter moves to 2 on the call itself, before the request completes.
        assertEquals(2, page.presenter.page);
        idle();
        assertEquals(11, list().getAdapter().getItemCount());
        list().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // a page under 10 rows was the last
        assertEquals(2, page.presenter.page);

        // Refreshing sets the page back to 1 and replaces the 11 rows with the first 10.
        pullToRefresh();
        assertEquals(1, page.presenter.page);
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void favouritesAreTitledAndDeletingUnmarks() throws Exception {
        MakeVideoTest.login("13600000713", 1);
        // Marks 101 and then 104 as favourites; true is the mark flag passed to collectVideo.
        for (int id : new int[]{101, 104}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> CollectVideoCoroutineKt.collectVideo(new LazyRepository(), id, true, app, cont));
        }
        open(1);
        assertEquals("我的收藏", ((TextView) page.findCachedView(R.id.tv_title)).getText().toString());
        // In favourites mode the page sets its title and hides tv_state.
        assertEquals(View.INVISIBLE, page.findCachedView(R.id.tv_state).getVisibility());
        assertEquals(2, list().getAdapter().getItemCount());
        // The favourite marked last is listed first.
        assertEquals(104, page.presenter.getLoader().getRows().get(0).getVideoId());

        confirmDelete(0);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(101, page.presenter.getLoader().getRows().get(0).getVideoId());
        // Deleting a favourite removes the mark on the server, leaving only 101.
        assertEquals(List.of(101), serverRows(1).stream().map(HistoryVideo.Row::getVideoId).toList());
    }
}
