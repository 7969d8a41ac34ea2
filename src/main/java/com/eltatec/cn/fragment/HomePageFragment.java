/*
 * Runs a home screen that shows a paged list of videos and a button that starts content creation.
 * refresh wires the button, hooks the presenter's page-change callback and subscribes to login
 * events, and reset loads the page and asks for app start-up data, which goes to an update
 * handler. The presenter drives the work and calls back into setVideoList. Views are looked up
 * once and cached until the view is destroyed.
 */
package com.eltatec.cn.fragment;

import app.crypto.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.adapter.HomePageVideoAdapter;
import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.model.bean.HomePageVideo;
import com.eltatec.cn.model.bean.event.LoginStateEvent;
import com.eltatec.cn.presenter.HomePagePresenter;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import app.base.job.SoftRefHolder;

import app.pay2.LoginDialog;
import app.pay2.UpdateDialog;
import app.pay2.VipDialog;

import ralleRia.UserInfo2;

import app.video.AppUpdateHandler;

import app.model.IgnoreErrorHandler;
import app.model.AppInitCallback;
import app.model.BaseRepository;
import app.model.AppInitialDataContinuationKt;

import org.greenrobot.eventbus.ThreadMode;

public final class HomePageFragment extends BaseFragment {
   /**
    * Maps a view id to the View found for it under the current root; only successful lookups are
    * stored.
    */
   public LinkedHashMap viewCache;
   /**
    * The presenter is built with this fragment, which it later reads back through ref, so one
    * presenter lives as long as the fragment.
    */
   public final HomePagePresenter presenter = new HomePagePresenter(this);
   // Request code of the screen that grants the install permission.
   public final int installRequestCode;

   public HomePageFragment() {
      this.viewCache = new LinkedHashMap();
      this.installRequestCode = 500;
   }

   @Override
   public final void refresh() {
      this.setClickListeners(new View[]{(TextView)this.getViewById(R.id.tv_make)});
      ((ViewPager2)this.getViewById(R.id.vp_video)).registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback)this.presenter.viewPagerCallback.getValue());
      // Subscribing here is what lets subscribeFun receive login events; onDestroy ends the
      // subscription.
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onClickId(Integer viewId) {
      if (viewId != null && viewId == R.id.tv_make) {
         HomePagePresenter homePagePresenter = this.presenter;
         UserInfo2 userInfo = UserInfo2.INSTANCE;
         if (userInfo.isLogin()) {
            // A member status of 1 opens the maker screen directly; any other status offers the
            // VIP dialog instead.
            if (userInfo.getMemberStatus() == 1) {
               AppUtils.startActivity(MakeActivity.class);
            } else if (!((VipDialog)homePagePresenter.payDialog.getValue()).isShowing()) {
               ((VipDialog)homePagePresenter.payDialog.getValue()).show();
            }
         } else if (!((LoginDialog)homePagePresenter.loginDialog.getValue()).isShowing()) {
            ((LoginDialog)homePagePresenter.loginDialog.getValue()).show();
         }
      }

   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setVideoList(List<HomePageVideo> videoList) {
      // The first list builds the adapter from videoList; later calls only ask the existing
      // adapter to rebind every item.
      if (((ViewPager2)this.getViewById(R.id.vp_video)).getAdapter() == null) {
         ViewPager2 pager = (ViewPager2)this.getViewById(R.id.vp_video);
         FragmentActivity activity = this.requireActivity();
         pager.setAdapter(new HomePageVideoAdapter(activity, videoList));
      } else {
         ViewPager2 pager = (ViewPager2)this.getViewById(R.id.vp_video);
         if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      }

   }

   @Override
   public final void reset() {
      this.presenter.loadHomePage();
      final HomePagePresenter homePagePresenter = this.presenter;
      BaseRepository repository = homePagePresenter.getRepository();
      // The presenter reaches the fragment through its reference, and checkNotNull below throws
      // NullPointerException if that reference is empty.
      Fragment fragment = (HomePageFragment)homePagePresenter.ref.get();
      FragmentActivity activity;
      if (fragment != null) {
         activity = fragment.requireActivity();
      } else {
         activity = null;
      }

      Intrinsics.checkNotNull(activity);
      AppUpdateHandler handler = new AppUpdateHandler(homePagePresenter);
      // Start-up data is fetched through the repository with errors ignored, and the result is
      // handed to AppUpdateHandler through AppInitCallback.
      repository.request((scope, cont) -> AppInitialDataContinuationKt.getAppInitialData(activity, cont), IgnoreErrorHandler.INSTANCE, new AppInitCallback(handler));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The request code must match the one the install-permission
      // screen was started with.
      if (resultCode == Activity.RESULT_OK && requestCode == this.installRequestCode) {
         Toast.makeText(this.requireActivity(), "开始安装", Toast.LENGTH_SHORT).show();
         UpdateDialog updateDialog = (UpdateDialog)this.presenter.updateDialog.getValue();
         // Installs from the file path the update dialog holds.
         updateDialog.installApk(new File(updateDialog.apkPath));
      } else {
         Toast.makeText(this.requireActivity(), "授权失败，无法安装", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void subscribeFun(LoginStateEvent event) {
      // Both state 1 and state 0 reload the page, so logging in and logging out each refresh it;
      // any other state is ignored.
      if (event.getState() == 1) {
         this.presenter.loadHomePage();
      } else if (event.getState() == 0) {
         this.presenter.loadHomePage();
      }

   }

   public final View getViewById(int id) {
      LinkedHashMap map = this.viewCache;
      // Example: the first call for R.id.tv_make misses, finds the view under the root and stores
      // it; the next call returns it straight from the map.
      View view = (View)map.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               map.put(id, view);
               return view;
            }
         }

         // A miss is not cached, so a later call tries findViewById again.
         view = null;
      }

      return view;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_home_page;
   }

   @Override
   public final void clearViewCache() {
      this.viewCache.clear();
   }

   @Override
   public final SoftRefHolder getPresenter() {
      return this.presenter;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clearing here stops the cache from returning views of a layout that has been torn down.
      this.clearViewCache();
   }
}
