/*
 * Mediates between a shell view and its AppShellConfig. It binds fragments to their getters, turns
 * tab clicks into either page selection or URL navigation, and tracks the current tab so it can
 * fire leave and enter callbacks. Selection flows from selectTab to view.showPage, and the view
 * then reports the settled page back through setCurrentIndex.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.ITabChangeListener;
import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.config.TabConfig;
import com.tuya.smart.appshell.view.IAppShellView;

import java.util.List;

public class AppShellPresenter {

    private final IAppShellView view;
    private int currentIndex = -1;
    private AppShellConfig config;

    public AppShellPresenter(IAppShellView view, AppShellConfig config) {
        this.view = view;
        this.config = config;
        for (int index = 0; index < this.config.fragments.size(); index++) {
            bindFragment(index, this.config.fragments.get(index));
        }
    }

    public void selectTab(int index, boolean smoothScroll) {
        // Out-of-range indexes, including -1 from an unknown tab name, fall back to the first
        // page; with no page views, every index becomes 0. Only the first call sets currentIndex
        // directly, and later changes arrive through setCurrentIndex.
        if (index < 0 || index >= config.pageViews.size()) {
            index = 0;
        }
        if (currentIndex < 0) {
            currentIndex = index;
        }
        view.showPage(index, smoothScroll);
    }

    public List<Fragment> getFragments() {
        return config.fragments;
    }

    public List<View> getTabViews() {
        return config.tabViews;
    }

    public List<View> getPageViews() {
        return config.pageViews;
    }

    public void bindFragment(int index, Fragment fragment) {
        // Indexes line up because buildTabs adds each fragment and its getter at the same
        // position; an index with no getter is ignored.
        if (index >= 0 && index < config.tabGetters.size()) {
            ITabGetter getter = config.tabGetters.get(index);
            if (getter instanceof BaseTabWidget) {
                ((BaseTabWidget) getter).bindFragment(fragment);
            }
        }
    }

    public void setCurrentIndex(int index) {
        if (currentIndex == index) {
            // 重复选择
            return;
        }

        // The old tab receives onTabLeave before the new tab receives onTabEnter.
        if (config.tabGetters.get(currentIndex) instanceof ITabChangeListener) {
            ((ITabChangeListener) config.tabGetters.get(currentIndex)).onTabLeave();
        }
        if (config.tabGetters.get(index) instanceof ITabChangeListener) {
            ((ITabChangeListener) config.tabGetters.get(index)).onTabEnter();
        }

        currentIndex = index;
    }

    public void onTabClick(Activity activity, View view, boolean smoothScroll) {
        boolean intercept = false;
        // The clicked view is matched by identity, and only the first matching entry's widget may
        // veto the click.
        for (TabEntry tabEntry : config.tabEntries)  {
            if (tabEntry.view == view && tabEntry.getter instanceof BaseTabWidget) {
                intercept = ((BaseTabWidget) tabEntry.getter).interceptTabClick(view);
                break;
            }
        }
        if (intercept) {
            // 被拦截，不执行后续操作
            Logger.logDebug("AppShellPresenter", "onTabClick intercept");
            return;
        }
        Object objectTag = view.getTag(TabResources.Layout.appshell_activity_multi_page);
        if (objectTag instanceof TabConfig) {
            TabConfig tabConfig = (TabConfig) objectTag;
            // Tabs without a URL switch to their page by the index buildTabs assigned; tabs with a
            // URL are routed instead and leave the current page shown.
            if (TextUtils.isEmpty(tabConfig.url)) {
                selectTab(tabConfig.index, smoothScroll);
            } else {
                SchemeRouter.openScheme(activity, tabConfig.url);
            }
        } else {
            Logger.logDebugForced("AppShellPresenter", "tab click, unknown error");
        }
    }
}
