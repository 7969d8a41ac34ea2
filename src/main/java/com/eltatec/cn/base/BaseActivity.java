/*
 * Gives activities a shared lifecycle. onCreate sets the layout from getLayoutId, registers the
 * activity in MyApplication's list, calls refresh and then reset, and makes the status bar
 * transparent. onDestroy cancels the coroutine jobs started through launchJob, clears the
 * presenter's job list and unregisters the activity.
 */
package com.eltatec.cn.base;

import app.base.job.ActivityAddJobKt;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;


import com.eltatec.cn.application.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ralleRia.UserInfoView;

import kotlin.Lazy;

public abstract class BaseActivity extends AppCompatActivity implements UserInfoView {
    /**
     * Holds the jobs started by launchJob. The list is created on first access, so onDestroy may
     * create an empty one just to loop over it.
     */
    public final Lazy pendingJobs = LazyKt.lazy(new Function0<List<Job>>() {
        public final List<Job> invoke() {
            return new ArrayList<Job>();
        }
    });

    /**
     * The activity itself becomes each view's listener, and a null entry throws
     * NullPointerException.
     */
    public final void setClickListeners(View... listeners) {
        int i = 0;
        int count = listeners.length;
        while (i < count) {
            listeners[i].setOnClickListener(this);
            ++i;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        MyApplication.ActivityStack.getActivityList().add(this);
        refresh();
        reset();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        // The light status-bar flag exists only from API 23. Layout-fullscreen lets content draw
        // under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        Iterator iterator = ((List) pendingJobs.getValue()).iterator();
        while (iterator.hasNext()) {
            ((Job) iterator.next()).cancel((java.util.concurrent.CancellationException) null);
        }
        ((List) pendingJobs.getValue()).clear();
        this.getPresenter().pendingJobs.clear();
        MyApplication.ActivityStack.getActivityList().remove(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Updated on each resume and not reset on pause, so it points at the last activity that
        // resumed.
        MyApplication.currentActivity = this;
        super.onResume();
    }

    public final Job launchJob(long delayMillis, Function0 block) {
        // Starts the job in the activity's lifecycle scope after delayMillis, and records it so
        // onDestroy can cancel it.
        Job job = ActivityAddJobKt.launchAddJob(LifecycleOwnerKt.getLifecycleScope(this), delayMillis, block);
        ((List) pendingJobs.getValue()).add(job);
        return job;
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id instead of throwing.
        this.onClickId(v != null ? Integer.valueOf(v.getId()) : null);
    }

}
