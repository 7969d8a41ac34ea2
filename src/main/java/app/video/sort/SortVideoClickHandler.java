/*
 * Handles a tap on a video in the sort fragment's list, with the tapped view, a tab index and a
 * row position. It reads the UserInfo2 singleton. A logged-in user with member status 1 gets that
 * row's cover URL, video URL and id copied into the presenter's lazily built Bundle, and
 * VideoActivity starts with those extras. A logged-in user with any other status sees the VIP
 * dialog, and a logged-out user sees the login dialog. Each dialog is shown only when it is not
 * already showing, so repeated taps do not stack.
 */
package app.video.sort;

import app.crypto.AppUtils;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.SortVideo;

import app.pay2.LoginDialog;
import app.pay2.VipDialog;

import ralleRia.UserInfo2;

import app.video.SortFragmentPresenter;

import kotlin.Unit;

public final class SortVideoClickHandler extends Lambda implements Function3 {
    public final SortFragment fragment;

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // Generic Function3 bridge: it unboxes the two Number arguments and returns Unit, as
        // Kotlin function types require.
        invoke((View)o1, ((Number)o2).intValue(), ((Number)o3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int tabIndex, int position) {
        SortFragmentPresenter presenter = fragment.presenter;
        // getClass() fails with a NullPointerException here if the fragment has no presenter,
        // before any user check runs.
        presenter.getClass();
        UserInfo2 userInfo2 = UserInfo2.INSTANCE;
        if (userInfo2.isLogin()) {
            if (userInfo2.getMemberStatus() == 1) {
                ((Bundle) presenter.bundleLazy.getValue()).putString("videoCoverUrl", ((SortVideo.Row) presenter.getModel().getRows().get(position)).getVideoCoverUrl());
                ((Bundle) presenter.bundleLazy.getValue()).putString("videoUrl", ((SortVideo.Row) presenter.getModel().getRows().get(position)).getVideoUrl());
                ((Bundle) presenter.bundleLazy.getValue()).putInt("videoId", ((SortVideo.Row) presenter.getModel().getRows().get(position)).getVideoId());
                ((Bundle) presenter.bundleLazy.getValue()).putBoolean("video_remove_duplicates", false);
                // The same Bundle instance is reused on every tap, so each key is overwritten. The
                // position must index into getRows(); tabIndex is not used.
                AppUtils.startActivityWithExtras(VideoActivity.class, (Bundle) presenter.bundleLazy.getValue());
            } else {
                if (!((VipDialog) presenter.vipDialogLazy.getValue()).isShowing()) {
                    ((VipDialog) presenter.vipDialogLazy.getValue()).show();
                }
            }
        } else {
            if (!((LoginDialog) presenter.loginDialogLazy.getValue()).isShowing()) {
                ((LoginDialog) presenter.loginDialogLazy.getValue()).show();
            }
        }
    }

    public SortVideoClickHandler(SortFragment sortFragment) {
        // The 3 is the arity Lambda records, matching Function3.
        super(3);
        this.fragment = sortFragment;
    }
}
