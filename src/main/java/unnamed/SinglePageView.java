/*
 * Shows one fixed fragment with no nav bar or pager; it is used when the config yields at most one
 * tab button.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.tuya.smart.appshell.view.IAppShellView;

import java.util.ArrayList;
import java.util.List;

public class SinglePageView extends AppShellView implements IAppShellView {

    private Fragment fragment;
    private AppShellPresenter presenter;

    public SinglePageView(BaseFragmentActivity activity, AppShellConfig config, int containerId) {
        super(activity, config, containerId);
        initFragment(config);
    }

    private void initFragment(AppShellConfig config) {
        presenter = new AppShellPresenter(this, config );
        // The first fragment in the config is added to the main frame, tagged with its toString
        // value.
        fragment = presenter.getFragments().get(0);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(TabResources.Id.fl_main, fragment, fragment.toString())
                .commit();
    }

    @Override
    public List<Fragment> getFragments() {
        // A new one-element list is built on each call.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment);
        return fragments;
    }

    @Override
    public Fragment getCurrentFragment() {
        return fragment;
    }

    /**
     * Only one page exists, so there is nothing to switch.
     */
    @Override
    public void showPage(int index, boolean smoothScroll) {

    }
}
