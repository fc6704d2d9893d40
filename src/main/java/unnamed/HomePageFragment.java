/*
 * Assembles the page's views in code in onCreateView, then wires them in onViewCreated. The
 * presenter comes first, since the adapter and list layout take it, followed by the dp control
 * presenter on the event bus, the first network and home loads, and the security plugin with its
 * lifecycle logic. The presenter calls back through the view interfaces to fill the name, state
 * line, dashboard and cards. onResume reloads devices on every return after the first, and
 * rechecks security and the dashboard for a nonzero current home. onDestroyView undoes the wiring
 * in reverse order and nulls both presenters.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.homepage.device.list.base.IPullView;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homepage.security.api.SecurityContract;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "home" tab's page: the home's name with the add-device button, a state line, the home's
 * dashboard (DashBoardView, shown as the presenter's updateDashboard says) and the first
 * commit's device list (FamilyDevListLayout: room tabs, the "more" pop-up of sort, device and room
 * management, one page a room through HomeDeviceAdapter and its card delegates), driven by
 * HomePagePresenter. The cards' quick controls (a switch, a point's dialog) reach
 * DpControlPresenter on the event bus.
 * A home with a security gateway shows the security entry (SecurityPlugin, checked again each time
 * the page shows).
 */
public class HomePageFragment extends PlainTabFragment implements IHomeListView, IDpControlView, IPullView,
        SecurityContract.View<SecurityContract.Presenter> {

    /**
     * Lives only between onViewCreated and onDestroyView, which sets it to null.
     */
    private HomePagePresenter presenter;
    private DpControlPresenter dpControlPresenter;
    private TextView familyName;
    private TextView stateText;
    private TextView securityEntry;
    private SecurityPlugin security;
    private TabLifecycleListener securityLogic;
    private FamilyDevListLayout devListLayout;
    private HomeDeviceAdapter deviceAdapter;
    private DashBoardView dashBoard;
    private View dashBoardRoot;
    /**
     * One list kept for the fragment's life: updateData and clearUICache empty and refill it in
     * place, so getCards returns the same object every time.
     */
    private final List<HomeItemUIBean> cards = new ArrayList<>();
    /**
     * False until the first onResume, which skips refreshDevices because onViewCreated has just
     * called refreshHome.
     */
    private boolean shown;

    public static HomePageFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is stored under the "title" argument key.
        args.putString("title", title);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are added top to bottom in this order: header, state line, dashboard, hidden
        // security entry, then the device list filling the rest.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        familyName = new TextView(getContext());
        TextView add = new TextView(getContext());
        add.setText(com.tuya.smart.R.string.home_s8_add_device);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDeviceManage();
            }
        });
        // Width 0 with weight 1 gives the name all spare width, pushing the add button to the
        // right edge.
        header.addView(familyName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(add);
        stateText = new TextView(getContext());
        // The list layout and adapter exist from here, but they get their presenter and are paired
        // with each other only in onViewCreated.
        devListLayout = new FamilyDevListLayout(getActivity(), this);
        deviceAdapter = new HomeDeviceAdapter(getActivity());
        root.addView(header);
        root.addView(stateText);
        dashBoard = new DashBoardView(getActivity());
        dashBoardRoot = dashBoard.createView(inflater, root, false);
        root.addView(dashBoardRoot);
        securityEntry = new TextView(getContext());
        securityEntry.setText(com.tuya.smart.R.string.security_entry);
        securityEntry.setVisibility(View.GONE);
        securityEntry.setOnClickListener(v -> presenter.onMemberClick());
        root.addView(securityEntry);
        root.addView(devListLayout.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new HomePagePresenter(this, this);
        deviceAdapter.setPresenter(presenter);
        // setPagerAdapter comes after both setPresenter calls, so the pages are bound with the
        // presenter already set.
        devListLayout.setPresenter(presenter);
        devListLayout.setPagerAdapter(deviceAdapter);
        dpControlPresenter = new DpControlPresenter(getContext(), this);
        // Registered here and unregistered in onDestroyView, so quick controls reach it only while
        // the view exists.
        dpControlPresenter.registerEventBus();
        presenter.refreshNetStatus();
        presenter.refreshHome();
        security = new SecurityPlugin(getContext(), this);
        // The presenter receives the security plugin before the plugin's lifecycle logic starts
        // below.
        presenter.setSecurityApi(security);
        securityLogic = security.getHomeLogic(this);
        securityLogic.onCreate(getActivity(), this);
    }

    @Override
    public boolean isTabSelected() {
        // Tabs switch by hiding fragments, so a hidden page counts as not selected.
        return !isHidden();
    }

    @Override
    public androidx.fragment.app.Fragment getFragment() {
        return this;
    }

    @Override
    public void showSecurityEntry() {
        securityEntry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSecurityEntry() {
        securityEntry.setVisibility(View.GONE);
    }

    /**
     * Ignored: this page always talks to the HomePagePresenter built in onViewCreated.
     */
    @Override
    public void setPresenter(SecurityContract.Presenter presenter) {
    }

    public HomePagePresenter getPresenter() {
        return presenter;
    }

    /** The cards as the presenter gave them. */
    public List<HomeItemUIBean> getCards() {
        return cards;
    }

    /** Back on the page (from a room, member or device screen): its cards, rooms and dashboard again. */
    @Override
    public void onResume() {
        super.onResume();
        if (shown && presenter != null) {
            presenter.refreshDevices();
        }
        shown = true;
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        // Skipped when no family service is found or its current home id is 0; both calls are
        // passed null as their callback.
        if (family != null && family.getCurrentHomeId() != 0) {
            security.checkHomeSecurityEntrance(family.getCurrentHomeId(), null);
            dashBoard.loadDashBoard(family.getCurrentHomeId(), 10, null);
        }
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown undoes onViewCreated: the security logic first, then each presenter stopped and
        // nulled, then the adapter, list and dashboard released.
        securityLogic.onDestroy(getActivity(), this);
        if (dpControlPresenter != null) {
            // Unregistered before onDestroy, so no bus event reaches a presenter that is being
            // torn down.
            dpControlPresenter.unregisterEventBus();
            dpControlPresenter.onDestroy();
            dpControlPresenter = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        deviceAdapter.release();
        devListLayout.release();
        dashBoard.destroy();
    }

    @Override
    public void updateToolbar(boolean show) {
        // Only the name toggles; the add button stays visible.
        familyName.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDashboard(boolean show) {
        dashBoardRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFamilyName(String name) {
        familyName.setText(name);
    }

    @Override
    public void clearUICache() {
        cards.clear();
        // Adapter caches are cleared and the adapter notified, then the room tabs are rebuilt.
        deviceAdapter.clearCaches();
        deviceAdapter.notifyDataSetChanged();
        devListLayout.refreshTabs();
    }

    @Override
    public void loadStart() {
        stateText.setText(R.string.loading);
    }

    @Override
    public void loadFinish() {
        stateText.setText("");
    }

    @Override
    public void showUpdateBt(boolean show) {
    }

    @Override
    public void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items) {
        // A null items list leaves cards empty; property is read unconditionally, so it must not
        // be null.
        cards.clear();
        if (items != null) {
            cards.addAll(items);
        }
        deviceAdapter.setDevices(cards, property.getStyle());
        deviceAdapter.notifyAllAdapters();
        // Rebinding happens only when updateRooms returns true; otherwise the existing pager keeps
        // its pages.
        if (deviceAdapter.updateRooms(rooms)) {
            // bound again: the pages, their tabs and the first page's room id (the device management's)
            devListLayout.setPagerAdapter(deviceAdapter);
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The points' pages at the bottom; a value set on a page is sent for that page's point. */
    @Override
    public DialogView showBottomSheetDpDialog(List<ContentViewPagerBean> dpList, String devId) {
        // Captured in a final local: the dialog keeps the presenter that was current when it
        // opened, even after the field is nulled.
        final DpControlPresenter control = dpControlPresenter;
        FamilyDialogUtils.ConfirmReturnListener listener = new FamilyDialogUtils.ConfirmReturnListener() {
            @Override
            public void onSwitchToggled(int position, Object data) {
                // The toggled switch, the chosen value and the started countdown all reach
                // setDpValue with the callback's position and data.
                control.setDpValue(position, data);
            }

            @Override
            public void onValueChosen(int position, Object data) {
                control.setDpValue(position, data);
            }

            @Override
            public void onCountdownStarted(int position, Object data) {
                control.setDpValue(position, data);
            }
        };
        // The pager sits in a bottom sheet that closes when touched outside.
        return DialogBuilderHelper.Builder.builder()
                .setBodyContent(new ContentPagerView(getContext(), dpList, true, listener, null))
                .setBottom(true)
                .setCancelOnTouchOutside(true)
                .build()
                .createDialog(getActivity());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestFailure(String errorCode, String errorMsg) {
        // The state line shows errorMsg; errorCode is not displayed.
        stateText.setText(errorMsg);
    }

    @Override
    public void updateNoneDataByError() {
        // An error empties the page exactly as clearUICache does.
        clearUICache();
    }

    @Override
    public void startDeviceDiscovery() {
    }

    @Override
    public void hideNetWorkTipView() {
    }

    @Override
    public void showNetWorkTipView(int resId) {
        // Shares the state line with the loading and error text, so whichever call came last
        // decides what shows.
        stateText.setText(resId);
    }

    @Override
    public void onFamilyUpdated() {
        // A family change reloads the whole home, not just its devices.
        presenter.refreshHome();
    }

    @Override
    public void updateHeadPic() {
    }

    @Override
    public void setIpcPreviewVisible(boolean visible) {
    }
}
