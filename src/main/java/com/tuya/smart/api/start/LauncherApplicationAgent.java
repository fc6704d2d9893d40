/*
 * Keeps process-wide start state in one eager singleton: init stores the Application and the time,
 * then registers a single Android lifecycle listener that forwards four activity events to every
 * registered cross-activity callback. Callbacks added at any time hear only events after they
 * join; methods that reach the Application need init to have run first.
 */
package com.tuya.smart.api.start;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the application from the start on, the start time and the privacy key, and hands the
 * activity lifecycle on to the cross-activity callbacks registered with it.
 */
public class LauncherApplicationAgent {

    /**
     * Told when an activity was created, resumed, paused and destroyed.
     */
    public interface CrossActivityLifecycleCallback {
        void onActivityCreated(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /**
     * Built when the class loads, so getInstance never returns null, but every field is unset
     * until init.
     */
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    /**
     * A copy-on-write list: each dispatch loop walks a snapshot, so a callback added during
     * dispatch is not told about the event in progress.
     */
    private final List<CrossActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Set by init from the wall clock, so it marks when init ran; 0 before init.
     */
    private long startTime;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /**
     * Called once from the application's start: keeps the application and the start time and
     * begins to follow the activities.
     */
    public void init(Application application) {
        // Each call registers another lifecycle listener, so a second call would make every
        // callback hear each event twice.
        this.application = application;
        this.startTime = System.currentTimeMillis();
        // Only created, resumed, paused and destroyed are forwarded; started, stopped and
        // save-state events are dropped here.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (CrossActivityLifecycleCallback callback : callbacks) {
                    callback.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (CrossActivityLifecycleCallback callback : callbacks) {
                    callback.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (CrossActivityLifecycleCallback callback : callbacks) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (CrossActivityLifecycleCallback callback : callbacks) {
                    callback.onActivityDestroyed(activity);
                }
            }
        });
    }

    public void a(CrossActivityLifecycleCallback callback) {
        // Null is ignored, and a callback already present (by equals) is not added again, so it
        // hears each event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void register(CrossActivityLifecycleCallback callback) {
        a(callback);
    }

    /**
     * The privacy key of this build: the version name, so a new version asks for consent again.
     */
    public String getPrivacyKey() {
        PackageInfo info = packageInfo();
        // A missing package info or version name gives an empty key rather than null; version
        // 2.1.0 gives the key 2.1.0.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The time the application started, in epoch milliseconds.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * True once the application has been handed over, in its main process.
     */
    public boolean b() {
        return isEnabled();
    }

    public boolean isEnabled() {
        if (application == null) {
            return false;
        }
        // Application.getProcessName exists from API 28; the main process is named after the
        // package by default, so process app.demo:push with package app.demo gives false. Before
        // API 28 every process counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return application.getPackageName().equals(Application.getProcessName());
        }
        return true;
    }

    public String getAppName() {
        return application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString();
    }

    private PackageInfo packageInfo() {
        try {
            // Flag 0 asks for no extra package data, and the version name is still filled in; a
            // package that cannot be found yields null.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
