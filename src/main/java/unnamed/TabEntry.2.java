package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.config.TabConfig;

/**
 * Holds the results of loading one configured tab; any field except config may be null.
 */
public class TabEntry {

    /**
     * TAB 配置描述对象
     */
    public TabConfig config;

    /**
     * TAB 视图提供类
     */
    public ITabGetter getter;

    /**
     * 显示内容 TAB 会有
     */
    public Fragment fragment;

    /**
     * 显示 Tab 会有，单页面没有
     */
    public View view;
}
