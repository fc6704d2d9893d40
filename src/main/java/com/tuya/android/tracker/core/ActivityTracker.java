/*
 * Keeps a weak reference to the most recently resumed activity and reads a map tagged on that
 * activity's window root view, under a resource id looked up by name. getInstance creates the one
 * tracker and registers it for lifecycle callbacks, which keep current up to date. getBusinessMap
 * only reads current.
 */
package com.tuya.android.tracker.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Follows the activity in front, to read the tracking business data its page carries (the tag
 * "network_config_track_business" of its window's root view).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built tracker.
     */
    private static volatile ActivityTracker instance;

    /**
     * Weak so that a finished activity can still be collected. It starts empty, so getBusinessMap
     * returns null until some activity resumes.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                    // Registration happens only here, on first creation. If the application is
                    // null at that moment, no later call registers the tracker and current stays
                    // empty.
                    Application app = TuyaSmartSdk.getApplication();
                    if (app != null) {
                        app.registerActivityLifecycleCallbacks(instance);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * The business data of the page in front, or null when it has none.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getBusinessMap() {
        Activity activity = current.get();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        Context context = activity;
        // getIdentifier returns 0 when the app defines no id of that name, and then no page can
        // carry the tag.
        int id = context.getResources().getIdentifier("network_config_track_business", "id", context.getPackageName());
        if (id == 0) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        Object tag = root.getTag(id);
        // A missing tag or a tag of another type counts as no business data. The cast is
        // unchecked, so the map's keys and values are not verified.
        return tag instanceof Map ? (Map<String, Object>) tag : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last resumed activity is the one in front; pausing or stopping it leaves the
        // reference in place.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference, so destroying an older activity behind
        // it leaves current alone.
        if (current.get() == activity) {
            current.clear();
        }
    }
}
