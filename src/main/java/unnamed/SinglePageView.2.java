package unnamed;

import androidx.fragment.app.Fragment;

import com.tuya.smart.appshell.view.IAppShellView;

import java.util.ArrayList;
import java.util.List;

public class SinglePageView extends AppShellView implements IAppShellView {


    private AppShellPresenter presenter;

    private Fragment fragment;

    public SinglePageView(BaseFragmentActivity activity, AppShellConfig tabConfigGroup, int containerId) {
        super(activity, tabConfigGroup, containerId);
        initFragment(tabConfigGroup);
    }

    private void initFragment(AppShellConfig tabConfigGroup) {
        presenter = new AppShellPresenter(this, tabConfigGroup);
        // Relies on AppShellConfig guaranteeing one fragment in single-tab mode; an empty list
        // throws here.
        fragment = presenter.getFragments().get(0);
        // The fragment's toString() is used as the transaction tag.
        activity.getSupportFragmentManager()
                .a()
                .a(TabResources.id.fl_main, fragment, fragment.toString())
                .c();
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(fragment);
        return list;
    }

    @Override
    public Fragment getCurrentFragment() {
        return fragment;
    }

    @Override
    public void a(int index, boolean smoothScroll) {
    }

}
