/*
 * findView returns findViewById's result directly, so it is null when the current layout has no
 * such id.
 */
package unnamed;

import android.view.View;

/**
 * A screen of the app (BaseActivity2's toolbar helpers) whose views are looked up through
 * findView, which subclasses may cache.
 */
public abstract class BaseActivity extends BaseActivity2 {

    public View findView(int resId) {
        return findViewById(resId);
    }
}
