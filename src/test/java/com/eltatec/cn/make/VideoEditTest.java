package com.eltatec.cn.make;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.activity.VideoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.CreateVideoCoroutine;
import app.model.VideoTagsRepository;
import app.pay2.RemainPayDialog;
import app.pay2.VideoEditLoadDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private VideoEditActivity edit;

    /** Opens the editor as VideoActivity's remove-duplicates button does, once the remaining uses are shown. */
    private void open(String remaining) {
        UserInfo2.INSTANCE.setRemainNum(5); // a stale stored value: the page shows the server's
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("videoUrl", Backend.get().getBaseUrl() + "media/video-101.mp4");
        edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        Wait.until(() -> rv(R.id.rv_make).getAdapter() != null && !edit.presenter.getLoadingDialog().isShowing());
        assertEquals(remaining, ((TextView) edit.findViewById(R.id.tv_remainNum)).getText().toString());
        layout();
    }

    private RecyclerView rv(int id) {
        return edit.findViewById(id);
    }

    private void layout() {
        ShadowLooper.idleMainLooper();
        View root = edit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
    }

    private View item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void waitForRequests() {
        Wait.until(() -> ((List<Job>) edit.presenter.getRepository().pendingCalls$delegate.getValue()).stream().allMatch(Job::isCompleted));
    }

    @Test
    public void removeDuplicatesSubmitsTheChoicesAndOpensTheResult() throws Exception {
        MakeVideoTest.login("13600000721", 4); // ten uses bought on top of the free one
        open("11");
        assertEquals(View.GONE, edit.findViewById(R.id.sk_load).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_processType).getVisibility());
        CheckBox first = (CheckBox) item(rv(R.id.rv_processType), 0);
        CheckBox second = (CheckBox) item(rv(R.id.rv_processType), 1);
        assertEquals("去水印", first.getText().toString());
        assertTrue(first.isChecked()); // preselected like every tag's first choice
        assertFalse(second.isChecked());
        assertEquals(1, rv(R.id.rv_make).getAdapter().getItemCount());
        RecyclerView speed = item(rv(R.id.rv_make), 0).findViewById(R.id.rv_item);
        assertEquals("慢动作", ((TextView) item(speed, 1)).getText().toString());

        item(speed, 1).performClick();
        second.performClick();
        first.performClick();
        edit.findViewById(R.id.ll_create).performClick();
        assertEquals(List.of(false, true), edit.presenter.getRepository().getTags().get(0).getChoiceList().stream().map(c -> c.isSelect()).toList());
        assertEquals(2, edit.presenter.getRepository().getParams().get("speed"));
        assertEquals(List.of(2), edit.presenter.getRepository().getParams().get("processTypes"));
        VideoEditLoadDialog dialog = edit.presenter.getLoadingDialog();
        assertTrue(dialog.isShowing());

        // The result is asked for every 10 s; meanwhile the dialog shows the percentage.
        waitForRequests();
        edit.presenter.startTime -= 60; // as if a minute of the 2-minute window had passed
        edit.presenter.endTime -= 60;
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitForRequests();
        assertTrue(dialog.getBinding().subtitleText.getText().toString().matches("5[01]%"));
        assertNull(shadowOf(edit).getNextStartedActivity());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitForRequests();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("videoUrl").contains("media/edited-"));
        assertFalse(next.getBooleanExtra("video_remove_duplicates", true));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void noUsesLeftOffersToBuyInsteadOfSubmitting() throws Exception {
        MakeVideoTest.login("13600000722", 0);
        VideoTagsRepository make = new VideoTagsRepository(); // the account's free use goes on a video
        make.getParams().put("danceType", 1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new CreateVideoCoroutine(RuntimeEnvironment.getApplication(), make).invoke(cont));
        open("0");
        edit.findViewById(R.id.ll_create).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RemainPayDialog && d.isShowing()));
        assertFalse(edit.presenter.getLoadingDialog().isShowing());
        assertTrue(edit.presenter.getRepository().getParams().isEmpty()); // nothing was submitted
    }
}
