/*
 * Exercises MakeActivity: choosing one choice per tag row, creating a video, following the
 * progress dialog until it opens the list of made videos, and the path where a create fails for
 * lack of uses. The static login helper resets the session, logs in through the application
 * context and can buy a product; MyVideoTest also uses it. open builds the activity, waits until
 * the tag rows have an adapter, and then measures and lays the list out at a fixed size so that
 * row and chip view holders exist at known positions. Each row's chips are the children of its
 * nested rv_item list, reached by adapter position.
 */
package com.eltatec.cn.make;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.model.bean.Choice;
import com.eltatec.cn.model.bean.VideoTags;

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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.pay2.CreateVideoLoadDialog;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeVideoTest {
    /**
     * Set by open; every other helper reads it.
     */
    private MakeActivity make;

    /** Logs in (a member through a paid order if asked), then opens the make page as the home tab's button does. */
    static void login(String phone, int paidProduct) throws Exception {
        Backend.get();
        Session.logout();
        // Uses the application context, so it can run before any activity exists.
        Context app = RuntimeEnvironment.getApplication();
        Session.login(app, phone);
        // Any value above 0 is bought as a product number; 0 leaves a plain login with no
        // membership.
        if (paidProduct > 0) {
            Session.buy(app, paidProduct);
        }
    }

    private void open(String phone, int paidProduct) throws Exception {
        login(phone, paidProduct);
        make = Robolectric.buildActivity(MakeActivity.class).setup().get();
        // The adapter appears only once the tags have arrived, and until then no row can be found
        // by position.
        Wait.until(() -> rows().getAdapter() != null);
        layout();
    }

    private RecyclerView rows() {
        return make.findViewById(R.id.rv_make);
    }

    private void layout() {
        ShadowLooper.idleMainLooper();
        // A fixed 1080 by 3000 box is tall enough for every tag row to be laid out and bound.
        rows().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows().layout(0, 0, 1080, 3000);
    }

    private RecyclerView chips(int row) {
        // Throws NullPointerException if that row has no bound holder, for example before
        // layout().
        return rows().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_item);
    }

    private List<String> labels(int row) {
        List<String> out = new ArrayList<>();
        // Counts laid-out chip views, which equals the choice count only while all chips fit in
        // the row.
        for (int i = 0; i < chips(row).getChildCount(); i++) {
            out.add(((TextView) chips(row).getChildAt(i)).getText().toString());
        }
        return out;
    }

    private void tap(int row, int chip) {
        chips(row).findViewHolderForAdapterPosition(chip).itemView.performClick();
        // Laying out again lets the rebound chips show the new selection before anything is read.
        layout();
    }

    private static void sleepUntil(long epochSecond) throws InterruptedException {
        // Reads System.currentTimeMillis, so it waits out real seconds until the given epoch
        // second, checking every 100 ms.
        while (System.currentTimeMillis() / 1000 < epochSecond) {
            Thread.sleep(100);
        }
    }

    @Test
    public void chosenTagsCreateAVideoWhoseProgressLeadsToMyVideos() throws Exception {
        open("13600000701", 1);
        assertEquals(View.GONE, make.findViewById(R.id.sk_load).getVisibility());
        // Each row shows its own tag's choices (one shared list would show the last row's in every row).
        assertEquals(List.of("爵士", "古典", "街舞"), labels(0));
        assertEquals(List.of("15秒", "30秒"), labels(1));
        List<VideoTags> tags = make.presenter.getViewModel().getTags();
        // Before any tap, the first choice of every row starts selected.
        assertTrue(tags.get(0).getChoiceList().get(0).isSelect() && tags.get(1).getChoiceList().get(0).isSelect());

        // Taps the third choice of row 0 and the second of row 1; only one choice per row stays
        // selected, so row 0 becomes false, false, true.
        tap(0, 2);
        tap(1, 1);
        assertEquals(List.of(false, false, true), tags.get(0).getChoiceList().stream().map(Choice::isSelect).toList());
        make.findViewById(R.id.tv_create).performClick();
        // The params hold the values of the tapped choices: 3 for the third dance choice and 30
        // for the second duration.
        assertEquals(Map.of("danceType", 3, "duration", 30), make.presenter.getViewModel().getParams());
        CreateVideoLoadDialog dialog = (CreateVideoLoadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(300, dialog.getWindow().getDecorView().getWidth()); // its layout's width, readable
        // endTime turns positive once the create request has answered; until then no percentage
        // can be computed.
        Wait.until(() -> make.presenter.endTime > 0);

        // The server predicts the end a few seconds on; the dialog refreshes its percentage every 10 s until then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String first = dialog.getBinding().thirdLabel.getText().toString();
        assertTrue(first.matches("\\d{1,2}%"));
        // Four real seconds past startTime followed by one 10 s refresh period must give a
        // strictly larger, two-digit percentage.
        sleepUntil(make.presenter.startTime + 4);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        String later = dialog.getBinding().thirdLabel.getText().toString();
        assertTrue(later.matches("\\d{2}%") && Integer.parseInt(later.replace("%", "")) > Integer.parseInt(first.replace("%", "")));
        // Once endTime has passed, the next refresh closes the dialog and starts MyVideoActivity.
        sleepUntil(make.presenter.endTime + 1);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(MyVideoActivity.class.getName(), shadowOf(make).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreExpandsATagAndAFailedCreateClosesTheDialogWithItsMessage() throws Exception {
        open("13600000702", 0); // not a member, no uses
        // No stand-in tag has over seven choices: the first one gets nine here.
        List<VideoTags> tags = make.presenter.getViewModel().getTags();
        // The cast allows appending to the list the view model itself holds, so showTabs
        // re-renders with the added choices.
        List<Choice> choices = (List<Choice>) tags.get(0).getChoiceList();
        // Values 4 to 9 add six choices, giving the first tag nine in all.
        for (int v = 4; v <= 9; v++) {
            choices.add(new Choice("", "舞" + v, v, false));
        }
        make.showTabs(tags);
        layout();
        // With more than seven choices the row shows seven plus a "more" chip at index 7; tapping
        // it expands the row to all nine without moving the selection off the first choice.
        assertEquals(8, labels(0).size());
        assertEquals("更多", labels(0).get(7));
        tap(0, 7);
        assertEquals(9, labels(0).size());
        assertTrue(choices.get(0).isSelect());

        // With no uses the create fails and the dialog closes with the server's message.
        make.findViewById(R.id.tv_create).performClick();
        CreateVideoLoadDialog dialog = (CreateVideoLoadDialog) ShadowDialog.getLatestDialog();
        Wait.until(() -> !dialog.isShowing());
        // The toast carries the message the server sent for the failed create.
        assertEquals("剩余次数不足，请充值", ShadowToast.getTextOfLatestToast());

        // Uses bought: "My videos" on the progress dialog opens the list at once.
        Session.buy(make, 4);
        make.findViewById(R.id.tv_create).performClick();
        // The same dialog instance is shown again, so the reference kept from the failed attempt
        // is still valid.
        assertTrue(dialog.isShowing());
        Wait.until(() -> make.presenter.endTime > 0);
        // secondLabel leaves at once, closing the dialog and starting MyVideoActivity without
        // waiting for endTime.
        dialog.getBinding().secondLabel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MyVideoActivity.class.getName(), shadowOf(make).getNextStartedActivity().getComponent().getClassName());
    }
}
