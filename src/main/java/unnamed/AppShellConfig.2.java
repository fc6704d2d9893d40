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

/**
 * @description: TAB 配置对象
 *
 *
 */
public class AppShellConfig {
    /**
     * TAB 全部配置描述
     */
    public List<TabConfig> tabConfigs;
    /**
     * 默认选中的 TAB 名字
     */
    public String defaultTab;

    /**
     * Tab 菜单 View 集合
     */
    public List<View> tabViews = new ArrayList<>();
    /**
     * 内容区 Fragment
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 带有 Fragment 的 Tab 菜单 View
     */
    public List<View> pageViews = new ArrayList<>();

    /**
     * 带有 Fragment 的 Tab 视图提供类
     */
    public List<ITabGetter> tabGetters = new ArrayList<>();

    /**
     * Tab 配置集合
     */
    public List<TabEntry> tabEntries;

    public AppShellConfig(Context context, String tabFile) {
        TabModule module = AppShellConfigLoader.loadModule(context, tabFile);
        // A missing or unreadable file leaves an empty tab list and an empty default name rather
        // than null.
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
        // With exactly one entry, a missing fragment is fatal; with zero entries the multi-tab
        // branch runs and all lists stay empty.
        if (tabEntries.size() == 1) {
            Logger.logDebugAlways("AppShellConfig", "single tab");
            if (tabEntries.get(0).fragment != null) {
                fragments.add(tabEntries.get(0).fragment);
            } else {
                Logger.logDebugForced("AppShellConfig", "no tab for single config");
                throw new RuntimeException("invalid tab config");
            }
        } else {
            int index = 0;
            for (TabEntry item : tabEntries) {
                if (item.view != null) {
                    // Tabs with neither a url nor a fragment are dropped; a tab with only a url
                    // gets a menu view but no page.
                    if (TextUtils.isEmpty(item.config.url) && item.fragment == null) {
                        Logger.logDebugAlways("AppShellConfig", "no valid url or fragment");
                    } else {
                        tabViews.add(item.view);
                        if (item.fragment != null) {
                            fragments.add(item.fragment);
                            pageViews.add(item.view);
                            tabGetters.add(item.getter);
                            // Index counts only fragment-bearing tabs, so it matches the pager
                            // position; for example a url-only tab between two pages leaves them
                            // at 0 and 1.
                            item.config.index = index;
                            index++;
                        }
                    }
                } else {
                    Logger.logDebugAlways("AppShellConfig", "no valid BaseTabView: " + item.config.tabGetter);
                }
            }
        }
    }

    /**
     * tabGetter 初始化反射创建 TAB View
     *
     * @param tabConfigs List
     * @return List
     */
    private List<TabEntry> createTabEntries(Context context, List<TabConfig> tabConfigs) {
        List<TabEntry> tabEntries = new ArrayList<>();
        TabEntry tabEntry;
        for (TabConfig config : tabConfigs) {
            tabEntry = new TabEntry();
            tabEntry.config = config;
            if (!TextUtils.isEmpty(config.tabGetter)) {
                try {
                    Class<?> targetClass = (Class<?>) SignatureReader.getClassLoader().loadClass(config.tabGetter);
                    tabEntry.getter = (ITabGetter) targetClass.newInstance();
                    tabEntry.view = tabEntry.getter.a(context);
                    if (tabEntry.view != null) {
                        // The config is stored on the view under a layout-id key so that it can be
                        // read back from the view later.
                        tabEntry.view.setTag(TabResources.layout.appshell_activity_multi_page, config);
                    } else {
                        Logger.logDebug("AppShellConfig", "parser tabGetter tabview is null: " + config.tabGetter);
                    }
                    tabEntry.fragment = tabEntry.getter.c();
                    tabEntries.add(tabEntry);
                    Logger.logDebug("AppShellConfig", "parser tabGetter finish: " + config.tabGetter);
                } catch (Exception e) {
                    Logger.logError("AppShellConfig", "parser tab config failed : " + config.tabGetter, e);
                }

            } else {
                // Entries without a tabGetter are skipped with no TabEntry created.
                Logger.logDebugForced("AppShellConfig", "tabGetter is null: " + config.name);
            }
        }
        return tabEntries;
    }


}
