/*
 * Drives a fragment's home-page video feed, choosing a fetch path from the user's login and member
 * status. The success handlers and the logged-in error handler all push the repository's current
 * video list back to the fragment. The repository, login, pay and update dialogs and the pager
 * callback are built lazily, and the dialogs need the fragment to still be present at that point.
 * The pager callback limits paging: logged-out users cannot drag past the first video, and users
 * whose member status is not 1 cannot pass the fifth. While logged in, reaching the last video
 * reloads the feed. The loading flag stops a second activation report from starting while one is
 * pending.
 */
package com.eltatec.cn.presenter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.model.bean.HomePageVideo;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import app.pay2.LoginDialog;
import app.pay2.VipDialog;
import app.pay2.UpdateDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import app.model.HomePageModel;
import app.model.HomePageVideoCallback;
import app.model.NoLoginVideoContinuationKt;
import app.model.ReportActivateContinuationKt;
import app.base.job.SoftRefHolder;
import ralleRia.UserInfo2;

public final class HomePagePresenter extends SoftRefHolder<HomePageFragment> {
    /**
     * True while an activation report is running; onPageScrolled sets it and either report handler
     * clears it, so repeated scroll events do not start another report.
     */
    public boolean loading;
    /**
     * Each Lazy runs its initializer on the first getValue and returns that same object
     * afterwards; the dialog initializers fail in checkNotNull if the fragment is gone at that
     * moment.
     */
    public final Lazy loginDialog;
    public final Lazy payDialog;
    public final Lazy repository;
    public final Lazy updateDialog;
    public final Lazy viewPagerCallback;

    public HomePagePresenter(HomePageFragment view) {
        super(view);
        loginDialog = LazyKt.lazy(new LoginDialogInitializer());
        payDialog = LazyKt.lazy(new PayDialogInitializer());
        repository = LazyKt.lazy(RepositoryInitializer.INSTANCE);
        updateDialog = LazyKt.lazy(new UpdateDialogInitializer());
        viewPagerCallback = LazyKt.lazy(new ViewPagerCallbackInitializer());
    }

    /**
     * A logged-in user with member status 1 goes through getVideo, with separate result and error
     * handlers; anyone else goes through the no-login request, whose errors go to ErrorLogger and
     * are dropped. Both paths need the fragment's activity, so if the fragment is gone
     * checkNotNull throws before any request starts.
     */
    public final void loadHomePage() {
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        boolean isLogin = userInfo.isLogin();
        FragmentActivity activity = null;
        if (isLogin && userInfo.getMemberStatus() == 1) {
            HomePageModel model = getRepository();
            HomePageFragment fragment = ref.get();
            if (fragment != null) {
                activity = fragment.requireActivity();
            }
            Intrinsics.checkNotNull(activity);
            model.getVideo(activity, new VideoResultHandler(), new VideoErrorHandler());
        } else {
            HomePageModel model = getRepository();
            HomePageFragment fragment = ref.get();
            FragmentActivity noLoginActivity;
            if (fragment != null) {
                noLoginActivity = fragment.requireActivity();
            } else {
                noLoginActivity = null;
            }
            Intrinsics.checkNotNull(noLoginActivity);
            NoLoginVideosHandler onSuccess = new NoLoginVideosHandler();
            ErrorLogger onError = ErrorLogger.INSTANCE;
            // The block ignores its scope argument and hands only the continuation to the
            // suspending no-login fetch.
            model.request((scope, cont) -> NoLoginVideoContinuationKt.getNoLoginVideo(noLoginActivity, cont), onError,
                    new HomePageVideoCallback(model, onSuccess));
        }
    }

    /**
     * The cast is needed because the Lazy field is untyped; the first call creates the model
     * through RepositoryInitializer.
     */
    public final HomePageModel getRepository() {
        return (HomePageModel) repository.getValue();
    }

