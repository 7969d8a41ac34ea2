/*
 * Robolectric tests that drive MainActivity's home feed the way a user would, then check what the
 * app shows, starts and reports. start() builds the activity, takes the HomePageFragment and waits
 * for the ViewPager2 to hold items. swipeUp, tapMake and page() act on that pager, so every test
 * calls start() before using them. The tests cover login and membership gates on swiping and
 * making, fetching one more video at the end of the list, and the update dialog's download,
 * permission and install steps. State shared across tests lives in UserInfo2.INSTANCE and in the
 * server from Backend.get(), which setUp resets and standin() reads by reflection.
 */
package com.eltatec.cn.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.fragment.VideoFragment;
import com.eltatec.cn.model.bean.HomePageVideo;
import com.eltatec.cn.model.bean.event.LoginStateEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import app.pay2.LoginDialog;
import app.pay2.UpdateDialog;
import app.pay2.VipDialog;
import ralleRia.UserInfo2;
import standin.StandinServer;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Set by start() and null before it, so every helper that reads main or home needs start() to
     * have run.
     */
    private MainActivity main;
    private HomePageFragment home;

    @Before
    public void setUp() throws Exception {
        // Unregisters every EventBus subscriber left by earlier tests before this test's activity
        // registers its own.
        VideoPageTest.clearBus();
        Backend.get();
        Session.logout();
        // Clears UserInfo2's first-show flag so each test starts from the same stored value.
        UserInfo2.INSTANCE.setFirstShow(false);
    }

    /** App start: the home tab is shown first; waits for its first videos. */
    private void start() {
        // setup() takes the activity through create, start and resume; fragment index 0 is taken
        // to be the home tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The feed loads asynchronously, so the helpers below are usable only once the adapter
        // exists and holds at least one item.
        Wait.until(() -> pager().getAdapter() != null && pager().getAdapter().getItemCount() > 0);
    }

    private ViewPager2 pager() {
        return (ViewPager2) home.getViewById(R.id.vp_video);
    }

    private List<HomePageVideo> videos() {
        return home.presenter.getRepository().getVideoList();
    }

    private VideoFragment page() {
        // Runs pending main-looper work first, so fragment transactions from a page change have
        // happened before the lookup by the "f" + current position tag.
        ShadowLooper.idleMainLooper();
        return (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("f" + pager().getCurrentItem());
    }

    /** A finger swipe up on the pager, towards the next video. */
    private void swipeUp() {
        // The ViewPager2's child at index 0 is its inner RecyclerView, which is the view that
        // handles the drag.
        View rv = pager().getChildAt(0);
        long t = SystemClock.uptimeMillis();
        int h = rv.getHeight();
        // With a height of 1000, the down is at y 950 and ten moves of 50 px every 20 ms reach y
        // 450. The up at 300 ms ends there too: a half-height upward drag that ViewPager2 settles
        // on the next page unless the app sends it back.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 50, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, h - 50 - i * h / 20f, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, h / 2f - 50, 0));
        // Lets the settle, and any dialog or load it triggers, run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private void tapMake() {
        home.getViewById(R.id.tv_make).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's own state (it offers no accessor for these). */
    @SuppressWarnings("unchecked")
    private static <T> T standin(String field) throws Exception {
        // Reads a private field of the StandinServer that Backend.get() returns; the cast to T is
        // unchecked, so a wrong type fails only where the value is used.
        Field f = StandinServer.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(Backend.get());
    }

    private void becomeMember(String phone) throws Exception {
        // Membership is paid for first and then arrives with the login, which is why buy precedes
        // login; status 1 marks a member.
        Session.buy(main, 1);
        Session.login(main, phone);
        assertEquals(1, UserInfo2.INSTANCE.getMemberStatus());
    }

    @Test
    public void loggedOutFeedShowsFreeVideosAndAsksLoginPastTheFirstAndToMake() {
        start();
        assertEquals(3, pager().getAdapter().getItemCount());
        VideoFragment first = page();
        // The first page is video 101 and shows its collect, download and share counts as
        // formatted from the server's data.
        assertEquals(101, first.videoData.getVideoId());
        assertEquals("1.5w", ((TextView) first.getView().findViewById(R.id.tv_collect)).getText().toString());
        assertEquals("1200", ((TextView) first.getView().findViewById(R.id.tv_download)).getText().toString());
        assertEquals("88", ((TextView) first.getView().findViewById(R.id.tv_share)).getText().toString());

        swipeUp();
        // Logged out, a swipe past the first video snaps back to index 0 and opens the login
        // dialog.
        assertEquals(0, pager().getCurrentItem());
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.dismiss();
        tapMake();
        // Tapping make shows the same LoginDialog instance again, not a new one, and starts no
        // activity.
        assertSame(login, ShadowDialog.getLatestDialog());
        assertTrue(login.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void memberFeedLoadsRandomVideosAndMoreAtTheEndAndGatesPastTheFifthWithoutMembership() throws Exception {
        String phone = "13600000501";
        start();
        // Logged in but not a member, make offers the VipDialog instead of starting MakeActivity.
        Session.login(main, phone);
        tapMake();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        becomeMember(phone);
        // Posting login state 0 makes the feed reload for the member; the wait below then reaches
        // four items.
        EventBus.getDefault().post(new LoginStateEvent(0)); // as LoginDialog does
        Wait.until(() -> pager().getAdapter().getItemCount() == 4); // 3 free ones stay, a random one joins
        tapMake();
        assertEquals(MakeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A member swipes freely; each time the last video is reached, one more is fetched.
        for (int i = 1; i <= 5; i++) {
            swipeUp();
            assertEquals(i, pager().getCurrentItem());
            // The list grows once its last item is shown. At i 1 and 2 there are still 4 items; at
            // i 3 the pager is on index 3 of 4, so a fetch makes 5. Then i 4 gives 6 and i 5 gives
            // 7, which is i + 2.
            int expected = Math.max(4, i + 2);
            Wait.until(() -> videos().size() == expected);
        }
        // After the fetches, the adapter count matches the repository list.
        assertEquals(videos().size(), pager().getAdapter().getItemCount());

        // Membership gone (as the store holds it after expiry): past the fifth video snaps back,
        // offers membership and reports the activation (again, should the answer come back mid-swipe).
        List<JsonObject> activations = standin("activations");
        // The count taken before the gated swipe, so only reports made by that swipe are counted.
        int reported = activations.size();
        UserInfo2.INSTANCE.setMemberStatus(0);
        // Jumps without animation to the fifth video (index 4), so the next swipe tries to go past
        // it.
        pager().setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        swipeUp();
        assertEquals(4, pager().getCurrentItem());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits for the presenter's loading flag to clear, so the report request has been recorded
        // before the list is read.
        Wait.until(() -> !home.presenter.loading);
        assertTrue(activations.size() > reported);
        JsonObject body = activations.get(activations.size() - 1);
        // Only the presence of the device keys is checked, not their values.
        assertTrue(body.has("androidId") && body.has("imei") && body.has("ua"));
    }

    /** App start while the server offers a new version at apkUrl; returns its update dialog. */
    private UpdateDialog startWithUpdate(String apkUrl) throws Exception {
        // Changes appConfig inside the server's data in place, so the app's start-up request sees
        // a new version, the given package URL and the id-verify switch on.
        JsonObject config = ((JsonObject) standin("data")).getAsJsonObject("appConfig");
        // A deep copy, so the restore below gets the values from before the changes that follow.
        JsonObject saved = config.deepCopy();
        config.addProperty("hasNewVersion", true);
        config.addProperty("packageDownloadUrl", apkUrl);
        config.addProperty("idVerifySwitch", true);
        // The local switches are set false here so the test can see the start-up data turn them
        // true.
        UserInfo2.INSTANCE.setAliPaySwitch(false);
        UserInfo2.INSTANCE.setWechatPaySwitch(false);
        UserInfo2.INSTANCE.setIdVerifySwitch(false);
        try {
            start();
            Wait.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        } finally {
            // Runs in finally, so the saved keys are written back even if start or the wait fails
            // and later tests see the server's earlier config.
            for (String key : saved.keySet()) config.add(key, saved.get(key));
        }
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUpdateWhosePackageIsMissingClosesWithoutInstalling() throws Exception {
        UpdateDialog update = startWithUpdate(Backend.get().getBaseUrl() + "media/missing.apk");
        // Tapping the button starts the download. A package URL the server does not have closes
        // the dialog, and no screen is started for a result.
        update.getBinding().titleText.performClick();
        Wait.until(() -> !update.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
    }

    @Test
    public void appStartStoresSwitchesAndUpdateDownloadsAndInstallsAfterPermission() throws Exception {
        UpdateDialog update = startWithUpdate(Backend.get().getBaseUrl() + "media/video-101.mp4");
        // These come true from the start-up data, since they were set false before start.
        assertTrue(UserInfo2.INSTANCE.getAliPaySwitch());
        assertTrue(UserInfo2.INSTANCE.getWechatPaySwitch());
        assertTrue(UserInfo2.INSTANCE.getIdVerifySwitch());

        assertEquals("立即更新", update.getBinding().titleText.getText().toString());
        update.getBinding().titleText.performClick();
        // While the download runs, the progress bar replaces the content.
        assertEquals(View.VISIBLE, update.getBinding().progressBar.getVisibility());
        assertEquals(View.GONE, update.getBinding().contentLayout.getVisibility());

        // Installing needs the unknown-sources permission first: its settings screen opens.
        Wait.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.eltatec.cn", settings.getDataString());
        assertEquals(100, update.getBinding().progressBar.getProgress());
        File apk = new File(update.apkPath);
        // The package here is the server's video file, whose contents name the served path.
        assertEquals("standin video video-101.mp4\n", new String(Files.readAllBytes(apk.toPath())));

        // Grants the install permission and gives the shadow package manager an activity for
        // ACTION_VIEW on the APK mime type, so the install intent has a target.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // Delivers RESULT_OK for the settings intent to main, which continues to the install: a
        // toast and an ACTION_VIEW intent.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("开始安装", ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed out through the app's FileProvider path under cache/apks with read
        // permission granted, not as a file URI.
        assertEquals("content://com.eltatec.cn.fileprovider/cache/apks/" + apk.getName(), install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
