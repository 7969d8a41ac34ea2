/*
 * Sets up process-wide state when the app starts. It publishes itself and a list of live
 * activities through static fields and initialises MMKV. Only when UserInfo2 reports that this is
 * not the first run does it register with the WeChat API, run device-id setup once, and start
 * Sentry and the X5 web engine. The base activity adds itself to and removes itself from
 * activityList, and records the resumed activity in currentActivity.
 */
package com.eltatec.cn.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.deviceid.Init;
import app.deviceid.Setup;

import app.http.ShareHelper;

import app.sentry.SentryOptionsInitializer;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

import java.util.ArrayList;
import java.util.List;

import app.network.config.RequestConfig;
import ralleRia.UserInfo2;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class MyApplication extends Application {
    /**
     * Set in onCreate and null until then, as are activityList and ActivityStack's return value.
     */
    public static Context instance;
    public static List<Activity> activityList;
    public static Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        activityList = new ArrayList<>();
        MMKV.initialize(this);
        UserInfo2 userInfo = UserInfo2.INSTANCE;
        // On a first run, none of the SDK setup below happens during onCreate.
        if (!userInfo.isFirst()) {
            ShareHelper.wechatAppId = RequestConfig.getWechatAppId();
            (ShareHelper.api = WXAPIFactory.createWXAPI(this, ShareHelper.wechatAppId, true)).registerApp(ShareHelper.wechatAppId);

            // One-time initialisation, guarded against concurrent callers
            if (!Init.initialized) {
                // Checking the flag again inside the lock stops two callers that both passed the
                // outer check from each running Setup.init.
                synchronized (Init.class) {
                    if (!Init.initialized) {
                        Setup.init(this);
                        Init.initialized = true;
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
            // Turns on the two TBS loader options named by the keys, each set to true.
            QbSdk.initTbsSettings(MapsKt.mapOf(settings));
        }

    }

    public static final class ActivityStack {
        public static List getActivityList() {
            return MyApplication.activityList;
        }

    }
}
