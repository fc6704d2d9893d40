package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * @description: Tab 页面展示视图基类，管理整个页面的生命周期
 *
 *
 */
public abstract class AppShellView {

    protected final BaseFragmentActivity activity;
    protected int containerId;
    protected AppShellConfig config;

    /**
     * 获取 TAB 视图实例
     *
     * @param activity BaseFragmentActivity
     * @return AppShellView
     */
    public static AppShellView create(BaseFragmentActivity activity, int containerId) {
        // Uses the default asset file name "tab_config.json".
        return create(activity, "tab_config.json", containerId);
    }

    /**
     * More than one tab view gives the pager-based view; otherwise the single-fragment view is
     * used, even when no tab view exists.
     */
    public static AppShellView create(BaseFragmentActivity activity, String configFileName, int containerId) {
        AppShellConfig config = new AppShellConfig(activity, configFileName);
        if (config.tabViews.size() > 1) {
            return new MultiPageView(activity, config, containerId);
        }
        return new SinglePageView(activity, config, containerId);
    }

    protected AppShellView(BaseFragmentActivity activity, AppShellConfig baseTabConfig, int containerId) {
        this.activity = activity;
        this.config = baseTabConfig;
        this.containerId = containerId;
    }

    /**
     * 获取所有 Fragment
     *
     * @return List
     */
    public List<Fragment> getFragments() {
        return null;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void setDividerStyle(int color, int height) {
    }

    public void selectTabFromIntent(Intent intent) {
    }

    public void setSmoothScroll(boolean smoothScroll) {
    }

    /**
     * 获取当前选中的 Fragment
     *
     * @return Fragment
     */
    public Fragment getCurrentFragment() {
        return null;
    }

    /***
     * 设置 NavBar 背景
     * @param colorResId
     */
    public void setNavBarBackground(int colorResId) {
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
