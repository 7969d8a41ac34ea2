/*
 * Hosts three tab fragments in one container and switches between them. refresh builds the
 * fragments into the presenter's shared list, adds them all hidden, and then shows the first
 * through selectTab. Tab clicks arrive through onClickId, which maps the view id to its index in
 * tabIds. selectTab keeps presenter.currentPosition and UserInfo2.sequence in step with the shown
 * tab, and posts VideoPlayStateEvent when the home tab is left or re-entered. Views are looked up
 * through a small cache keyed by id.
 */
package com.eltatec.cn.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.job.SoftRefHolder;
import app.model.FragmentListHolder;
import app.model.LoginModel;
import app.ui.callbacks.HideTipsTouchListener;
import app.video.VideoPagerPresenter;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.fragment.MyFragment;
import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.event.VideoPlayStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import ralleRia.UserInfo2;

/**
 * Home screen: three tabs (home feed, categories, me) switched with show/hide, so hidden tabs keep
 * their state and MyFragment gets onHiddenChanged.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Maps a view id to its view and is filled by _$_findCachedViewById. It is a raw map keyed by
     * boxed Integer ids.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final VideoPagerPresenter presenter = new VideoPagerPresenter(this);
    /**
     * Order matters: index i here is the fragment at index i in the presenter's list, as added in
     * refresh, and it is the index that selectTab takes.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_sort, R.id.tab_my};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public void refresh() {
        // The fragments are appended to the presenter's list, so getFragment(i) later returns them
        // in this order: 0 home, 1 sort, 2 my.
        List<Fragment> fragments = (List<Fragment>) ((FragmentListHolder) presenter.fragmentListHolder$delegate.getValue()).fragments$delegate.getValue();
        fragments.add(new HomePageFragment());
        fragments.add(new SortFragment());
        fragments.add(new MyFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Every fragment is added hidden, so none shows until selectTab picks one. Switching
            // with show and hide keeps each fragment's view alive across tab switches.
            transaction.add(R.id.fl_container, fragment).hide(fragment);
        }
        // commitNow runs synchronously, so the fragments are attached before selectTab(0) below
        // shows one with an ordinary commit.
        transaction.commitNow();
        FrameLayout tips = (FrameLayout) _$_findCachedViewById(R.id.fl_tips);
        tips.setOnTouchListener(new HideTipsTouchListener(this));
        // The swipe tips are shown once, on the first start.
        tips.setVisibility(UserInfo2.INSTANCE.isFirstShow() ? View.VISIBLE : View.GONE);
        // The flag is cleared right after it is read, so the tips appear on this start only.
        UserInfo2.INSTANCE.setFirstShow(false);
        setClickListeners(_$_findCachedViewById(R.id.tab_home), _$_findCachedViewById(R.id.tab_sort), _$_findCachedViewById(R.id.tab_my));
        selectTab(0);
    }

    @Override
    public void reset() {
        // A logged-in user's profile (nickname, remaining uses, member status) is refreshed at start.
        if (UserInfo2.INSTANCE.isLogin()) {
            ((LoginModel) presenter.loginModel$delegate.getValue()).getUserInfo(this, userInfo -> Unit.INSTANCE, error -> Unit.INSTANCE);
        }
    }

    @Override
    public void onClickId(Integer id) {
        // A null id matches no tab, and an id that is not in tabIds does nothing.
        for (int i = 0; id != null && i < tabIds.length; i++) {
            if (tabIds[i] == id) {
                selectTab(i);
            }
        }
    }

    public final void selectTab(int index) {
        int previous = presenter.currentPosition;
        // Re-selecting the shown tab does nothing, so no transaction is made and no event is
        // posted.
        if (index == previous) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A negative previous position has no fragment to hide, so only the show is done.
        if (previous >= 0) {
            transaction.hide(presenter.getFragment(previous));
        }
        transaction.show(presenter.getFragment(index)).commit();
        presenter.currentPosition = index;
        // The shown index is mirrored into UserInfo2.sequence so that other code can read it.
        UserInfo2.sequence = index;
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) _$_findCachedViewById(tabIds[i])).setTextColor(i == index ? Color.BLACK : Color.LTGRAY);
        }
        // The home feed pauses its video while another tab is shown, and resumes on return.
        if (previous == 0) {
            // Leaving home (0 to any other tab) posts state 1, and returning to home from tab 1 or
            // 2 posts state 0. Moves between tabs 1 and 2 post nothing.
            EventBus.getDefault().post(new VideoPlayStateEvent(1));
        } else if (index == 0 && previous > 0) {
            EventBus.getDefault().post(new VideoPlayStateEvent(0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 222 is the storage request of the home feed's download; the video fragment resumes it.
        if (requestCode == 222) {
            EventBus.getDefault().post(new VideoPlayStateEvent(1000));
        }
    }

    public View _$_findCachedViewById(int id) {
        // A miss is not cached, so an id absent from the layout is looked up again on every call
        // and keeps returning null.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
