/*
 * Groups one tab's config with the getter built from it and that getter's fragment and view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.config.TabConfig;

public class TabEntry {
    public TabConfig config;
    public ITabGetter getter;
    public Fragment fragment;
    public View view;
}
