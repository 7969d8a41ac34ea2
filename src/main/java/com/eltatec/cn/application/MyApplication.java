package com.eltatec.cn.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import deviceid.AndroidIdHelper;
import deviceid.AndroidIdState;

import wechat.WxHelper;

import app.sentry.SentryOptionsInitializer;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

import java.util.ArrayList;
import java.util.List;

import ralleRia.UserInfo2;

import stdlib.Pair;

import collections.MapsKt;

public final class MyApplication extends Application {
    public static Context instance;
    public static List<Activity> activityList;
    public static Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        activityList = new ArrayList<>();
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        if (!(Boolean) UserInfo2.finished$delegate.getValue(userInfo, UserInfo2.$$delegatedProperties[4])) {
            WxHelper.appId = "";
            (WxHelper.api = WXAPIFactory.createWXAPI(this, "", true)).registerApp("");

            // One-time initialisation, guarded against concurrent callers
            if (!AndroidIdState.initialized) {
                synchronized (AndroidIdState.class) {
                    if (!AndroidIdState.initialized) {
                        AndroidIdHelper.init(this);
                        AndroidIdState.initialized = true;
                    }
                }
            }
            SentryAndroid.init(this, new AndroidLogger(), new SentryOptionsInitializer());

            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
            Pair[] settings = new Pair[2];
            Boolean enabled = Boolean.TRUE;
            settings[0] = new Pair<>("use_speedy_classloader", enabled);
            settings[1] = new Pair<>("use_dexloader_service", enabled);
            QbSdk.initTbsSettings(MapsKt.mapOf(settings));
        }

    }

    public static final class ActivityStack {
        public static List getActivityList() {
            return MyApplication.activityList;
        }

    }
}