    /**
     * Builds the login dialog on the fragment's activity, once, at the first
     * loginDialog.getValue().
     */
    private final class LoginDialogInitializer extends Lambda<LoginDialog> implements Function0<LoginDialog> {
        LoginDialogInitializer() {
            super(0);
        }

        @Override
        public final LoginDialog invoke() {
            HomePageFragment fragment = ref.get();
            FragmentActivity activity;
            if (fragment != null) {
                activity = fragment.requireActivity();
            } else {
                activity = null;
            }
            Intrinsics.checkNotNull(activity);
            return new LoginDialog(activity);
        }
    }

    private final class PayDialogInitializer extends Lambda<VipDialog> implements Function0<VipDialog> {
        PayDialogInitializer() {
            super(0);
        }

        @Override
        public final VipDialog invoke() {
            HomePageFragment fragment = ref.get();
            FragmentActivity activity;
            if (fragment != null) {
                activity = fragment.requireActivity();
            } else {
                activity = null;
            }
            Intrinsics.checkNotNull(activity);
            return new VipDialog(activity);
        }
    }

    /**
     * Unlike the other dialog initializers, this passes the fragment itself, cast to BaseFragment,
     * and uses the unknown-sources request as the install action.
     */
    private final class UpdateDialogInitializer extends Lambda<UpdateDialog> implements Function0<UpdateDialog> {
        UpdateDialogInitializer() {
            super(0);
        }

        @Override
        public final UpdateDialog invoke() {
            Object fragment = ref.get();
            Intrinsics.checkNotNull(fragment);
            UnknownAppSourcesRequest onInstall = new UnknownAppSourcesRequest();
            return new UpdateDialog((BaseFragment) fragment, onInstall);
        }
    }

    private final class ViewPagerCallbackInitializer extends Lambda<ViewPagerCallback>
            implements Function0<ViewPagerCallback> {
        ViewPagerCallbackInitializer() {
            super(0);
        }

        @Override
        public final ViewPagerCallback invoke() {
            return new ViewPagerCallback();
        }
    }

