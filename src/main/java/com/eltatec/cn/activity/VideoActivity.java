/*
 * Plays one video in a VideoFragment and offers actions on it: a download through DownloadHolder,
 * or opening DeepFaceActivity or VideoEditActivity. reset copies the video's cover URL, URL, id,
 * size and a remove-duplicates flag from the intent into fields, adds the fragment and sets which
 * action buttons are visible. onClickId later reads those same fields. onRequestPermissionsResult
 * starts the download once DownloadHolder reports storage permission, and onDestroy removes the
 * fragment before the activity is torn down.
 */
package com.eltatec.cn.activity;

import app.crypto.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.fragment.VideoFragment;
import com.eltatec.cn.model.bean.HomePageVideo;

import java.util.LinkedHashMap;

import app.base.job.SoftRefHolder;

import ralleRia.UserInfo2;

import app.video.DownloadHolder;

/**
 * Description: 视频播放页面
 */
public final class VideoActivity extends BaseActivity {
    public final DownloadHolder presenter;

    public VideoActivity() {
        viewCache = new LinkedHashMap<>();
        presenter = new DownloadHolder(this);
        videoCoverUrl = "";
        videoUrl = "";
    }

    // 页面布局资源
    @Override
    public final int getLayoutId() {
        return 2131427366;
    }

    @Override
    public final void onClickId(Integer num) {
        // The ids are checked in order, and the first match returns.
        if (num != null && num.intValue() == R.id.ib_back) {
            finish();
            return;
        }
        if (num != null && num.intValue() == R.id.tv_change_face) {
            // reset stores an empty URL when the extra is missing; in that case the face-change
            // action stops with a toast.
            if (TextUtils.isEmpty(videoUrl)) {
                showToast("视频地址获取失败，请退出页面刷新列表后重新进入下载！");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("videoCoverUrl", videoCoverUrl);
            bundle.putString("videoUrl", videoUrl);
            bundle.putInt("videoId", videoId);
            bundle.putInt("height", height);
            bundle.putInt("width", width);
            // The five values go to DeepFaceActivity and this page is finished, so back navigation
            // from there does not return here.
            AppUtils.startActivity(DeepFaceActivity.class, bundle);
            finish();
            return;
        }
        if (num != null && num.intValue() == R.id.tv_download) {
            if (TextUtils.isEmpty(videoUrl)) {
                showToast("视频地址获取失败，请退出页面刷新列表后重新进入下载！");
            } else {
                this.presenter.downloadVideo(videoUrl);
            }
            return;
        }
        if (num != null && num.intValue() == R.id.tv_remove_duplicates) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            // Only videoUrl is forwarded, and this page stays open underneath.
            AppUtils.startActivity(VideoEditActivity.class, bundle);
        }
    }

    @Override
    public final SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public final void refresh() {
        setClickListeners((TextView) findCachedView(R.id.tv_download), (TextView) findCachedView(R.id.tv_change_face), (TextView) findCachedView(R.id.tv_remove_duplicates), (ImageButton) findCachedView(R.id.ib_back));
    }

    public String videoCoverUrl;
    public String videoUrl;
    public boolean removeDuplicates;
    public int height;
    public int width;

    @Override
    public final void reset() {
        String stringExtra = getIntent().getStringExtra("videoCoverUrl");
        if (stringExtra == null) {
            stringExtra = "";
        }
        videoCoverUrl = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("videoUrl");
        this.videoUrl = stringExtra2 != null ? stringExtra2 : "";
        // The flag defaults to true, so tv_remove_duplicates is shown unless the intent explicitly
        // sets it to false.
        this.removeDuplicates = getIntent().getBooleanExtra("video_remove_duplicates", true);
        this.height = getIntent().getIntExtra("height", 0);
        this.width = getIntent().getIntExtra("width", 0);
        int intExtra = getIntent().getIntExtra("videoId", 0);
        this.videoId = intExtra;
        // Only the cover URL, id and URL come from the intent; the remaining HomePageVideo
        // arguments are fixed zeros and false.
        this.videoFragment = VideoFragment.Companion.newInstance(new HomePageVideo(0, 0, 0, 0, this.videoCoverUrl, intExtra, this.videoUrl, 0, false), true);
        // commitAllowingStateLoss lets the add go through even if the activity's state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, this.videoFragment, "video").commitAllowingStateLoss();
        // The face-change button needs both dimensions non-zero and a vip level above 4. For
        // example, height 720, width 1280 and level 5 give 0 (VISIBLE), while level 4 gives 8
        // (GONE).
        if (this.height != 0 && this.width != 0) {
            TextView tv_change_face = (TextView) findCachedView(R.id.tv_change_face);
            Intrinsics.checkNotNullExpressionValue(tv_change_face, "tv_change_face");
            UserInfo2 userInfo2 = UserInfo2.INSTANCE;
            userInfo2.getClass();
            tv_change_face.setVisibility(userInfo2.getVipLevel() <= 4 ? 8 : 0);
        } else {
            TextView tv_change_face2 = (TextView) findCachedView(R.id.tv_change_face);
            Intrinsics.checkNotNullExpressionValue(tv_change_face2, "tv_change_face");
            // A zero height or width hides the button regardless of the vip level.
            tv_change_face2.setVisibility(8);
        }
        TextView tv_remove_duplicates = (TextView) findCachedView(R.id.tv_remove_duplicates);
        Intrinsics.checkNotNullExpressionValue(tv_remove_duplicates, "tv_remove_duplicates");
        tv_remove_duplicates.setVisibility(this.removeDuplicates ? 0 : 8);
    }

    public VideoFragment videoFragment;
    public int videoId;

    @Override
    public final void onDestroy() {
        if (this.videoFragment != null) {
            // commitNowAllowingStateLoss removes the fragment synchronously, so it is gone before
            // super.onDestroy runs.
            getSupportFragmentManager().beginTransaction().remove(this.videoFragment).commitNowAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // The request code and grant results are not read; the presenter's own permission check
        // decides whether the download starts.
        if (this.presenter.hasStoragePermissions()) {
            if (TextUtils.isEmpty(this.videoUrl)) {
                showToast("视频地址获取失败，请退出页面刷新列表后重新进入下载！");
                return;
            }
            this.presenter.downloadVideo(this.videoUrl);
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    public LinkedHashMap viewCache;

    /**
     * Non-null views are cached by id; an id that finds nothing is looked up again on each call.
     */
    public final View findCachedView(int i) {
        View cachedView = (View) viewCache.get(Integer.valueOf(i));
        if (cachedView == null) {
            cachedView = findViewById(i);
            if (cachedView != null) {
                viewCache.put(i, cachedView);
            }
            else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
