/*
 * Gives the shell's tab bar a centred text label and the page shown behind it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;

/**
 * The "scene" tab of the shell (named in assets/tab_config.json): a text tab and the scene list.
 */
public class SceneTabGetter extends BaseTabWidget {

    @Override
    public View getTabView(Context context) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setText("scene");
        return tab;
    }

    @Override
    public Fragment getFragment() {
        // Each call makes a new SceneListFragment and passes the same literal as its title
        // argument.
        return SceneListFragment.newInstance("scene");
    }
}
