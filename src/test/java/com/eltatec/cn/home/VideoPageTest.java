/*
 * Robolectric tests for VideoFragment, both as feed pages inside MainActivity and alone inside
 * VideoActivity. They check playback across taps, tab switches and lifecycle steps, and releasing
 * the player on destroy. They also check the login and membership gates on collect, share and
 * download, the WeChat share request, and the storage-permission path that saves a download under
 * DCIM/video. start() sets controller, main, pager and page, and the helpers read those fields, so
 * feed tests call it first. clearBus is shared with HomeFeedTest because EventBus's default
 * instance outlives each test's activities.
 */
package com.eltatec.cn.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.activity.MainActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.fragment.VideoFragment;
import com.eltatec.cn.widget.IjkVideoView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.http.ShareHelper;
import app.pay2.LoginDialog;
import app.pay2.TipsDialog;
import app.pay2.VipDialog;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    /**
     * Each grant array passed alongside these permissions holds one entry per permission, in this
     * order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Kept so tests can step the activity through pause, resume, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager2 pager;
    private VideoFragment page;

    /** Earlier tests' activities are never destroyed: their pages would still answer this test's events. */
    @SuppressWarnings("unchecked")
    static void clearBus() throws Exception {
        // EventBus offers no way to list its subscribers, so its private typesBySubscriber map is
        // read by reflection.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from that same map;
        // iterating the live key set while it shrinks would throw ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Before
    public void setUp() throws Exception {
        clearBus();
        Backend.get();
        Session.logout();
        UserInfo2.INSTANCE.setFirstShow(false);
        // Every video the stand-in serves is a playable minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** App start on the home tab; the first video page of the feed. */
    private void start() {
        // setup() runs create, start and resume; the home fragment sits at index 0.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        pager = (ViewPager2) home.getViewById(R.id.vp_video);
        // The first page is created asynchronously once the feed arrives, so the wait comes before
        // the lookup by tag "f0".
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        page = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(0, pager.getCurrentItem());
    }

    private IjkVideoView video() {
        // Each call looks up the current page, so reassigning page retargets video() and tap().
        return page.getView().findViewById(R.id.video);
    }

    private void tap(int id) {
        page.getView().findViewById(id).performClick();
        // Runs queued main-looper work so the click's effects are visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** Buys a product (1 a month, 3 for ever) through the app's order call; the test pays it; the next login brings it. */
    private static void becomeMember(android.app.Activity activity, String phone, int productId) throws Exception {
        // Buying comes before login because the login response is what brings the membership;
        // status 1 is asserted afterwards.
        Session.buy(activity, productId);
        Session.login(activity, phone);
        assertEquals(1, UserInfo2.INSTANCE.getMemberStatus());
    }

    /** The tips dialog explains the storage request; its OK asks for the permissions (code 222). */
    private void acceptStorageTips(android.app.Activity activity) {
        // The latest dialog must be the TipsDialog; any other dialog fails the cast.
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("获取储存权限：是为了制作好的视频用户保存本地相册", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("确定", ((TextView) tips.findViewById(R.id.tv_sure)).getText().toString());
        tips.findViewById(R.id.tv_sure).performClick();
        // Robolectric records the request without answering it, so the permissions are granted
        // here and the caller then calls onRequestPermissionsResult itself.
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /** Waits for the download's toast; returns the saved file under DCIM/video, media-scanned. */
    private File downloaded() throws Exception {
        // The directory is listed before waiting for the toast, so the file must already exist
        // when this runs; the caller reads its contents only after the toast.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "video").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{13}\\.mp4"));
        Wait.until(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The media scanner was given exactly this one path.
        assertEquals(java.util.Set.of(files[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        return files[0];
    }

    @Test
    public void feedVideoPlaysOnTheHomeTabOnlyAndATapPausesIt() {
        start();
        // Playback starts asynchronously after prepare, which is immediate with the provider set
        // in setUp.
        Wait.until(() -> video().isPlaying());
        View pause = page.getView().findViewById(R.id.iv_pause);
        assertEquals(View.GONE, page.getView().findViewById(R.id.iv_cover).getVisibility());
        // A tap anywhere on the page toggles pause. The pause icon is VISIBLE while paused and
        // INVISIBLE, not GONE, while playing.
        tap(R.id.fl_all);
        assertFalse(video().isPlaying());
        assertEquals(View.VISIBLE, pause.getVisibility());
        tap(R.id.fl_all);
        assertTrue(video().isPlaying());
        assertEquals(View.INVISIBLE, pause.getVisibility());

        // Another tab pauses the feed (event 1); coming back resumes it (event 0).
        main.findViewById(R.id.tab_my).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video().isPlaying());
        // Leaving and reopening the app on another tab does not start the feed behind it.
        controller.pause().resume();
        // A lifecycle resume must not restart the feed while the My tab is shown.
        assertFalse(video().isPlaying());
        main.findViewById(R.id.tab_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(video().isPlaying());
        // On the home tab, a lifecycle pause stops playback and resume restarts it.
        controller.pause();
        assertFalse(video().isPlaying());
        controller.resume();
        assertTrue(video().isPlaying());
    }

    @Test
    public void leavingTheAppWhileTheFirstClipPreparesReleasesItsPlayer() {
        // A 30 s clip with 2 s of preparation, so the player is still preparing when the activity
        // is destroyed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 2_000));
        start();
        controller.pause().stop().destroy();
        // Idling 3 s lets the pending preparation finish after destroy; the test passes if nothing
        // throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void collectShareAndDownloadNeedLoginAndMembership() throws Exception {
        String phone = "13600000511";
        start();
        // Logged out, each of the three buttons opens the LoginDialog; it is dismissed so the next
        // tap can open its own.
        for (int id : new int[]{R.id.tv_collect, R.id.tv_download, R.id.tv_share}) {
            tap(id);
            LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
            assertTrue(login.isShowing());
            login.dismiss();
        }
        Session.login(main, phone);
        // Logged in without membership, collect and download open the VipDialog; share is left out
        // because membership does not gate it.
        for (int id : new int[]{R.id.tv_collect, R.id.tv_download}) {
            tap(id);
            VipDialog vip = (VipDialog) ShadowDialog.getLatestDialog();
            assertTrue(vip.isShowing());
            vip.dismiss();
        }

        // Share hands a video message for this page's URL to the WeChat API.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI saved = ShareHelper.api;
        // The proxy records sendReq and answers true for boolean methods and null for all others.
        // Any method with another primitive return type reached during share would fail on
        // unboxing.
        ShareHelper.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        try {
            tap(R.id.tv_share);
        } finally {
            // Restored in finally, so later tests get the previous API object even if the tap
            // throws.
            ShareHelper.api = saved;
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The recorded request must pass its own argument check, go to a chat session and carry
        // this page's video URL.
        assertTrue(req.checkArgs());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(page.videoData.getVideoUrl(), ((WXVideoObject) req.message.mediaObject).videoUrl);

        // Product 1 is bought here, after which collect toggles the mark on the server.
        becomeMember(main, phone, 1);
        // The toast order depends on the starting state: an unmarked video gives the collected
        // toast first and the cancelled one second, a marked one the reverse.
        boolean marked = page.videoData.isMarked();
        tap(R.id.tv_collect);
        Wait.until(() -> (marked ? "已取消收藏" : "已收藏").equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.tv_collect);
        Wait.until(() -> (marked ? "已收藏" : "已取消收藏").equals(ShadowToast.getTextOfLatestToast()));

        // On the second video, download asks for storage first; the granted result (MainActivity,
        // code 222) resumes it for the video shown, not for the page the pager keeps behind it.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // The jump had no animation, so the pager is already on index 1; page now points at the
        // "f1" fragment so tap() hits the second video.
        page = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        tap(R.id.tv_download);
        acceptStorageTips(main);
        // The grant is delivered to MainActivity, not to the fragment; the saved file's contents
        // must name the id of page f1's video.
        main.onRequestPermissionsResult(222, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File file = downloaded();
        assertEquals("standin video video-" + page.videoData.getVideoId() + ".mp4\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void videoPageChangesFaceOnlyForLargeVipsRemovesDuplicatesAndDownloads() throws Exception {
        String url = Backend.get().getBaseUrl() + "media/video-104.mp4";
        UserInfo2.sequence = 2;
        // The extras give the video's URL, cover, id and size; the no-size case below shows that
        // change-face depends on the width.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("videoUrl", url).putExtra("videoCoverUrl", "").putExtra("videoId", 104)
                .putExtra("width", 1080).putExtra("height", 1920);
        // No URL: the toast; not a member: the VIP dialog and no change-face.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // This first activity was built without extras, so it has no URL and download only shows a
        // toast.
        activity.findCachedView(R.id.tv_download).performClick();
        assertEquals("视频地址获取失败，请退出页面刷新列表后重新进入下载！", ShadowToast.getTextOfLatestToast());
        activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        Session.login(activity, "13600000512");
        // Logged in but not a member, change-face is hidden and download opens the VipDialog.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_change_face).getVisibility());
        activity.findCachedView(R.id.tv_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // Product 3 is bought, so the activities built after this see a member.
        becomeMember(activity, "13600000512", 3);

        ActivityController<VideoActivity> shown = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        activity = shown.get();
        // VideoActivity holds a single VideoFragment under the tag "video"; in that mode ll_more
        // is hidden.
        VideoFragment single = (VideoFragment) activity.getSupportFragmentManager().findFragmentByTag("video");
        assertEquals(View.GONE, single.getView().findViewById(R.id.ll_more).getVisibility());
        Wait.until(() -> ((IjkVideoView) single.getView().findViewById(R.id.video)).isPlaying());
        // Opened from another tab than home, it plays on when the app comes back.
        shown.pause().resume();
        // Unlike the feed behind another tab, this page plays on after a pause and resume.
        assertTrue(((IjkVideoView) single.getView().findViewById(R.id.video)).isPlaying());
        assertEquals(View.INVISIBLE, single.getView().findViewById(R.id.iv_pause).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_remove_duplicates).getVisibility());

        // Remove-duplicates opens VideoEditActivity with the same URL.
        activity.findViewById(R.id.tv_remove_duplicates).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(url, edit.getStringExtra("videoUrl"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_change_face).getVisibility());
        // Change-face passes the URL and height on to DeepFaceActivity and finishes this activity.
        activity.findViewById(R.id.tv_change_face).performClick();
        Intent face = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(url, face.getStringExtra("videoUrl"));
        assertEquals(1920, face.getIntExtra("height", 0));
        assertTrue(activity.isFinishing());

        // vipLevel 4, or no size, hides change-face; a generated video hides remove-duplicates.
        UserInfo2.INSTANCE.setVipLevel(4);
        activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_change_face).getVisibility());
        // Logging in again reloads the level from the server, undoing the local setVipLevel(4)
        // before the next cases.
        Session.login(activity, "13600000512"); // the server's vipLevel 5 again
        // A copy of the intent without width and with video_remove_duplicates false; each change
        // is expected to hide one of the two buttons.
        Intent noSize = new Intent(intent).putExtra("video_remove_duplicates", false);
        noSize.removeExtra("width");
        activity = Robolectric.buildActivity(VideoActivity.class, noSize).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_change_face).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_remove_duplicates).getVisibility());

        // A member downloads after the permission.
        activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // A fresh activity for the member after the level was restored; download goes through the
        // storage tips and the permission result, then saves video 104.
        activity.findCachedView(R.id.tv_download).performClick();
        acceptStorageTips(activity);
        activity.onRequestPermissionsResult(222, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("standin video video-104.mp4\n", new String(Files.readAllBytes(downloaded().toPath())));
    }
}