    /** Asks the user to allow installing apps from unknown sources. */
    public final class UnknownAppSourcesRequest extends Lambda<Unit> implements Function0<Unit> {
        public UnknownAppSourcesRequest() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Does nothing if the fragment is gone. Otherwise it shows a short toast with a string
            // resource, then opens the system unknown-sources settings page for this app. The
            // result comes back to the fragment under its installRequestCode.
            HomePageFragment fragment = ref.get();
            if (fragment != null) {
                Toast.makeText(fragment.requireActivity(), "" + fragment.getString(2131689501) + "",
                        Toast.LENGTH_SHORT)
                        .show();
                // The settings screen is scoped by a package: URI built from the running app's
                // package name.
                Uri packageURI = Uri.parse("package:" + fragment.requireContext().getPackageName());
                fragment.startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI),
                        fragment.installRequestCode);
            }
            return Unit.INSTANCE;
        }
    }

    private final class VideoResultHandler extends Lambda implements Function1 {
        VideoResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // The erased invoke casts its argument, delegates to the typed overload and returns
            // Unit, as Function1 requires.
            invoke((HomePageVideo) o);
            return Unit.INSTANCE;
        }

        /**
         * The video argument is ignored; the fragment gets the repository's whole current list
         * instead.
         */
        public final void invoke(HomePageVideo video) {
            HomePageFragment fragment = ref.get();
            if (fragment != null) {
                fragment.setVideoList(getRepository().getVideoList());
            }
        }
    }

    private final class VideoErrorHandler extends Lambda implements Function1 {
        VideoErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
        }

        /**
         * Does the same refresh as on success, so a failed fetch still shows whatever the
         * repository already holds.
         */
        public final void invoke(Throwable error) {
            HomePageFragment fragment = ref.get();
            if (fragment != null) {
                fragment.setVideoList(getRepository().getVideoList());
            }
        }
    }

    private final class NoLoginVideosHandler extends Lambda implements Function1 {
        NoLoginVideosHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }

        /**
         * The videos argument is not used; the repository's list is read instead.
         */
        public final void invoke(List<HomePageVideo> videos) {
            HomePageFragment fragment = ref.get();
            if (fragment != null) {
                fragment.setVideoList(getRepository().getVideoList());
            }
        }
    }

    /**
     * Ends the loading state once the activation report succeeds; the result itself is not read.
     */
    public final class ReportActivateSuccessHandler extends Lambda implements Function1 {
        public ReportActivateSuccessHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onResult(o);
            return Unit.INSTANCE;
        }

        public final void onResult(Object result) {
            loading = false;
        }
    }

    public final class ReportActivateErrorHandler extends Lambda implements Function1 {
        public ReportActivateErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
        }

        /**
         * Clears loading on failure too, so a later drag past the fifth video can start a new
         * report.
         */
        public final void invoke(Throwable error) {
            loading = false;
        }
    }

    public final class ViewPagerCallback extends ViewPager2.OnPageChangeCallback {
        public ViewPagerCallback() {
            super();
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Without login, scrolling past the first video is blocked and the login dialog shown.
            if (position == 0 && positionOffsetPixels > 100 && !UserInfo2.INSTANCE.isLogin()) {
                // Example: a logged-out user drags the first video 150 px toward the second. Since
                // 150 > 100, the pager is set back to item 0 and the login dialog opens unless it
                // is already showing.
                HomePageFragment fragment = ref.get();
                if (fragment != null) {
                    ((ViewPager2) fragment.getViewById(R.id.vp_video)).setCurrentItem(0);
                }
                // One drag fires many scroll events, so the isShowing check keeps show from being
                // called again while the dialog is open.
                if (!((LoginDialog) loginDialog.getValue()).isShowing()) {
                    ((LoginDialog) loginDialog.getValue()).show();
                }
            }
            // Unless the member status is 1, scrolling past the fifth video is blocked and the pay dialog shown.
            if (UserInfo2.INSTANCE.getMemberStatus() != 1 && position == 4 && positionOffsetPixels > 100) {
                // Position 4 is the fifth video, counted from zero; for example, a 120 px drag
                // from it snaps back to item 4.
                HomePageFragment fragment = ref.get();
                if (fragment != null) {
                    ((ViewPager2) fragment.getViewById(R.id.vp_video)).setCurrentItem(4);
                }
                if (!((VipDialog) payDialog.getValue()).isShowing()) {
                    ((VipDialog) payDialog.getValue()).show();
                }
                // onPageScrolled fires repeatedly during one drag, so this flag keeps a pending
                // activation report from being started again.
                if (!loading) {
                    loading = true;
                    HomePageModel model = getRepository();
                    HomePageFragment reportFragment = ref.get();
                    FragmentActivity activity;
                    if (reportFragment != null) {
                        activity = reportFragment.requireActivity();
                    } else {
                        activity = null;
                    }
                    Intrinsics.checkNotNull(activity);
                    ReportActivateSuccessHandler onSuccess = new ReportActivateSuccessHandler();
                    ReportActivateErrorHandler onError = new ReportActivateErrorHandler();
                    // The block passes the model, activity and continuation to the suspending
                    // report call; both handlers clear loading when it finishes.
                    model.request((scope, cont) -> ReportActivateContinuationKt.reportActivateBody(model, activity, cont), onError, onSuccess);
                }
            }
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public final void onPageSelected(int position) {
            // Example: with 10 videos, selecting position 9 while logged in calls loadHomePage.
            // With an empty list, size-1 is -1, which no page index matches. Logged-out users
            // never trigger the reload.
            if (UserInfo2.INSTANCE.isLogin() && position == getRepository().getVideoList().size() - 1) {
                loadHomePage();
            }
            super.onPageSelected(position);
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }
}
