/*
 * Backs the "my account" screen: refresh() collects thirteen views from the layout, hands them to
 * the base class's click wiring and registers with EventBus, and each click comes back through
 * onClickId as a view id. Most click paths first check UserInfo2's login state and then either
 * open an activity or ask MinePresenter for a login, log-off or log-out dialog. User info is
 * reloaded on resume, when the fragment is shown again, and on login-state events. View lookups go
 * through getCachedView, whose map is emptied when the view hierarchy is destroyed, and the
 * EventBus registration made in refresh() is undone in onDestroy().
 */
package com.eltatec.cn.fragment;

import app.crypto.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import drawable.DrawableFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;
import app.pay2.PcDialog;
import app.pay2.TipsDialog;
import app.base.job.SoftRefHolder;
import app.video.MinePresenter;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.AboutActivity;
import com.eltatec.cn.activity.FeedbackActivity;
import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.activity.VipActivity;
import com.eltatec.cn.activity.WebActivity;
import com.eltatec.cn.activity.X5WebViewActivity;
import com.eltatec.cn.application.MyApplication;
import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.model.bean.event.LoginStateEvent;

import java.util.LinkedHashMap;

import ralleRia.UserInfo2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe: 我的
 */
public final class MyFragment extends BaseFragment {
    /**
     * Built with this fragment, so click handlers can read the fragment back from the presenter's
     * ref and cast it to MyFragment.
     */
    public final MinePresenter presenter = new MinePresenter(this);
    /**
     * Holds views by their boxed Integer id and only lives as long as one view hierarchy;
     * onDestroyView clears it.
     */
    public LinkedHashMap viewCache;

