/*
 * Robolectric tests of the app's first start. Accepting the agreement leads through the guide page
 * to MainActivity and its three tab fragments, while declining finishes the guide page. The test
 * object itself subscribes to EventBus for video play-state events during the tab switches and
 * records their states in playStates. UserInfo2 flags are set before each screen is built, so the
 * screens start in the wanted state.
 */
package com.eltatec.cn;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltatec.cn.activity.GuidePageActivity;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.fragment.MyFragment;
import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.event.VideoPlayStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.pay2.AgreementDialog;
import ralleRia.UserInfo2;
import testsupport.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Filled only while this object is registered on the bus: one entry per event, in arrival
     * order.
     */
    private final List<Integer> playStates = new ArrayList<>();

    @Subscribe
    public void onPlayState(VideoPlayStateEvent event) {
        playStates.add(event.getState());
    }

    @Test
    public void firstRunAcceptsAgreementAndReachesMainWithThreeTabs() {
        Backend.get();
        // Forces the first-run path, so the agreement dialog is shown.
        UserInfo2.INSTANCE.setFirst(true);
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        ((AgreementDialog) dialog).getBinding().titleText.performClick();
        // Accepting clears the first-run flag, so a later start skips the dialog.
        assertFalse(UserInfo2.INSTANCE.isFirst());

        guide.findViewById(R.id.tv_enter).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide page finishes after starting MainActivity, so it does not stay in the back
        // stack.
        assertTrue(guide.isFinishing());

        // Makes MainActivity show its fl_tips overlay when created.
        UserInfo2.INSTANCE.setFirstShow(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View tips = main.findViewById(R.id.fl_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // A lone ACTION_DOWN at (10, 10) is enough to hide the overlay; no UP event is sent.
        tips.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, tips.getVisibility());
        // Fragments are held in tab order: home, sort, my. All three are added, and switching only
        // hides and shows them.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomePageFragment);
        assertTrue(tabs.get(1) instanceof SortFragment);
        assertTrue(tabs.get(2) instanceof MyFragment);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(2).isHidden());

        // Registered only around the tab clicks, so playStates holds just the events of these two
        // switches.
        EventBus.getDefault().register(this);
        try {
            main.findViewById(R.id.tab_my).performClick();
            // Runs work posted by the first switch. The second click below is checked without
            // idling, so its effects must happen at once.
            ShadowLooper.idleMainLooper();
            assertFalse(tabs.get(2).isHidden());
            assertTrue(tabs.get(0).isHidden());
            assertEquals(2, UserInfo2.sequence);
            main.findViewById(R.id.tab_home).performClick();
            assertEquals(0, UserInfo2.sequence);
            // The two switches must post exactly two events, 1 then 0; an extra or missing post
            // fails here.
            assertEquals(List.of(1, 0), playStates);
        } finally {
            // The default bus is process-wide; unregistering even after a failed assertion keeps
            // this object from getting later tests' events.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void decliningTheAgreementClosesEveryActivity() {
        UserInfo2.INSTANCE.setFirst(true);
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        // Clicking detailText declines: the guide page finishes and the first-run flag stays set,
        // so the next start asks again.
        dialog.getBinding().detailText.performClick();
        assertTrue(guide.isFinishing());
        assertTrue(UserInfo2.INSTANCE.isFirst());
    }
}
