/*
 * Singleton holding bottom-tab settings: titles by tag, text colours, tab size, per-tag drawables
 * and the item style. Callers store values through the setters, and tab views read them back to
 * build titles, colour lists and selector icons. getTabDrawable tries the drawable map before
 * drawables found by resource name. createNavBar and createTabItemUi ask a registered
 * AbsTabStyleService first, then fall back to DefaultNavBar and text tabs. createTextColorList
 * reads the colours when it is called, so setTextColors must run before TextTabItemUi instances
 * are built.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.tuya.smart.api.tab.bar.AbsTabStyleService;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.api.tab.bar.ITabItemUi;

import java.util.Map;

public class TabConfig2 {

    // 用户配置
    private Map<String, Integer> titleResIds;
    private String tabStyle;
    /**
     * For each tag, first is the selected drawable id and second the normal one, as getTabDrawable
     * passes them.
     */
    private Map<String, Pair3<Integer, Integer>> drawableMap;
    /**
     * These colours are colour ints, not resource ids, and default to 0.
     */
    private int normalTextColor;
    private int selectedTextColor;
    private int tabWidth;
    private int tabHeight;

    private String configFileName = "tab_config.json";

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object.
     */
    private static volatile TabConfig2 instance;

    private TabConfig2() {
    }

    public static TabConfig2 getInstance() {
        if (instance == null) {
            synchronized (TabConfig2.class) {
                if (instance == null) {
                    instance = new TabConfig2();
                }
            }
        }
        return instance;
    }

    public String getConfigFileName() {
        return configFileName;
    }

    public void setTitleResIds(Map<String, Integer> titleResIds) {
        this.titleResIds = titleResIds;
    }

    public void setTextColors(int normalTextColor, int selectedTextColor) {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
    }

    public ColorStateList createTextColorList(Context context) {
        // A non-selected view gets the normal colour and a selected view the selected colour. The
        // two states exclude each other, so the order of entries does not matter.
        int[][] states = new int[][]{
                {-android.R.attr.state_selected},
                {android.R.attr.state_selected}
        };
        int[] colors = new int[]{
                normalTextColor,
                selectedTextColor
        };
        ColorStateList stateList = new ColorStateList(states, colors);
        return stateList;
    }

    public String getTitle(Context context, String tag) {
        // A missing map or tag gives an empty title. For example, getTitle(ctx, "scene") with no
        // scene entry returns "".
        if (titleResIds == null || titleResIds.get(tag) == null) {
            Logger.logDebugAlways("TabConfig", "no default title found: " + tag);
            return "";
        } else {
            // The stored value is a string resource id.
            return context.getString(titleResIds.get(tag));
        }
    }

    public void setTabSize(int width, int height) {
        this.tabWidth = width;
        this.tabHeight = height;
    }

    public int getTabWidth() {
        return tabWidth;
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public Drawable getTabDrawable(Context context, String tag) {
        int normalRes = 0;
        int selectedRes = 0;

        // A map entry with both ids wins over the built-in names; an entry with a null id falls
        // through to the switch.
        if (drawableMap != null && drawableMap.get(tag) != null) {
            Pair3<Integer, Integer> pair = drawableMap.get(tag);
            if (pair.first != null && pair.second != null) {
                return SelectorDrawableFactory.createSelector(context, pair.second, pair.first);
            }
        }

        // Tags match literally, and any other tag leaves both ids at 0 and returns null. A switch
        // on a null String throws NullPointerException.
        switch (tag) {
            case "home":
                normalRes = getResourceId(context, "drawable", "tabconfig_ty_nav_home_normal");
                selectedRes = getResourceId(context, "drawable", "tabconfig_ty_nav_home_selected");
                break;
            case "scene":
                normalRes = getResourceId(context, "drawable", "tabconfig_ty_nav_scene_normal");
                selectedRes = getResourceId(context, "drawable", "tabconfig_ty_nav_scene_selected");
                break;
            case "mall":
                normalRes = getResourceId(context, "drawable", "tabconfig_ty_nav_mall_normal");
                selectedRes = getResourceId(context, "drawable", "tabconfig_ty_nav_mall_selected");
                break;
            case "profile":
                normalRes = getResourceId(context, "drawable", "tabconfig_ty_nav_profile_normal");
                selectedRes = getResourceId(context, "drawable", "tabconfig_ty_nav_profile_selected");
                break;
        }
        // Both images must exist. getIdentifier returns 0 for a missing name, so one missing
        // drawable means no icon at all.
        if (normalRes != 0 && selectedRes != 0) {
            return SelectorDrawableFactory.createSelector(context, normalRes, selectedRes);
        } else {
            Logger.logDebug("TabConfig", "no cuntom drawable found: " + tag);
            return null;
        }
    }

    private boolean tabEnabled = false;

    public boolean isTabEnabled() {
        return tabEnabled;
    }

    public INavBar createNavBar() {
        INavBar navBar = null;
        // A registered style service may supply its own bar. DefaultNavBar is used when there is
        // no service or it returns null.
        AbsTabStyleService service = (AbsTabStyleService) AppServices.getService(AbsTabStyleService.class.getName());
        if (service != null) {
            navBar = service.createNavBar();
        }

        if (navBar == null) {
            navBar = new DefaultNavBar();
        }
        return navBar;
    }

    public ITabItemUi createTabItemUi(Context context) {
        AbsTabStyleService service = (AbsTabStyleService) AppServices.getService(AbsTabStyleService.class.getName());
        if (service != null) {
            // A custom item view from the service wins; otherwise only the service's style string
            // is taken.
            ITabItemUi tabItemUi = service.createTabItemUi(context);
            if (tabItemUi != null) {
                Logger.logDebug("TabConfig", "get custom tabItemUi: " + tabItemUi);
                return tabItemUi;
            }
            // tabStyle stays stored in this singleton, so a later call with no service still uses
            // the last style read.
            tabStyle = service.getTabStyle();
            Logger.logDebug("TabConfig", "get custom style: " + tabStyle);
        }
        // Only "icon_style" gives icon tabs; null or any other style gives text tabs.
        if ("icon_style".equals(tabStyle)) {
            return new IconTabItemUi(context);
        }
        return new TextTabItemUi(context);
    }

    /**
     * Looks up a resource by name and type in the app's own package; 0 means it was not found or
     * the lookup threw.
     */
    private int getResourceId(Context context, String type, String name) {
        try {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            return resources.getIdentifier(name, type, packageName);
        } catch (Exception e) {
            Logger.logError("TuyaTabConfig", "getResId error", e);
        }
        return 0;
    }
}
