/*
 * Tests VideoEditActivity: the pay dialog shown when no uses remain, buying uses through a WeChat
 * payment that the test answers, submitting the chosen speed and process types, and polling for
 * the result until VideoActivity opens. It also covers a product list that fails to load and a
 * recycled checkbox row. open starts the editor on a video url under the backend's base url, waits
 * until the tag list is bound and the presenter's loading dialog is hidden, and then checks the
 * shown remaining uses. waitForRequests waits on the presenter's repository jobs the same way
 * MyVideoTest waits on its loader.
 */
package com.eltatec.cn.make;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.adapter.ProcessTypeAdapter;
import com.eltatec.cn.databinding.ItemRemainPayBinding;
import com.eltatec.cn.model.bean.Choice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.pay2.LoadingDialog;
import app.pay2.RemainPayDialog;
import app.pay2.VideoEditLoadDialog;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;
import testsupport.Wechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private VideoEditActivity edit;

    /** Opens the editor as VideoActivity's remove-duplicates button does, once the remaining uses are shown. */
    private void open(String remaining) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("videoUrl", Backend.get().getBaseUrl() + "media/video-101.mp4");
        edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        // Waiting for the loading dialog to close as well as for the adapter keeps tv_remainNum
        // from being read before the startup requests are done.
        Wait.until(() -> rv(R.id.rv_make).getAdapter() != null && !edit.presenter.getLoadingDialog().isShowing());
        assertEquals(remaining, ((TextView) edit.findViewById(R.id.tv_remainNum)).getText().toString());
        layout();
    }

    private RecyclerView rv(int id) {
        return edit.findViewById(id);
    }

    private void layout() {
        ShadowLooper.idleMainLooper();
        // The whole decor view is laid out because the tests read more than one RecyclerView,
        // rv_make and rv_processType.
        View root = edit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
    }

    private View item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void waitForRequests() {
        // An empty job list counts as done.
        Wait.until(() -> ((List<Job>) edit.presenter.getRepository().pendingCalls$delegate.getValue()).stream().allMatch(Job::isCompleted));
    }

    @Test
    public void removeDuplicatesBuysUsesSubmitsTheChoicesAndOpensTheResult() throws Exception {
        Wechat.install();
        MakeVideoTest.login("13600000721", 1); // a new member: no uses yet
        open("0");
        // No uses: the pay dialog, and nothing is submitted; shown again, it still hears WeChat.
        edit.findViewById(R.id.ll_create).performClick();
        // The dialogs are filtered by type because the latest shown dialog need not be the pay
        // dialog.
        RemainPayDialog pay = (RemainPayDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RemainPayDialog).findFirst().get();
        assertTrue(pay.isShowing());
        assertFalse(edit.presenter.getLoadingDialog().isShowing());
        // Empty params show that the click submitted nothing.
        assertTrue(edit.presenter.getRepository().getParams().isEmpty());
        RecyclerView prices = pay.findViewById(R.id.rv_price);
        // The price list fills after its own request, so the wait lasts until position 1 is bound.
        Wait.until(() -> prices.getAdapter() != null && prices.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, prices.getAdapter().getItemCount());
        View thirty = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("30次", ((ItemRemainPayBinding) DataBindingUtil.getBinding(thirty)).secondaryText.getText().toString());
        // Dismissing and clicking create again reuses the same dialog instance, which the later
        // payment result still reaches.
        pay.findViewById(R.id.iv_dismiss).performClick();
        assertFalse(pay.isShowing());
        edit.findViewById(R.id.ll_create).performClick();
        assertTrue(pay.isShowing());
        // The two payment options exclude each other, and the one tapped last stays selected.
        pay.findViewById(R.id.fl_aliplay).performClick();
        pay.findViewById(R.id.fl_wechat).performClick();
        assertTrue(pay.findViewById(R.id.cb_wechat).isSelected());
        assertFalse(pay.findViewById(R.id.cb_aliplay).isSelected());
        pay.findViewById(R.id.tv_pay).performClick(); // first product: 10 uses
        // The prepay id the test receives is "wx" followed by the dialog's order number. The order
        // is marked paid on the backend before the test answers with code 0.
        String prepayId = Wechat.awaitPayReq();
        assertEquals("wx" + pay.orderNo, prepayId);
        assertTrue(Backend.get().markPaid(pay.orderNo));
        Wechat.answers(0);
        ShadowLooper.idleMainLooper();
        assertTrue(pay.isShowing()); // handled 5 s after the event
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After the delay, the dialog reports completion and the remaining uses become 10, the
        // first product's count.
        Wait.until(() -> ShadowToast.showedToast("支付完成") && UserInfo2.INSTANCE.getRemainNum() == 10);
        assertFalse(pay.isShowing());

        assertEquals(View.GONE, edit.findViewById(R.id.sk_load).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_processType).getVisibility());
        CheckBox first = (CheckBox) item(rv(R.id.rv_processType), 0);
        CheckBox second = (CheckBox) item(rv(R.id.rv_processType), 1);
        assertEquals("去水印", first.getText().toString());
        assertTrue(first.isChecked()); // preselected like every tag's first choice
        assertFalse(second.isChecked());
        assertEquals(1, rv(R.id.rv_make).getAdapter().getItemCount());
        RecyclerView speed = item(rv(R.id.rv_make), 0).findViewById(R.id.rv_item);
        // The speed row's second chip, which is chosen below.
        assertEquals("慢动作", ((TextView) item(speed, 1)).getText().toString());

        // Picks the second speed, checks the second process type and unchecks the first, so speed
        // 2 and only type 2 are submitted.
        item(speed, 1).performClick();
        second.performClick();
        first.performClick();
        edit.findViewById(R.id.ll_create).performClick();
        assertEquals(List.of(false, true), edit.presenter.getRepository().getTags().get(0).getChoiceList().stream().map(c -> c.isSelect()).toList());
        assertEquals(2, edit.presenter.getRepository().getParams().get("speed"));
        assertEquals(List.of(2), edit.presenter.getRepository().getParams().get("processTypes"));
        VideoEditLoadDialog dialog = edit.presenter.getLoadingDialog();
        assertTrue(dialog.isShowing());
        assertEquals(260, dialog.getWindow().getDecorView().getWidth()); // its layout's width, readable

        // The result is asked for every 10 s; meanwhile the dialog shows the percentage.
        waitForRequests();
        edit.presenter.startTime -= 60; // as if a minute of the 2-minute window had passed
        edit.presenter.endTime -= 60;
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitForRequests();
        // Halfway through a two-minute window gives 50%, or 51% if a real second passes during the
        // test.
        assertTrue(dialog.getBinding().subtitleText.getText().toString().matches("5[01]%"));
        assertNull(shadowOf(edit).getNextStartedActivity());
        // The next poll finds the result: VideoActivity opens on an edited url with the
        // remove-duplicates flag false, and the editor finishes.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitForRequests();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("videoUrl").contains("media/edited-"));
        assertFalse(next.getBooleanExtra("video_remove_duplicates", true));
        assertTrue(edit.isFinishing());
        open("9"); // the edit spent one of the ten uses
    }

    @Test
    public void thePayDialogStopsItsLoadingWhenTheProductsFailToLoad() throws Exception {
        // Without a login there are no uses, so the make button opens the pay dialog.
        Session.logout(); // no uses: the make button opens the pay dialog
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("videoUrl", Backend.get().getBaseUrl() + "media/video-101.mp4");
        edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        // The startup requests finish before the outage, so only the pay dialog's product request
        // fails.
        waitForRequests();
        Backend.whileDown(() -> { // the network is down
            edit.findViewById(R.id.ll_create).performClick();
            Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        RemainPayDialog pay = (RemainPayDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RemainPayDialog).findFirst().get();
        assertTrue(pay.isShowing());
        // getValue() on the Kotlin Lazy creates the loading dialog if it was never created, and
        // either way it must not be showing after the failure.
        assertFalse(((LoadingDialog) pay.loadingDialogLazy.getValue()).isShowing());
    }

    @Test
    public void aRecycledProcessTypeRowLeavesTheTickOfTheRowItShowedBefore() {
        // The list cannot grow, but its Choice objects are mutable; the adapter gets a new
        // ArrayList holding the same objects the callback changes.
        List<Choice> choices = List.of(new Choice("", "去水印", 1, true), new Choice("", "去重", 2, false));
        // as VideoEditActivity's adapter: a checkbox's change goes to its row's choice
        ProcessTypeAdapter adapter = new ProcessTypeAdapter(new ArrayList<>(choices), (view, state, position) -> {
            // A state of 1 means checked; anything else clears the choice.
            choices.get(position).setSelect(state == 1);
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        // Binding one holder twice reproduces a recycled row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1); // the same checkbox, scrolled to the second choice
        // The rebind shows the second choice's unticked state, and the first choice stays
        // selected, so rebinding did not pass the old tick to any row's choice.
        assertFalse(((CheckBox) holder.itemView).isChecked());
        assertTrue(choices.get(0).isSelect());
    }
}