    public MyFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return 2131427399;
    }

    @Override
    public final void refresh() {
        // The array length must equal the thirteen slots filled below (indices 0 to 12), or
        // setClickListeners would receive a null entry.
        View[] views = new View[13];
        TextView textView = (TextView) this.getCachedView(R.id.tv_pc);
        // Throws if getCachedView returned null, so refresh() only works once the fragment's view
        // exists.
        Intrinsics.checkNotNullExpressionValue(textView, "tv_pc");
        views[0] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_vip);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_vip");
        views[1] = (View) textView;
        ImageView userIcon = (ImageView) this.getCachedView(R.id.iv_user);
        Intrinsics.checkNotNullExpressionValue(userIcon, "iv_user");
        views[2] = (View) userIcon;
        FrameLayout videoFrame = (FrameLayout) this.getCachedView(R.id.fl_video);
        Intrinsics.checkNotNullExpressionValue(videoFrame, "fl_video");
        views[3] = (View) videoFrame;
        textView = (TextView) this.getCachedView(R.id.tv_logout);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_logout");
        views[4] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_logoff);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_logoff");
        views[5] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_ys);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_ys");
        views[6] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_yh);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_yh");
        views[7] = (View) textView;
        FrameLayout collectFrame = (FrameLayout) this.getCachedView(R.id.fl_collect);
        Intrinsics.checkNotNullExpressionValue(collectFrame, "fl_collect");
        views[8] = (View) collectFrame;
        textView = (TextView) this.getCachedView(R.id.tv_service);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_service");
        views[9] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_feedback);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_feedback");
        views[10] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_about);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_about");
        views[11] = (View) textView;
        textView = (TextView) this.getCachedView(R.id.tv_promotion);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_promotion");
        views[12] = (View) textView;
        this.setClickListeners(views);
        // The subscription started here is what lets subscribeFun receive LoginStateEvent; it
        // stays until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onClickId(Integer i) {
        // A null id matches no branch, so the click is ignored.
        if (i != null && i == R.id.tv_pc) {
            MinePresenter minePresenter = this.presenter;
            if (!UserInfo2.INSTANCE.isLogin()) {
                minePresenter.showLoginDialog();
            } else if (UserInfo2.INSTANCE.getVipLevel() < 4) {
                AppUtils.startActivity(VipActivity.class);
            } else {
                // The fragment is fetched back from the presenter's reference; if it has already
                // been released, checkNotNull throws NullPointerException.
                Object view = minePresenter.ref.get();
                Intrinsics.checkNotNull(view);
                FragmentActivity activity = ((MyFragment) view).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "mView.get()!!.requireActivity()");
                new PcDialog(activity).show();
            }
        } else if (i != null && i == R.id.tv_vip) {
            if (UserInfo2.INSTANCE.isLogin()) {
                AppUtils.startActivity(VipActivity.class);
            } else {
                this.presenter.showLoginDialog();
            }
        } else if (i != null && i == R.id.fl_video) {
            if (UserInfo2.INSTANCE.isLogin()) {
                AppUtils.startActivity(MyVideoActivity.class);
            } else {
                this.presenter.showLoginDialog();
            }
        } else if (i != null && i == R.id.iv_user) {
            // Tapping the avatar always asks the presenter for the login dialog, whatever the
            // login state.
            this.presenter.showLoginDialog();
        } else if (i != null && i == R.id.tv_logoff) {
            MinePresenter minePresenter = this.presenter;
            if (UserInfo2.INSTANCE.isLogin()) {
                // The text is set before the dialog is shown, and show() is skipped when it is
                // already visible, so repeated taps don't stack dialogs. Logged-out users get no
                // response.
                TipsDialog dialog = (TipsDialog) minePresenter.logoffDialog.getValue();
                dialog.tipsText = "账户注销后，账号会员将会清空。请确认后再注销。";
                if (!((TipsDialog) minePresenter.logoffDialog.getValue()).isShowing()) {
                    ((TipsDialog) minePresenter.logoffDialog.getValue()).show();
                }
            }
        } else if (i != null && i == R.id.tv_logout) {
            MinePresenter minePresenter = this.presenter;
            if (UserInfo2.INSTANCE.isLogin()) {
                TipsDialog dialog = (TipsDialog) minePresenter.logoutDialog.getValue();
                dialog.tipsText = "确定要退出登录吗？";
                if (!((TipsDialog) minePresenter.logoutDialog.getValue()).isShowing()) {
                    ((TipsDialog) minePresenter.logoutDialog.getValue()).show();
                }
            }
        } else if (i != null && i == R.id.tv_ys) {
            // The document address is passed as the activity's tag; no login is needed.
            AppUtils.startActivityWithTag(WebActivity.class,
                    "https://www.docs.example/doc/privacy.html");
        } else if (i != null && i == R.id.tv_yh) {
            AppUtils.startActivityWithTag(WebActivity.class,
                    "https://www.docs.example/doc/agreement.html");
        } else if (i != null && i == R.id.fl_collect) {
            if (UserInfo2.INSTANCE.isLogin()) {
                Activity currentActivity = MyApplication.currentActivity;
                Intent intent = new Intent(currentActivity, MyVideoActivity.class);
                // The extra TAG = 1 is what sets this entry apart from the fl_video branch, which
                // opens MyVideoActivity with no extra.
                intent.putExtra("TAG", 1);
                MyApplication.currentActivity.startActivity(intent);
            } else {
                this.presenter.showLoginDialog();
            }
        } else if (i != null && i == R.id.tv_promotion) {
            MinePresenter minePresenter = this.presenter;
            // Three outcomes: logged out gets the login dialog, a lifetime VIP gets the external
            // page, and any other logged-in user goes to the VIP page.
            if (!UserInfo2.INSTANCE.isLogin()) {
                minePresenter.showLoginDialog();
            } else if (UserInfo2.INSTANCE.isForeverVip()) {
                // Opens the customer service page outside the app
                Uri uri = Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                Object view = minePresenter.ref.get();
                Intrinsics.checkNotNull(view);
                ((MyFragment) view).startActivity(intent);
            } else {
                AppUtils.startActivity(VipActivity.class);
            }
        } else if (i != null && i == R.id.tv_service) {
            // The same page as the lifetime-VIP branch, but loaded inside X5WebViewActivity
            // through its "url" extra and open to everyone.
            Context context = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            Intent intent = new Intent(context, X5WebViewActivity.class);
            intent.putExtra("url", "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true");
            context.startActivity(intent);
        } else if (i != null && i == R.id.tv_feedback) {
            Context context = this.requireContext();
            this.startActivity(new Intent(context, FeedbackActivity.class));
        } else if (i != null && i == R.id.tv_about) {
            Context context = this.requireContext();
            this.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    @Override
    public final void reset() {
        FrameLayout frame = (FrameLayout) this.getCachedView(R.id.fl_video);
        // Both cards get rounded backgrounds with radius 15 and their own fill color.
        frame.setBackground(DrawableFactory.createRoundedDrawable(15.0F, null, Color.parseColor("#EEECFF")));
        frame = (FrameLayout) this.getCachedView(R.id.fl_collect);
        frame.setBackground(DrawableFactory.createRoundedDrawable(15.0F, null, Color.parseColor("#FFEEE2")));
        ImageLoader.loadResourceImage(this.getActivity(), (ImageView) this.getCachedView(R.id.iv_bg),
                2131492899);
        // Only the logged-out state is written here, as a prompt to tap the avatar plus an empty
        // id line; for logged-in users these two fields are left unchanged.
        if (!UserInfo2.INSTANCE.isLogin()) {
            TextView nameView = (TextView) this.getCachedView(R.id.tv_name);
            nameView.setText("请点击头像登录");
            nameView = (TextView) this.getCachedView(R.id.tv_nameId);
            nameView.setText("");
        }
    }

    @Override
    public final void onHiddenChanged(boolean flag) {
        // Android passes hidden = false when the fragment becomes visible again, so user info is
        // only refreshed on show, not on hide.
        if (!flag) {
            this.presenter.refreshUserInfo();
        }
        super.onHiddenChanged(flag);
    }

    @Override
    public final void onResume() {
        this.presenter.refreshUserInfo();
        super.onResume();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so the presenter may update views from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void subscribeFun(LoginStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only state 0 triggers a reload; any other state is ignored.
        if (event.getState() == 0) {
            this.presenter.refreshUserInfo();
        }

    }

    // Looks the view up once and keeps it in the cache
    public final View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // A miss covers both a view never looked up and one dropped by clearViewCache.
        View cached = (View) cache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // With no view hierarchy (before creation or after destruction) the lookup returns
                // null without caching anything.
                return null;
            }
            View found = root.findViewById(id);
            if (found == null) {
                // Ids that are not in the layout are not cached either, so every later call
                // searches again.
                return null;
            }
            cache.put(id, found);
            cached = found;
        }

        return cached;
    }

    @Override
    public final void clearViewCache() {
        // Views from a destroyed hierarchy would otherwise be returned after the view is
        // recreated.
        this.viewCache.clear();
    }

    @Override
    public final SoftRefHolder getPresenter() {
        // Exposed to the base class through its SoftRefHolder type.
        return this.presenter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn the view down, so no stale view is returned
        // afterward.
        this.clearViewCache();
    }

    @Override
    public final void onDestroy() {
        // Matches the register call in refresh(), so the bus drops its reference to this fragment
        // before destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
