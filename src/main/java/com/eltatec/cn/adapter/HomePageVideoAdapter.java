/*
 * Pages one VideoFragment per HomePageVideo for a ViewPager2. The page count is the list size.
 */
package com.eltatec.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eltatec.cn.fragment.VideoFragment;
import com.eltatec.cn.model.bean.HomePageVideo;

import java.util.List;

public final class HomePageVideoAdapter extends FragmentStateAdapter {
   public final List<HomePageVideo> videos;

   @Override
   public final Fragment createFragment(int position) {
      // A new fragment is built for each requested position, from the video at that index with
      // false.
      return VideoFragment.Companion.newInstance(this.videos.get(position), false);
   }

   @Override
   public final int getItemCount() {
      return this.videos.size();
   }

   public HomePageVideoAdapter(FragmentActivity activity, List<HomePageVideo> list) {
      super(activity);
      this.videos = list;
   }
}
