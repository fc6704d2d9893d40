/*
 * Turns a tab config file into the tab buttons, fragments and getters the app shell shows. The
 * constructor loads the module through AppShellConfigLoader, falling back to no tabs and an empty
 * default tab. buildTabs then reflectively creates one getter per configured tab and sorts what
 * each getter returns into public lists, which the presenter and shell views read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.config.TabConfig;
import com.tuya.smart.appshell.model.TabModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppShellConfig {

    public List<TabConfig> tabConfigs;
    public String defaultTab;
    public List<View> tabViews = new ArrayList<>();
    /**
     * In the multi-tab path fragments, pageViews and tabGetters grow together, so index i in each
     * list is the same tab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<View> pageViews = new ArrayList<>();
    public List<ITabGetter> tabGetters = new ArrayList<>();
    public List<TabEntry> tabEntries;

    public AppShellConfig(Context context, String tabConfigName) {
        TabModule module = AppShellConfigLoader.loadModule(context, tabConfigName);
        if (module != null) {
            tabConfigs = module.tabList;
            defaultTab = module.defaultSelect;
        } else {
            tabConfigs = Collections.emptyList();
            defaultTab = "";
        }
        buildTabs(context);

    }

    private void buildTabs(Context context) {
        tabEntries = createTabEntries(context, tabConfigs);
        int visibleIndex = 0;
        // A single entry becomes a bare fragment page with no tab buttons, so only its fragment is
        // required. Zero entries take the loop path and leave every list empty.
        if (tabEntries.size() == 1) {
            Logger.logDebugAlways("AppShellConfig", "single tab");
            TabEntry tabEntry = tabEntries.get(0);
            if (tabEntry.fragment == null) {
                Logger.logDebugForced("AppShellConfig", "no tab for single config");
                throw new RuntimeException("invalid tab config");
            }
            fragments.add(tabEntry.fragment);
        } else {
            for (TabEntry tabEntry : tabEntries) {
                View page = tabEntry.view;
                if (page == null) {
                    Logger.logDebugAlways("AppShellConfig", "no valid BaseTabView: " + tabEntry.config.tabGetter);
                    continue;
                }
                // A tab must either open a URL or show a fragment; an entry with neither is
                // dropped before its button is added.
                if (TextUtils.isEmpty(tabEntry.config.url) && tabEntry.fragment == null) {
                    Logger.logDebugAlways("AppShellConfig", "no valid url or fragment");
                    continue;
                }
                tabViews.add(page);
                // URL-only tabs get a button but no page or index. Example: configs A (fragment),
                // B (URL) and C (fragment) give tabViews [A, B, C], fragments [A, C], A.index 0
                // and C.index 1.
                if (tabEntry.fragment != null) {
                    fragments.add(tabEntry.fragment);
                    pageViews.add(tabEntry.view);
                    tabGetters.add(tabEntry.getter);
                    tabEntry.config.index = visibleIndex;
                    visibleIndex++;
                }
            }
        }
    }

    private List<TabEntry> createTabEntries(Context context, List<TabConfig> tabConfigs) {
        List<TabEntry> tabEntries = new ArrayList<>();
        for (TabConfig config : tabConfigs) {
            TabEntry entry = new TabEntry();
            entry.config = config;
            // Configs without a getter class name are skipped, as is any whose class fails to
            // load, instantiate, cast or build. The rest are kept even when their view or fragment
            // is null.
            if (!TextUtils.isEmpty(config.tabGetter)) {
                try {
                    Class<?> cls = SignatureReader.getInstance().loadClass(config.tabGetter);
                    entry.getter = (ITabGetter) cls.newInstance();
                    entry.view = entry.getter.getTabView(context);
                    if (entry.view != null) {
                        // onTabClick in AppShellPresenter reads this tag back to decide what the
                        // clicked tab does.
                        entry.view.setTag(TabResources.Layout.appshell_activity_multi_page, config);
                    } else {
                        Logger.logDebug("AppShellConfig", "parser tabGetter tabview is null: " + config.tabGetter);
                    }
                    entry.fragment = entry.getter.getFragment();
                    tabEntries.add(entry);
                    Logger.logDebug("AppShellConfig", "parser tabGetter finish: " + config.tabGetter);
                } catch (Exception e) {
                    Logger.logError("AppShellConfig", "parser tab config failed : " + config.tabGetter, e);
                }
            } else {
                Logger.logDebugForced("AppShellConfig", "tabGetter is null: " + config.name);
            }
        }
        return tabEntries;
    }
}
