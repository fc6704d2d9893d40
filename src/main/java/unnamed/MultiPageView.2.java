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

/**
 * @description: Tab View
 */
public class MultiPageView extends AppShellView implements IAppShellView, SmartCacheViewPager.OnPageChangeListener {

    private boolean smoothScroll = false;
    private final BaseFragmentActivity activity;
    private NoScrollViewPager viewPager;
    private INavBar navBar;
    private AppShellConfig tabConfig;
    private AppShellPresenter presenter;
    private AppShellAdapter adapter;

    /**
     * Tab 点击监听
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            // smoothScroll is read at click time, so later setSmoothScroll calls affect subsequent
            // tab clicks.
            presenter.onTabClick(activity, v, smoothScroll);
        }
    };

    MultiPageView(BaseFragmentActivity activity, AppShellConfig config, int containerId) {
        super(activity, config, containerId);
        this.activity = activity;
        this.tabConfig = config;
        inflateLayout(containerId);
        // This overrides the false default; setSmoothScroll can change it again afterwards.
        smoothScroll = TabConfig2.getInstance().isTabEnabled();
    }

    /**
     * 是否支持动画过渡
     */
    @Override
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    @Override
    public void setDividerStyle(int color, int height) {
        super.setDividerStyle(color, height);
        navBar.a(color, height);
    }

    /**
     * 设置导航栏背景
     *
     * @param colorResId int
     */
    @Override
    public void setNavBarBackground(int colorResId) {
        super.setNavBarBackground(colorResId);
        navBar.a(colorResId);
    }

    /**
     * Order matters: the presenter must exist before the adapter and nav bar read its fragments
     * and views, and the view pager must be found in setupAdapter before setupNavBar registers the
     * page listener and before the initial tab is selected.
     */
    private void inflateLayout(int containerId) {
        ViewGroup root = activity.findViewById(containerId);
        activity.getLayoutInflater().inflate(TabResources.layout.appshell_activity_multi_page, root, true);
        initPresenter(tabConfig);
        setupAdapter();
        setupNavBar();
        selectInitialTab();
    }

    /**
     * 初始化 ViewPage 适配器
     */
    private void setupAdapter() {
        adapter = new AppShellAdapter(activity.getSupportFragmentManager());
        adapter.a(new AppShellAdapter.FragmentRestoredListener() {
            @Override
            public void a(int position, Fragment oldFragment, Fragment newFragment) {
                // When a fragment is restored, the presenter is rebound to the new instance at
                // that position so that it does not keep the old one.
                presenter.bindFragment(position, newFragment);
            }
        });
        adapter.a(presenter.getFragments());
        viewPager = activity.findViewById(TabResources.id.app_shell_container);
        // Swiping is disabled, so pages change only through tab selection.
        viewPager.setScrollEnabled(false);
        viewPager.setAdapter(adapter);
    }

    private void setupNavBar() {
        ViewGroup llBar = activity.findViewById(TabResources.id.ll_narbar);
        navBar = TabConfig2.getInstance().createNavBar();
        navBar.a(activity, llBar);
        navBar.a(presenter.getTabViews(), presenter.getPageViews());
        navBar.a(tabClickListener);
        viewPager.a(this);
    }

    private void initPresenter(AppShellConfig tabConfig) {
        presenter = new AppShellPresenter(this, tabConfig);
    }

    /**
     * 选中 Activity 启动时需要显示的 Tab
     */
    private void selectInitialTab() {
        String tab = activity.getIntent().getStringExtra("tab");
        if (!TextUtils.isEmpty(tab)) {
            // An unknown tab name gives -1, which is passed to selectTab unchecked here, unlike in
            // selectTabFromIntent.
            presenter.selectTab(findTabIndex(tab), false);
        } else {
            presenter.selectTab(findTabIndex(tabConfig.defaultTab), false);
        }
    }

    /**
     * Returns the configured index of the first tab whose name matches, or -1 when none matches or
     * the list is empty.
     */
    private int findTabIndex(String tab) {
        for (TabConfig item : tabConfig.tabConfigs) {
            if (TextUtils.equals(tab, item.name)) {
                return item.index;
            }
        }
        return -1;
    }

    @Override
    public void a(int index, boolean smoothScroll) {
        // The nav bar and the pager are updated together to keep the highlighted tab and the
        // visible page in step.
        navBar.a(index, smoothScroll);
        viewPager.a(index, smoothScroll);
    }

    /**
     * 选中 Intent 中的 TAB
     *
     * @param intent Intent
     */
    @Override
    public void selectTabFromIntent(Intent intent) {
        String tab = intent.getStringExtra("tab");
        if (!TextUtils.isEmpty(tab)) {
            int index = findTabIndex(tab);
            // Unknown tab names are ignored and the current selection is kept.
            if (index >= 0) {
                presenter.selectTab(index, false);
            }
        }
    }

    /**
     * 获取所有 Fragment
     *
     * @return List
     */
    @Override
    public List<Fragment> getFragments() {
        return adapter.a();
    }

    /**
     * 获取当前选中的 Fragment
     *
     * @return Fragment
     */
    @Override
    public Fragment getCurrentFragment() {
        int currentIndex = viewPager.getCurrentItem();
        return adapter.a(currentIndex);
    }

    @Override
    public void c(int position) {
        navBar.a(position, false);
        presenter.setCurrentIndex(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void d(int state) {
    }

}
