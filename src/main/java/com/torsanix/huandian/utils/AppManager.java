/*
 * Keeps a process-wide stack of open activities that screens push and pop themselves, with lookups
 * of the top one and ways to close it or all of them. Every access to the stack goes through the
 * class lock.
 */
package com.torsanix.huandian.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Stack;

/** The app's open screens, newest on top. */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static synchronized void deleteActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Closes the top screen; callable from any thread. */
    public static void finishCurrentActivity() {
        // The top is read under the lock, but finish is posted to the main thread, so a background
        // caller can use this.
        final Activity activity = currentActivity();
        if (activity != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    public static synchronized void AppExit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
