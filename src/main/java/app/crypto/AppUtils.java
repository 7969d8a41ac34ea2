package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltatec.cn.application.MyApplication;

/**
 * Opens a screen from the activity in front (MyApplication.currentActivity), or from the
 * application context with FLAG_ACTIVITY_NEW_TASK when no activity is current.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    /** The extras go into the intent as they are (e.g. "videoUrl", "videoId"). */
    public static void startActivity(Class<?> target, Bundle extras) {
        Activity current = MyApplication.currentActivity;
        Context context = current != null ? current : MyApplication.instance;
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    /** The text goes into extra "TAG" (WebActivity reads its URL from there). */
    public static void startActivityWithTag(Class<?> target, String tag) {
        Bundle extras = new Bundle();
        extras.putString("TAG", tag);
        startActivity(target, extras);
    }

    public static void startActivityWithUrl(Class<?> target, String url) {
        startActivityWithTag(target, url);
    }
}
