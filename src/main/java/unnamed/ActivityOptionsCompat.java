/*
 * Builds options for a scene transition between activities: API 21 and later get a subclass backed
 * by the platform ActivityOptions, and older versions get a base instance whose toBundle returns
 * null, so callers can call toBundle without checking the version.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

/**
 * Helper for creating Activity 5.0 transition animations
 */
public class ActivityOptionsCompat {

    protected ActivityOptionsCompat() {
    }

    /**
     * Create options for a scene transition animation between activities on API 21+,
     * or empty options on older versions.
     */
    public static ActivityOptionsCompat makeOptions(Activity activity, Pair3<View, String>... params) {
        // Scene transitions exist only from API 21, so older versions take the else branch.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair[] nativeParams = null;
            // A null params array is passed to the framework as a null array rather than an empty
            // one.
            if (params != null) {
                nativeParams = new Pair[params.length];
                for (int i = 0; i < params.length; i++) {
                    // Each pair is copied into the platform Pair type that
                    // makeSceneTransitionAnimation expects.
                    nativeParams[i] = Pair.create(params[i].first, params[i].second);
                }
            }

            return new ActivityOptionsLollipop(
                    ActivityOptions.makeSceneTransitionAnimation(activity, nativeParams));
        } else {
            return new ActivityOptionsCompat();
        }
    }

    public Bundle toBundle() {
        return null;
    }

    static class ActivityOptionsLollipop extends ActivityOptionsCompat {
        private final ActivityOptions mActivityOptions;

        ActivityOptionsLollipop(ActivityOptions activityOptions) {
            mActivityOptions = activityOptions;
        }

        @Override
        public Bundle toBundle() {
            return mActivityOptions.toBundle();
        }
    }
}
