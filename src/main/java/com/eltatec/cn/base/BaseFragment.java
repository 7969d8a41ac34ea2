/*
 * Fragment counterpart of the base activity. onCreateView inflates the layout from getLayoutId,
 * and onActivityCreated calls refresh and then reset. onDestroy cancels the jobs started with
 * launchJob, then clears the presenter's job list and reference. Views passed to setClickListeners
 * use the fragment as their listener, and their clicks reach onClickId as view ids.
 */
package com.eltatec.cn.base;

import app.base.job.ActivityAddJobKt;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import ralleRia.UserInfoView;

import kotlin.Lazy;

public abstract class BaseFragment extends Fragment implements UserInfoView {
    /**
     * Emptied in onDestroyView, so no cached entry outlives the view it came from.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final Lazy pendingJobs = LazyKt.lazy(new Function0<List<Job>>() {
        public final List<Job> invoke() {
            return new ArrayList<Job>();
        }
    });

    public final void setClickListeners(View... listeners) {
        int i = 0;
        int count = listeners.length;
        while (i < count) {
            listeners[i].setOnClickListener(this);
            ++i;
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
        reset();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = getLayoutId();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here too would fail, since the view would already have a
        // parent.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroy() {
        Iterator iterator = ((List) pendingJobs.getValue()).iterator();
        while (iterator.hasNext()) {
            ((Job) iterator.next()).cancel((java.util.concurrent.CancellationException) null);
        }
        ((List) pendingJobs.getValue()).clear();
        this.getPresenter().pendingJobs.clear();
        // Answers that come in later find ref.get() == null: the page is gone.
        this.getPresenter().ref.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    public void clearViewCache() {
        viewCache.clear();
    }

    public final void launchJob(Function0 block) {
        // Unlike the activity's version, it takes no delay argument and returns nothing. The job
        // starts at once with a delay of 0.
        Job job = ActivityAddJobKt.launchAddJob(LifecycleOwnerKt.getLifecycleScope(this), 0L, block);
        ((List) pendingJobs.getValue()).add(job);
    }

    public final void showToast(String msg) {
        // Uses the host activity as the context, so the fragment must be attached when this is
        // called.
        Toast.makeText(this.getActivity(), msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onClick(View v) {
        this.onClickId(v != null ? Integer.valueOf(v.getId()) : null);
    }
}
