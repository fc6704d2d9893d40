/*
 * Base class of the two app shell layouts, with a factory that builds an AppShellConfig and picks
 * a layout from it. Methods here do nothing or return null, so callers can use either layout;
 * MultiPageView and SinglePageView override what applies to them.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class AppShellView {

    public static AppShellView create(BaseFragmentActivity activity, int containerId) {
        // Uses tab_config.json from the app's assets as the default config file.
        return create(activity, "tab_config.json", containerId);
    }

    public static AppShellView create(BaseFragmentActivity activity, String configFile, int containerId) {
        AppShellConfig config = new AppShellConfig(activity, configFile);
        // More than one tab button means a pager with a nav bar. One or none means one fixed
        // fragment, as in the single-fragment case where tabViews stays empty.
        if (config.tabViews.size() > 1) {
            return new MultiPageView(activity, config, containerId);
        } else {
            return new SinglePageView(activity, config, containerId);
        }
    }

    protected final BaseFragmentActivity activity;
    protected AppShellConfig config;
    protected int containerId;

    protected AppShellView(BaseFragmentActivity activity, AppShellConfig config, int containerId) {
        this.activity = activity;
        this.config = config;
        this.containerId = containerId;
    }

    public List<Fragment> getFragments() {
        return null;
    }

    public void setOffscreenPageLimit(int limit) {

    }

    public void setDividerStyle(int color, int dividerHeight) {

    }

    public void selectTabFromIntent(Intent intent) {

    }

    public void setSmoothScroll(boolean smoothScroll) {

    }

    public Fragment getCurrentFragment() {
        return null;
    }

    public void setNavBarBackground(int color) {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }
}
