/*
 * Robolectric tests of the face-change flow around DeepFaceActivity. The flow covers opening it
 * from the video page, asking storage or camera permission before the album or TakeCameraActivity,
 * and taking a photo with CameraX. It also covers compressing and uploading an album photo, and
 * starting a fusion task that is polled until its video opens in VideoActivity. The tests run
 * against the backend from testsupport.Backend, whose base URL serves the media files, with
 * Session doing login and purchase. Every test starts logged out with no stored face, and any
 * media source plays as a 60-second video. Network failure and a failing picture read are checked
 * as well.
 */
package com.eltatec.cn.face;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageCapture;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.activity.TakeCameraActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.widget.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.camera.CameraController;
import app.pay2.SelectFaceImgDialog;
import app.video.DeepFacePresenter;
import ralleRia.UserInfo2;
import testsupport.Backend;
import testsupport.Session;
import testsupport.Wait;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepFaceTest {
    private static final String PHONE = "13900000808";
    /**
     * The two storage permissions of the album path, in the order the request must list them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built from the backend's base URL, so the player loads the test video from the running
     * backend.
     */
    private final String video = Backend.get().getBaseUrl() + "media/video-101.mp4";

    @Before
    public void setUp() {
        // Every test starts logged out; the second part of the failure test relies on this for the
        // login-expired answer.
        Session.logout();
        // An empty avatar means no stored face, so the make button opens the face picker instead
        // of making.
        UserInfo2.INSTANCE.setAvatarUrl("");
        // MediaInfo(60_000, 0) makes every source a 60 s video with no preparation delay, so the
        // player prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** A video of the stand-in (720x1280) as the video page gets it and its change-face button sends it on. */
    private Intent videoIntent(Class<?> screen) {
        // The width and height 720 by 1280 are what the player's layout size is checked against.
        return new Intent(app, screen).putExtra("videoUrl", video).putExtra("videoCoverUrl", "")
                .putExtra("videoId", 101).putExtra("width", 720).putExtra("height", 1280);
    }

    private DeepFaceActivity deepFace() {
        // setup() runs create, start, resume and visible, so the page is on screen when returned.
        return Robolectric.buildActivity(DeepFaceActivity.class, videoIntent(DeepFaceActivity.class)).setup().get();
    }

    /** A forever-VIP member (vipLevel 5): an order paid on the stand-in, then a fresh login. */
    private void loginAsForeverVip() throws Exception {
        Session.login(app, PHONE);
        Session.buy(app, 3);
        // The second login reloads the member data after the purchase, which is where the vipLevel
        // 5 checked by the tests comes from.
        Session.login(app, PHONE);
    }

    private static File photo(File file, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Fixed seed 8 gives the same picture bytes on every run.
        Random random = new Random(8);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Random noise barely compresses: 400 x 400 pixels x 3 random bytes is about 480
                // KB of data, so the PNG stays above the 100 KB the album test needs.
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static CameraCharacteristics lens(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // Both cameras the tests add are LIMITED, backward-compatible lenses with sensor
        // orientation 270; only the facing differs.
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // 0x21 is the HAL's BLOB format, which the map reports as JPEG.
        for (int format : new int[]{0x21, ImageFormat.YUV_420_888, ImageFormat.PRIVATE}) {
            // Every listed format offers the same two sizes, 640x480 and 320x240.
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        return characteristics;
    }

    @Test
    public void changeFaceFromTheVideoPagePlaysTheVideoAndShowsTheStoredFace() throws Exception {
        loginAsForeverVip();
        // With vipLevel 5, the video page is expected to show the change-face button.
        assertEquals(5, UserInfo2.INSTANCE.getVipLevel());
        // A stored face, so DeepFaceActivity is expected to show iv_user.
        UserInfo2.INSTANCE.setAvatarUrl(Backend.get().getBaseUrl() + "media/cover-avatar.png");
        VideoActivity videoPage = Robolectric.buildActivity(VideoActivity.class, videoIntent(VideoActivity.class)).setup().get();
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.tv_change_face).getVisibility());
        videoPage.findViewById(R.id.tv_change_face).performClick();
        // The intent the video page started, carrying the extras DeepFaceActivity gets in real
        // use.
        Intent intent = shadowOf(videoPage).getNextStartedActivity();

        DeepFaceActivity activity = Robolectric.buildActivity(DeepFaceActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_user).getVisibility());
        IjkVideoView player = activity.findViewById(R.id.video);
        // Playback can start because setUp makes every source prepare at once.
        Wait.until(player::isPlaying);
        // Once prepared the view is sized to the screen width at the video's 720:1280.
        ShadowLooper.idleMainLooper();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, player.getLayoutParams().width);
        // Multiplying first matters: a 320 px wide screen gives 320 * 1280 / 720 = 568 with
        // integer division. Dividing 1280 / 720 first would give 1, and so 320.
        assertEquals(width * 1280 / 720, player.getLayoutParams().height);
    }

    /** The user allows the requested permissions: the answer comes back as the system sends it. */
    private void grant(ShadowActivity shadow, String[] permissions) {
        // The runtime permission dialog arrives as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        // Granted in the application first, so later permission checks also see the grant.
        shadowOf(app).grantPermissions(permissions);
        // new int[n] holds zeros, and 0 is PERMISSION_GRANTED, so every requested name is reported
        // as allowed.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]));
    }

    @Test
    public void choosingAFaceAsksForPermissionsThenOpensTheAlbumOrTheCamera() {
        DeepFaceActivity activity = deepFace();
        // No face is stored, so the make button opens the face picker.
        activity.findViewById(R.id.tv_make).performClick();
        SelectFaceImgDialog picker = (SelectFaceImgDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(300, picker.getWindow().getDecorView().getWidth()); // its layout's width, readable
        ShadowActivity shadow = shadowOf(activity);

        // confirmText leads to the album: storage permission is asked first, with request code
        // 223.
        picker.getBinding().confirmText.performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(223, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        grant(shadow, STORAGE);
        // Only after the grant does the album open, with ACTION_PICK and request code 10086.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(10086, album.requestCode);

        // titleText leads to the camera: permission request 222, then TakeCameraActivity with
        // request 10088.
        picker.getBinding().titleText.performClick();
        asked = shadow.getLastRequestedPermission();
        assertEquals(222, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Grants exactly what was asked, whatever else came along with CAMERA.
        grant(shadow, asked.requestedPermissions);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(TakeCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(10088, camera.requestCode);
        // The photo path is a file under the cache dir whose name starts with IMG-; the
        // failing-read test checks that no such file is left behind.
        assertTrue(camera.intent.getStringExtra("path").startsWith(activity.getCacheDir().getAbsolutePath() + "/IMG-"));
    }

    /**
     * CameraX binds and opens the host's camera, but Robolectric's capture session sends no capture
     * results or frames, so a taken picture never completes: the saved callback CameraX would call is
     * called here.
     */
    @Test
    public void takeCameraOpensTheFrontLensSwitchesLensAndHandsBackThePhotoPath() {
        CameraManager manager = app.getSystemService(CameraManager.class);
        // With only a back lens, the page shows its camera-unavailable toast, asserted by its
        // exact text.
        shadowOf(manager).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
        String path = new File(app.getCacheDir(), "IMG-1.jpg").getAbsolutePath();
        Intent intent = new Intent(app, TakeCameraActivity.class).putExtra("path", path);
        Robolectric.buildActivity(TakeCameraActivity.class, intent).setup();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("相机不可用，请使用系统相机或从相册中选择照片", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        // A second activity on the same intent, now with a front lens present, which the page is
        // expected to open first.
        TakeCameraActivity activity = Robolectric.buildActivity(TakeCameraActivity.class, intent).setup().get();
        CameraController camera = activity.cameraHelper;
        // cameraHelper.camera is set once CameraX has bound; the OPEN state means the device was
        // actually opened.
        Wait.until(() -> camera.camera != null && camera.camera.getCameraInfo().getCameraState().getValue().getType() == CameraState.Type.OPEN);
        assertEquals(CameraSelector.LENS_FACING_FRONT, camera.camera.getCameraInfo().getLensFacing());
        // Switching rebinds to the back lens, and the wait lasts until that camera is open again.
        activity.findViewById(R.id.rf_iv_camera_change).performClick();
        Wait.until(() -> camera.camera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_BACK
                && camera.camera.getCameraInfo().getCameraState().getValue().getType() == CameraState.Type.OPEN);

        activity.findViewById(R.id.rf_iv_take).performClick();
        // OutputFileResults(null) carries no saved URI; the returned path is the intent's path
        // extra, as the assertions below show.
        activity.onImageSaved(new ImageCapture.OutputFileResults(null));
        // Runs the finish and the result that the callback posted.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(path, shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    /** Add face, album: the album hands back the picture at uri. */
    private DeepFaceActivity pickFromAlbum(Uri uri) {
        // Granted up front, so the album intent is the next activity started for result, with no
        // permission request before it.
        shadowOf(app).grantPermissions(STORAGE);
        DeepFaceActivity activity = deepFace();
        activity.findViewById(R.id.iv_add).performClick();
        ((SelectFaceImgDialog) ShadowDialog.getLatestDialog()).getBinding().confirmText.performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();

        // The picked picture comes back as the result's data URI, as an album would send it.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return activity;
    }

    @Test
    public void albumPhotoIsCompressedUploadedAndBecomesTheFace() throws Exception {
        File original = photo(new File(app.getCacheDir(), "album.png"), 400);
        // Over 100 KB, so the page's compression has something to shrink.
        assertTrue(original.length() > 100 * 1024);
        Uri uri = Uri.parse("content://media/external/images/media/8");
        // The content resolver answers this URI with the file's bytes through a single stream that
        // can be read only once.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(original));
        DeepFaceActivity activity = pickFromAlbum(uri);
        // A non-empty avatar URL marks the upload as done.
        Wait.until(() -> !UserInfo2.INSTANCE.getAvatarUrl().isEmpty());
        DeepFacePresenter presenter = (DeepFacePresenter) activity.getPresenter();
        assertFalse(presenter.getLoadingDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_user).getVisibility());
        // The stand-in now serves the upload: a JPEG, smaller than the picked picture.
        ByteArrayOutputStream uploaded = new ByteArrayOutputStream();
        try (InputStream in = new URL(UserInfo2.INSTANCE.getAvatarUrl()).openStream()) {
            in.transferTo(uploaded);
        }
        byte[] bytes = uploaded.toByteArray();
        // Bytes FF D8 open every JPEG file, so the PNG was re-encoded before upload.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertTrue(bytes.length < original.length());
    }

    @Test
    public void anAlbumPhotoWhoseReadingFailsIsNotUploaded() throws Exception {
        byte[] picture = Files.readAllBytes(photo(new File(app.getCacheDir(), "album.png"), 400).toPath());
        Uri uri = Uri.parse("content://media/external/images/media/9");
        // the picture's provider fails after its first 64 KB
        shadowOf(app.getContentResolver()).registerInputStream(uri, new SequenceInputStream(
                new ByteArrayInputStream(picture, 0, 65536), new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("read failed");
                    }
                }));
        DeepFaceActivity activity = pickFromAlbum(uri);
        // Advances the main looper clock by one second, running whatever was posted in that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No IMG- file is left in the cache dir after the failed read, and the avatar stays empty,
        // so nothing was uploaded.
        assertEquals(0, app.getCacheDir().listFiles((dir, name) -> name.startsWith("IMG-")).length);
        assertEquals("", UserInfo2.INSTANCE.getAvatarUrl());
    }

    @Test
    public void makeStartsTheFusionTaskPollsEveryFiveSecondsAndOpensTheResult() throws Exception {
        loginAsForeverVip();
        UserInfo2.INSTANCE.setAvatarUrl(Backend.get().getBaseUrl() + "media/cover-avatar.png");
        DeepFaceActivity activity = deepFace();
        DeepFacePresenter presenter = (DeepFacePresenter) activity.getPresenter();
        activity.findViewById(R.id.tv_make).performClick();
        assertTrue(presenter.getLoadingDialog().isShowing());
        // The task ID is set once the make request is answered; polling is timed from then.
        Wait.until(() -> !presenter.taskId.isEmpty());

        TextView content = presenter.getLoadingDialog().findViewById(R.id.tv_content);
        // At 4.9 s the first poll has not run and is still queued on the handler.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(presenter.handler.hasCallbacks(presenter.retryTask));
        // 100 ms more reaches 5.0 s, so the first poll runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The first answer has no video yet: the dialog says so and the next poll is 5 s away.
        Wait.until(() -> "正在制作中请不要离开此页面".equals(content.getText().toString()));
        assertTrue(presenter.handler.hasCallbacks(presenter.retryTask));
        // No video yet, so no activity has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The next 5 s run the second poll, whose answer carries the video.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Wait.until(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), result.getComponent().getClassName());
        // The started video is a fusion file under /media/, for example .../media/fusion-17.mp4.
        assertTrue(result.getStringExtra("videoUrl").matches(".*/media/fusion-\\d+\\.mp4"));
        assertFalse(presenter.getLoadingDialog().isShowing());
    }

    @Test
    public void failedTempKeyOrMakeClosesTheLoadingDialogWithAToast() throws Exception {
        // The camera's photo comes back while the server is unreachable: no temp key.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]);
        DeepFaceActivity activity = deepFace();
        DeepFacePresenter presenter = (DeepFacePresenter) activity.getPresenter();
        activity.findViewById(R.id.iv_add).performClick();
        ((SelectFaceImgDialog) ShadowDialog.getLatestDialog()).getBinding().titleText.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The path the page chose; the picture written there acts as the camera's photo.
        String path = camera.intent.getStringExtra("path");
        // A 64 x 64 picture keeps the compression step short.
        photo(new File(path), 64);
        // Stops the backend so the next request fails.
        Backend.get().stop();
        try {
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
            Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restarted in finally, so the rest of this test and later tests have a backend even
            // if the wait fails.
            Backend.get().start();
        }
        // The latest dialog is still the loading dialog, so no other dialog was shown, and it has
        // been closed.
        assertSame(presenter.getLoadingDialog(), ShadowDialog.getLatestDialog());
        assertFalse(presenter.getLoadingDialog().isShowing());
        assertEquals("", UserInfo2.INSTANCE.getAvatarUrl());

        // Making while logged out: the server's login-expired answer.
        ShadowToast.reset();
        // The reset above lets the wait below see only a new toast; the stored face makes the make
        // button send a task request.
        UserInfo2.INSTANCE.setAvatarUrl(Backend.get().getBaseUrl() + "media/cover-avatar.png");
        // A fresh page on the session left logged out by setUp.
        activity = deepFace();
        DeepFacePresenter makePresenter = (DeepFacePresenter) activity.getPresenter();
        activity.findViewById(R.id.tv_make).performClick();
        assertTrue(makePresenter.getLoadingDialog().isShowing());
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录过期请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(makePresenter.getLoadingDialog().isShowing());
        // No task ID was kept, so no polling starts.
        assertEquals("", makePresenter.taskId);
    }
}
