/*
 * Builds the multi-tab shell inside a container: a pager of fragments with its own scrolling
 * disabled, and a nav bar of tab buttons, both driven by an AppShellPresenter. Tab clicks go to
 * the presenter, which calls showPage to move the nav bar and the pager together. The pager's
 * onPageSelected then updates the nav bar and the presenter's current index. All setup runs in the
 * constructor, and the divider and background setters forward to the nav bar.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.appshell.adapter.AppShellAdapter;
import com.tuya.smart.appshell.config.TabConfig;
import com.tuya.smart.appshell.view.IAppShellView;
import com.tuya.smart.appshell.widget.NoScrollViewPager;
import com.tuya.smart.appshell.widget.SmartCacheViewPager;

import java.util.List;

public class MultiPageView extends AppShellView implements IAppShellView, SmartCacheViewPager.OnPageChangeListener {
    private NoScrollViewPager viewPager;
    private BaseFragmentActivity activity;
    private AppShellPresenter presenter;
    private AppShellAdapter adapter;
    private INavBar navBar;
    private AppShellConfig tabConfig;
    private boolean smoothScroll = false;

    MultiPageView(BaseFragmentActivity activity, AppShellConfig tabConfig, int containerId) {
        super(activity, tabConfig, containerId);
        this.activity = activity;
        this.tabConfig = tabConfig;
        // Field initializers such as tabClickListener run before this body, so the listener exists
        // when inflateLayout wires it. The configured smooth-scroll flag is read afterwards and
        // only affects later clicks, because the initial tab is shown without smoothing.
        inflateLayout(containerId);
        smoothScroll = TabConfig2.getInstance().isTabEnabled();
    }

    @Override
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    @Override
    public void setDividerStyle(int color, int dividerHeight) {
        super.setDividerStyle(color, dividerHeight);
        navBar.setDividerStyle(color, dividerHeight);
    }

    @Override
    public void setNavBarBackground(int color) {
        super.setNavBarBackground(color);
        navBar.setBackgroundColor(color);
    }

    private void inflateLayout(int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        activity.getLayoutInflater().inflate(TabResources.Layout.appshell_activity_multi_page, container, true);
        // Order matters: the adapter reads the presenter's fragments, setupNavBar registers on the
        // pager found in setupAdapter, and the initial selection calls showPage, which needs both.
        initPresenter(tabConfig);
        setupAdapter();
        setupNavBar();
        selectInitialTab();
    }

    private void setupAdapter() {
        adapter = new AppShellAdapter(activity.getSupportFragmentManager());
        adapter.setFragmentRestoredListener(new AppShellAdapter.FragmentRestoredListener() {
            @Override
            public void onFragmentRestored(int position, Fragment oldFragment, Fragment newFragment) {
                // When the adapter swaps in a restored fragment, the getter at that position is
                // rebound to the live instance.
                presenter.bindFragment(position, newFragment);
            }
        });
        adapter.setFragments(presenter.getFragments());
        viewPager = (NoScrollViewPager) activity.findViewById(TabResources.Id.app_shell_container);
        viewPager.setScrollEnabled(false);
        viewPager.setAdapter(adapter);
    }

    private void setupNavBar() {
        ViewGroup container = activity.findViewById(TabResources.Id.ll_narbar);
        navBar = TabConfig2.getInstance().createNavBar();
        navBar.createView(activity, container);
        // The presenter's page views act as the indicators whose selected state the nav bar
        // toggles.
        navBar.setTabViews(presenter.getTabViews(), presenter.getPageViews());
        navBar.setOnTabClickListener(tabClickListener);
        // Registers this view for page-change callbacks; onPageSelected keeps the nav bar and presenter index
        // in step with the pager.
        viewPager.addPageChangeListener(this);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            presenter.onTabClick(activity, v, smoothScroll);
        }
    };

    private void initPresenter(AppShellConfig builder) {
        presenter = new AppShellPresenter(this, builder);
    }

    /**
     * 选择初始index
     */
    private void selectInitialTab() {
        String tab = activity.getIntent().getStringExtra("tab");
        // An unknown tab name gives -1, which the presenter turns into the first page. Without the
        // extra, the config's default tab is resolved the same way.
        if (!TextUtils.isEmpty(tab)) {
            int index = findTabIndex(tab);
            presenter.selectTab(index, false);
        } else {
            presenter.selectTab(findTabIndex(tabConfig.defaultTab), false);
        }
    }

    private int findTabIndex(String tab) {
        // Searches every config by name and returns the index buildTabs assigned, or -1 when no
        // name matches.
        for (TabConfig config : tabConfig.tabConfigs) {
            if (TextUtils.equals(tab, config.name)) {
                return config.index;
            }
        }
        return -1;
    }

    @Override
    public void showPage(int index, boolean smoothScroll) {
        navBar.selectTab(index, smoothScroll);
        viewPager.showPage(index, smoothScroll);
    }

    @Override
    public void selectTabFromIntent(Intent intent) {
        String tab = intent.getStringExtra("tab");
        if (!TextUtils.isEmpty(tab)) {
            int index = findTabIndex(tab);
            // Unlike the initial selection, an unknown name here leaves the current tab unchanged.
            if (index >= 0) {
                presenter.selectTab(index, false);
            }
        }
    }

    @Override
    public List<Fragment> getFragments() {
        return adapter.getFragments();
    }

    @Override
    public Fragment getCurrentFragment() {
        int currentItem = viewPager.getCurrentItem();
        return adapter.getFragment(currentItem);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The nav bar is synced without smoothing, and the presenter fires the leave and enter
        // callbacks for the change.
        navBar.selectTab(position, false);
        presenter.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
