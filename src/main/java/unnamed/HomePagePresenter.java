/*
 * Drives the home page list. It takes events from the SDK event bus, from the family, device and
 * homepage services, and from its own handler, asks the HomepageModel to load or rebuild data, and
 * pushes the results into a HomeView bound to the fragment's list view. The model is built with
 * mHandler, and handleMessage sorts the codes that arrive there: load success fills the list,
 * while load failure and a 15-second timeout end the loading state. Item, room and device actions
 * first check the model's admin flag or role, then route through RouterPresenter or the panel
 * caller service. The constructor registers listeners that onDestroy removes, so onDestroy must
 * run when the fragment goes away.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;
import com.tuya.smart.homepage.api.ISecurityApiPresenter;
import com.tuya.smart.homepage.bean.ConfigBean;
import com.tuya.smart.homepage.device.list.api.IClientListPresenter;
import com.tuya.smart.homepage.device.list.api.IRoomIdHolder;
import com.tuya.smart.homepage.model.HomepageModel;
import com.tuya.smart.homepage.model.IHomepageModel;
import com.tuya.smart.homepage.presenter.IRouterPresenter;
import com.tuya.smart.homepage.security.api.SecurityApi;
import com.tuya.smart.homepage.service.HomepageServiceImpl;
import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.app.AppUiSdkConfig;
import com.tuyasmart.stencil.event.GroupDeviceJumpEvent;
import com.tuyasmart.stencil.event.MyDeviceUpdateEvent;
import com.tuyasmart.stencil.event.OpenDevControlPanelEvent;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.List;

/**
 * Presenter for the home page
 */

public class HomePagePresenter extends BasePresenter implements NetWorkStatusEvent, HomepageServiceListener,
        ISecurityApiPresenter, IClientListPresenter,
        GroupDeviceJumpEvent, MyDeviceUpdateEvent, OpenDevControlPanelEvent, PersonalInfoEvent {

    private static final String TAG = "HomePagePresenter";

    private Activity activity;

    private Fragment fragment;

    private HomeView homeView;

    private IRouterPresenter routerPresenter;

    /**
     * Source of every style, admin, role and home id value the presenter reads; the view is only
     * ever fed from it.
     */
    protected IHomepageModel homepageModel;

    private AbsPanelCallerService panelCallerService;

    private AbsCustomPanelService customPanelService;

    /**
     * data for adapter
     **/
    private HomeProperty homeProperty;
    /**
     * Shared with the model, and used here for the location permission request with code 222 and
     * for checking its result.
     */
    private CheckPermissionUtils permissionUtils;
    /**
     * Stays null until setSecurityApi is called, and every security call below checks for null
     * first, so security features stay off until then.
     */
    private SecurityApi securityApi;

    private AbsFamilyService familyService;

    private AbsDeviceService deviceService;

    private HomepageServiceImpl homepageService;

    private AbsFamilyBusinessService familyBusinessService;

    /**
     * Supplied from outside through setRoomIdHolder; when it is null, device management is opened
     * with a null room id.
     */
    private IRoomIdHolder roomIdHolder;

    public HomePagePresenter(Fragment fragment, IHomeListView iHomeListView) {
        super(fragment.getContext());
        // Registering with the SDK event bus is what delivers the onEvent and onEventMainThread
        // callbacks below. onDestroy undoes it as its last step.
        TuyaSdk.getEventBus().register(this);
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        homeProperty = new HomeProperty();
        homeView = new HomeView();
        // The view wrapper is bound before anything else runs, so any message the model posts
        // later already has a view to update.
        homeView.bind(0, iHomeListView, null);
        routerPresenter = new RouterPresenter(this.activity);
        permissionUtils = new CheckPermissionUtils(this.activity);
        // Passing mHandler lets the model's results come back on this presenter's handler, where
        // handleMessage dispatches them by message code.
        homepageModel = new HomepageModel(fragment.getContext(), this.activity, mHandler, permissionUtils);
        panelCallerService = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
        customPanelService = (AbsCustomPanelService) ServiceManager.getInstance().getService(AbsCustomPanelService.class.getName());
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            // The observer is registered before the first Amazon skill tip request. The value of
            // familyService.b() is passed where updateAmazonLogin expects a home id.
            familyService.a(familyChangeObserver);
            updateAmazonLogin(familyService.b());
        }
        deviceService = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        // The cast requires the service registered under the AbsHomepageService name to be a
        // HomepageServiceImpl; setListener hands it this presenter as its listener.
        homepageService = (HomepageServiceImpl) ServiceManager.getInstance().getService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            homepageService.setListener(this);
        }
        familyBusinessService = (AbsFamilyBusinessService) ServiceManager.getInstance().getService(AbsFamilyBusinessService.class.getName());
        if (familyBusinessService != null) {
            familyBusinessService.registerFamilyCompleteListener(familyCompleteListener);
            familyBusinessService.registerLeaveFamilyListener(leaveFamilyListener);

        }

        // A language change only logs and records a tracking event; no data is reloaded because of
        // it.
        boolean isLanguageChanged = LanguageHelper.isLanguageChanged(activity);
        L.d(TAG, "app language changed : " + isLanguageChanged);
        if (isLanguageChanged) {
            Tracker.event("4f472f9159e7fb624bc1dc388fe0951f");
        }

        // The device check handler is put into the panel caller's first-click handling, so it
        // takes part when a device panel is opened.
        if (customPanelService != null) {
            DeviceCheckHandler deviceCheckHandler = customPanelService.getDeviceCheckHandler();
            if (deviceCheckHandler != null) {
                panelCallerService.insertFirstClickDeal(true, deviceCheckHandler);
            }
        }
    }

    /**
     * Returns false when there is no model, so callers treat a missing model as no admin rights.
     */
    public boolean hasAdminRole() {
        if (homepageModel != null) {
            return homepageModel.isAdmin();
        } else {
            return false;
        }
    }

    /**
     * Returns quietly when no Amazon login provider exists; otherwise the tip request is tied to
     * the given home id and activity.
     */
    private void updateAmazonLogin(long homeId) {
        ITuyaAmazonLogin login = SocialLoginProvider.getAmazonLogin();
        if (login == null) {
            return;
        }
        login.requestSkillTip(this.activity, homeId);
    }

    /**
     * 设备增删时刷新安防数据
     */
    private final OnDeviceServiceListener deviceServiceListener = new DeviceServiceListenerAdapter2() {

        // Runs only after setSecurityApi has registered this listener. The security entrance is
        // re-checked only when a security API exists and familyService.b() is not 0; the callback
        // argument is null, so no result is handled here.
        @Override
        public void a(String devId) {
            L.d(TAG, "onDeviceRemoved, devId: " + devId);
            if (securityApi != null && familyService != null && familyService.b() != 0) {
                securityApi.checkHomeSecurityEntrance(familyService.b(), (OnResultCallbackListener) null);
            }
        }

        // Same guard and same re-check as the removal callback; the list of ids is only logged.
        @Override
        public void a(List<String> devIds, boolean isNotifyRefresh) {
            L.d(TAG, "onDevicesAdd, devicesIds: " + devIds);
            if (securityApi != null && familyService != null && familyService.b() != 0) {
                securityApi.checkHomeSecurityEntrance(familyService.b(), (OnResultCallbackListener) null);
            }
        }
    };

    /**
     * 家庭变化回调
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver2() {

        @Override
        public void onNoFamilyPage(boolean isAddOrRemove) {
            // Cancels any pending load-timeout message first, because no home will finish loading
            // to clear it.
            mHandler.removeMessages(10214);
            AbsFamilyBusinessService familyBusinessService = ServiceManager.getInstance().getService(AbsFamilyBusinessService.class.getName());
            // Stops early when the business service is missing or noFamilyActivityInTop() returns
            // true, so the no-family page is not routed to a second time.
            if (familyBusinessService == null || familyBusinessService.noFamilyActivityInTop()) {
                return;
            }

            if (AppUiSdkConfig.isEmbedded()) {
                // In embedded mode, the activity's class name is stored as the tag before the
                // no-family page is opened.
                DeviceCompat.setTag(activity.getLocalClassName());
            }
            routerPresenter.openNoFamily(isAddOrRemove);
        }

        @Override
        public void onFamilyListLoaded(List<HomeBean> homePageInfoList, HomeBean currentHome) {
            // Toolbar and dashboard visibility are worked out from the loaded family list and the
            // current home, and applied to the view directly, not through the handler.
            boolean isToolbar = HomeDataHelper.shouldShowToolbar(activity, homePageInfoList, currentHome);
            homeView.updateToolbar(isToolbar);
            boolean isDashboard = HomeDataHelper.shouldShowDashboard(activity, currentHome);
            homeView.updateDashboard(isDashboard);
        }

        @Override
        public void a(long homeId, String name, boolean isShared) {
            // Shared homes produce no dialog. For others, the title is the removal title text
            // followed by the quoted name: for a name Beach, "<title>\"Beach\"". The dialog is
            // requested through a scheme route to "home" whose extras carry the text, button,
            // title and id.
            if (!isShared) {
                String title = String.format(activity.getResources().getString(R.string.ty_remove_out_family_title) + "\"%s\"", name);
                SchemeRequest schemeRequest = new SchemeRequest(activity, "home");
                Bundle bundle = new Bundle();
                bundle.putString("event_type", "show_dialog");
                bundle.putString("dialog_txt", activity.getResources().getString(R.string.ty_remove_out_family_subtitle));
                bundle.putString("confirm_button", activity.getResources().getString(R.string.got_it));
                bundle.putString("dialog_title", title);
                bundle.putString("dialog_id", "current_family_removed");
                schemeRequest.putExtras(bundle);
                SchemeRouter.route(schemeRequest);
            }
        }

        @Override
        public void onFamilyRenamed(String name) {
            homeView.updateFamilyName(name);
        }

        @Override
        public void a(long homeId, String name) {
            // Acts only when the id differs from the model's home id, so a repeat call for the
            // current home does not clear and reload the list. The cache is cleared and loading
            // shown before the model switches.
            if (homeId != homepageModel.getHomeId()) {
                homeView.clearUICache();
                homeView.loadStart();
                homepageModel.switchHome(homeId);
                updateAmazonLogin(homeId);
            }
        }

        @Override
        public void onNoFamily() {
        }

    };

    /**
     * Any family update only notifies the view; the location and room arguments are not used.
     */
    private OnFamilyCompleteListener familyCompleteListener = new OnFamilyCompleteListener() {

        @Override
        public void onFamilyUpdated(long homeId, String homeName, double latitude, double longitude, String geoName, List<String> rooms) {
            homeView.onFamilyUpdated();
        }
    };

    /**
     * Leaving any family goes to onFamilyLeft, which lets the model handle leaving the home.
     */
    private OnLeaveFamilyListener leaveFamilyListener = new OnLeaveFamilyListener() {

        @Override
        public void onLeaveFamily(long homeId) {
            onFamilyLeft();
        }
    };

    /**
     * 网络状态变化回调
     */
    @Override
    public void onNetworkChanged() {
        L.v(TAG, "onNetChangedUpdateCache.");
        // Rebuilds the cards from data the model already holds, rather than loading the home
        // again.
        homepageModel.rebuildCards();
    }

    /**
     * 网络状态切换回调
     */
    @Override
    public void onEvent(NetWorkStatusEventModel event) {
        // The network tip is updated on every change, but the model is told only when the network
        // becomes available.
        updateNetStatus(event.isAvailable());
        if (event.isAvailable()) {
            homepageModel.onNetworkAvailable();
        }
    }

    /**
     * 群组设备跳转回调
     */
    @Override
    public void onEvent(GroupDeviceJumpEventModel deleteInfoBean) {
        // The group id travels in obj and is handled 1000 ms later as code 10212. handleMessage
        // unboxes obj as a Long, so the id must arrive boxed that way.
        Message message = Message.obtain();
        message.obj = deleteInfoBean.getGroupId();
        message.what = 10212;
        mHandler.sendMessageDelayed(message, 1000);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 12340 with result code -2 re-initialises DeviceCompat; every other
        // result is ignored.
        if (requestCode == 12340) {
            if (resultCode == -2) {
                DeviceCompat.init();
            }
        }
    }

    /**
     * 刷新网络状态提示
     */
    public void refreshNetStatus() {
        // Reads the current connectivity directly instead of waiting for a
        // NetWorkStatusEventModel.
        updateNetStatus(NetworkUtil.isNetworkAvailable(activity));
    }

    public void cancelPanelCall() {
        if (panelCallerService != null) {
            panelCallerService.cancel();
        }
    }

    /**
     * resId is used only when the tip is shown; when the network is available it is ignored.
     */
    private void updateNetWorkTip(boolean available, int resId) {
        if (available) {
            homeView.hideNetWorkTipView();
        } else {
            homeView.showNetWorkTipView(resId);
        }
    }

    private void updateNetStatus(boolean available) {
        if (available) {
            // The -1 is never read, because an available network hides the tip.
            updateNetWorkTip(true, -1);
        } else {
            updateNetWorkTip(false, CommonR.string.ty_no_net_info);
        }
    }

    /**
     * 权限请求结果回调
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 222 is the request code sent by message 9092. An empty grantResults array is ignored
        // entirely, so neither branch runs.
        if (requestCode == 222 && grantResults.length > 0) {

            if (permissionUtils.a(permissions, grantResults)) {

                // When permissionUtils.a returns true, the model is handed its BLE device list
                // together with true.
                homepageModel.onLocationPermissionResult(homepageModel.getBleDevices(), true);

            } else {

                ToastUtils2.show(activity, R.string.ty_ble_permission_tip);
                // This flag is read in message 9092, so once it is set, the location permission is
                // never requested again through that path.
                PreferenceStore.putBoolean2("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true);
            }
        }
    }

    private void updateDeviceList(Message msg) {
        // Ends loading, hides the retry button and cancels the pending timeout before drawing, so
        // a late timeout cannot show an error after a successful load.
        homeView.loadFinish();
        homeView.showUpdateBt(false);
        mHandler.removeMessages(10214);
        L.e(TAG, "updateDeviceList " + homepageModel.getUiBeanList().size());
        // Style and admin flag are copied into the shared homeProperty just before the view reads
        // it with the room and item lists.
        homeProperty.setStyle(homepageModel.getStyle());
        homeProperty.setAdmin(homepageModel.isAdmin());
        homeView.updateData(homeProperty, homepageModel.getRoomList(), homepageModel.getUiBeanList());
        if (familyService != null) {
            homeView.updateFamilyName(familyService.c());
        }
        // obj must be a boxed Long home id. getHomeToRedraw returns -1 when nothing is left to
        // redraw; any other id re-posts 9091 after 1500 ms, so this method runs again until the
        // model returns -1.
        long id = (long) msg.obj;
        long currentHomeId = homepageModel.getHomeToRedraw(id);
        if (currentHomeId != -1) {
            mHandler.sendMessageDelayed(MessageFactory.createMessageWithObj(9091, currentHomeId), 1500);
        }
        // IPC preview visibility is decided from the same item list that was just shown.
        updateIpcPreview(homepageModel.getUiBeanList());
    }

    /**
     * 更新ipc摄像头列表的视图
     */
    private void updateIpcPreview(List<HomeItemUIBean> data) {
        // Both values are stored by message 9097. With the switch off or the threshold at 0, the
        // preview is hidden without scanning.
        boolean ipcSwitch = StorageHelper.getBooleanValue("ipc_switch");
        int ipcThreashold = StorageHelper.getIntValue("ipc_threshold", 0);
        if (!ipcSwitch || ipcThreashold == 0) {
            homeView.setIpcPreviewVisible(false);
            return;
        }

        int ipcCount = 0;
        if (data != null) {
            // Counts items that have a category, are not shared and whose category is "sp", and
            // stops once the threshold is reached. Example: with threshold 2 and items sp (own),
            // sp (shared), sp (own), the count goes 1, skip, 2, so the preview is shown.
            for (HomeItemUIBean bean : data) {
                if (bean.getCategory() == null) {
                    continue;
                }
                if (bean.isShared()) {
                    continue;
                }
                if (TextUtils.equals(bean.getCategory(), "sp")) {
                    ipcCount++;
                    if (ipcCount >= ipcThreashold) {
                        break;
                    }
                }
            }
        }

        if (ipcCount >= ipcThreashold) {
            homeView.setIpcPreviewVisible(true);
        } else {
            homeView.setIpcPreviewVisible(false);
        }
    }

    /**
     * Returns true for every code handled here; any other code is passed to the base presenter's
     * handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // On timeout the retry button is shown, so the user can start loading again.
            case 10214: // load timeout
                homeView.showToast(R.string.load_error);
                homeView.loadFinish();
                homeView.showUpdateBt(true);
                break;
            case 9093: // load failure
                homeView.loadFinish();
                // A failure cancels the pending timeout. When a Result is present and its error
                // code differs from the one compared here, the message is shown and passed to
                // onRequestFailure; a null result shows nothing.
                mHandler.removeMessages(10214);
                Result result = ((Result) msg.obj);
                if (result != null) {
                    if (!"11100123".equals(result.getErrorCode())) {
                        homeView.showToast(result.getError());
                        homeView.onRequestFailure(result.getErrorCode(), result.getError());
                    }
                }
                // The error empty state appears only when there is no list from earlier; an
                // existing list stays on screen.
                if (homepageModel.getUiBeanList() == null || homepageModel.getUiBeanList().isEmpty()) {
                    homeView.updateNoneDataByError();
                }
                break;
            case 10212: // open group panel
                openGroupPanel((long) msg.obj);
                break;
            case 9091: // load success
                updateDeviceList(msg);
                break;

            case 9094:
                // For codes 9094 and 9095, obj must be a Boolean, because it is unboxed straight
                // into the view call.
                homeView.updateToolbar((Boolean) msg.obj);
                break;
            case 9095:
                homeView.updateDashboard((Boolean) msg.obj);
                break;
            case 9098:
                homeView.startDeviceDiscovery();
                break;
            case 9092: // request BLE location permission
                // Location permission is requested only while the user has not refused it before
                // (see onPermissionsResult).
                if (!PreferenceStore.getBoolean2("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
                    permissionUtils.a(fragment, Manifest.permission.ACCESS_FINE_LOCATION, 222);
                }
                break;
            case 9097: // config refreshed
                // Any other obj type is ignored. The stored IPC values take effect at the next
                // updateIpcPreview, that is, the next successful list update.
                if (msg.obj instanceof ConfigBean) {
                    ConfigBean config = (ConfigBean) msg.obj;
                    StorageHelper.setBooleanValue("ipc_switch", config.isIpcSwitch());
                    StorageHelper.setIntValue("ipc_threshold", config.getIpcThreshold());
                    StorageHelper.setStringValue("auth_guide_category", config.getAuthGuideCategory());
                    StorageHelper.setStringValue("auth_guide_url", config.getAuthGuideUrl());
                    PreferenceStore.putString2("group_guide_url", config.getDeviceGroupGuideUrl());
                    if (customPanelService != null) {
                        customPanelService.onConfigRefreshed();
                    }
                }
                break;
            default:
                return super.handleMessage(msg);
        }

        return true;
    }

    private void openGroupPanel(long bizId) {
        // The group is looked up in the SDK's cached data by id; if it no longer exists when the
        // delayed message runs, no panel opens.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(bizId);
        if (groupBean != null) {
            goPanel(groupBean);
        }
    }

    public void onFamilyLeft() {
        homepageModel.onLeaveHome();
    }

    public void openRouterPage() {
        routerPresenter.openPersonalInfo();
    }

    /**
     * Clears the cards and reloads the whole home, while refreshDevices reloads only devices; both
     * start the load timeout.
     */
    public void refreshHome() {
        homeView.loadStart();
        homepageModel.clearCards();
        homepageModel.loadHome();
        startLoadTimeout();
    }

    public void refreshDevices() {
        homepageModel.loadDevices();
        startLoadTimeout();
    }

    private void startLoadTimeout() {
        // Removing any pending timeout first keeps at most one queued, so a repeated refresh
        // restarts the 15-second window instead of stacking timeouts.
        mHandler.removeMessages(10214);
        mHandler.sendEmptyMessageDelayed(10214, 15000);
    }

    public void onItemClick(HomeItemUIBean itemUIBean) {
        // A null bean counts as a miss: no panel opens, and the cached cards may be rebuilt
        // instead.
        Object object = homepageModel.getBean(itemUIBean);
        if (object != null) {
            goPanel(object);
            Tracker.event("4f3nbUVR1c9H3ofCcpRen");
        } else {
            // refresh the cache on every third miss
            if (retryCount % 3 == 0) {
                // retryCount starts at 0, so the first miss rebuilds, misses two and three do not,
                // and the fourth rebuilds again (counts 0, 3, 6...).
                homepageModel.rebuildCards();
            }
            retryCount++;
        }
    }

    /**
     * Groups open with the model's admin flag; devices open without it; any other type, or a
     * missing panel caller service, does nothing.
     */
    private void goPanel(Object objectInfo) {
        if (objectInfo != null && panelCallerService != null) {
            if (objectInfo instanceof GroupBean) {
                panelCallerService.goPanel(activity, ((GroupBean) objectInfo), homepageModel.isAdmin());
            } else if (objectInfo instanceof DeviceBean) {
                panelCallerService.goPanel(activity, ((DeviceBean) objectInfo));
            }
        }
    }

    public void onClientDpClick(ClientDpUiBean bean) {
        // The model's admin flag travels with each data point event, so that code can tell admins
        // apart.
        DpEventPoster.postDpEvent(bean, homepageModel.isAdmin());
    }

    public void onClientDpsClick(List<ClientDpUiBean> beanList) {
        DpEventPoster.postDpEvents(beanList, homepageModel.isAdmin());
    }

    public void onItemSettingClick(HomeItemUIBean itemUIBean) {
        DpEventPoster.postDeviceEvent(itemUIBean, homepageModel.isAdmin());
        Tracker.event("edffd7f343789da1ff93a0e4277aacd8");
    }

    public void onItemExpandClick(HomeItemUIBean itemUIBean) {
        // Flips the item's show-all flag; null is passed as the first argument.
        homepageModel.setShowAllSubItems(null, itemUIBean, !itemUIBean.isShowAllSubItems());
        Tracker.event("6dfa046915ea3795c8b7c349e0ed380d");
    }

    /**
     * 面板跳转，用户点击转跳
     */
    @Override
    public void onEventMainThread(OpenDevControlPanelEventModel panelJumpEvent) {
        if (panelCallerService != null) {
            // Device and group ids come from the event, and the panel caller service decides which
            // one applies.
            panelCallerService.goPanelWithCheckAndTip(activity, panelJumpEvent.getDevId(), panelJumpEvent.getGroupId());
        }
    }

    @Override
    public void onEvent(PersonalInfoEventModel headPicEvent) {
        homeView.updateHeadPic();
    }

    @Override
    public void onDestroy() {
        // Releases what the constructor and setSecurityApi registered. Event bus unregistration
        // comes last, after every service listener is removed.
        super.onDestroy();
        if (panelCallerService != null) {
            panelCallerService.onDestroy();
        }
        if (deviceService != null) {
            deviceService.b(deviceServiceListener);
        }
        // The model is cast to BaseModel, so it must extend that class for this cleanup to work.
        if (homepageModel != null) {
            ((BaseModel) homepageModel).onDestroy();
        }
        if (familyService != null) {
            familyService.b(familyChangeObserver);
        }
        if (homepageService != null) {
            homepageService.onDestroy();
        }
        if (familyBusinessService != null) {
            familyBusinessService.unregisterFamilyCompleteListener(familyCompleteListener);
            familyBusinessService.unregisterLeaveFamilyListener(leaveFamilyListener);
        }

        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(MyDeviceUpdateEventModel refreshEvent) {
        // Rebuilds from the data the model already holds, like onNetworkChanged.
        homepageModel.rebuildCards();
    }

    @Override
    public void onRoomsChanged() {
        L.v(TAG, "onRoomRelationChanged");
        // Unlike refreshDevices, no timeout message is queued here.
        homeView.loadStart();
        homepageModel.loadDevices();
    }

    @Override
    public void onDevicesChanged() {
        L.v(TAG, "onFamilyDevsChanged.");
        // Same handling as onRoomsChanged: show loading, then reload devices without a timeout.
        homeView.loadStart();
        homepageModel.loadDevices();
    }

    @Override
    public void onRoomManagementClick() {
        Tracker.event("2ec6bf7d398f63b1bab56d5746bf1549");
        // Admins go to room management. Otherwise the no-permission texts are passed to
        // FamilyDialogUtils.a; both callbacks return true, and confirm only forwards to
        // confirmListener, whose onConfirmClick is empty.
        if (homepageModel.isAdmin()) {
            routerPresenter.openRoomManage();
        } else {
            FamilyDialogUtils.a(activity, activity.getString(R.string.ty_room_none_permission_title), activity.getString(R.string.ty_contact_manager),
                    activity.getString(R.string.cancel_tip), "",
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }
                    });
        }
    }

    public void onAddDeviceClick() {
        Tracker.event("d077b17f40473eecb363881a6404faec");
        openDeviceManage();
    }

    public void openDeviceManage() {
        // Falls back to 0 when there is no family service; that value is what the device
        // configuration route receives.
        long familyId = (familyService != null) ? familyService.b() : 0;
        if (homepageModel.isAdmin()) {
            // The device count comes from the SDK data for HomeServiceHolder's home id. At or
            // above getHomeLimit, only an over-limit notice with no-op callbacks appears; for
            // example, with a limit of 100 and 100 devices, configuration is not opened. A null
            // list always passes.
            List<DeviceBean> deviceBeanList = TuyaHomeSdk.getDataInstance().getHomeDeviceList(HomeServiceHolder.getInstance().getHomeId());
            if (deviceBeanList != null && deviceBeanList.size() >= getHomeLimit()) {
                FamilyDialogUtils.showConfirmDialog(activity, "", activity.getString(R.string.ty_home_device_over_limit), activity.getString(R.string.got_it), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                        //empty
                    }
                });
            } else {
                routerPresenter.startDeviceConfig(activity, familyId);
            }
        } else {
            // Non-admins get the same no-permission handling as in onRoomManagementClick.
            FamilyDialogUtils.a(activity, activity.getString(R.string.ty_room_none_permission_title), activity.getString(R.string.ty_contact_manager),
                    activity.getString(R.string.cancel_tip), "",
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }
                    });
        }

    }

    public void openFamilyManage() {
        routerPresenter.refreshMesh();
    }

    public void showSecurityPanel() {
        routerPresenter.openNetDiagnosis();
    }

    @Override
    public void onDeviceManagementClick() {
        Tracker.event("3e9c21353d80a01330171d2c63fc1492");
        int memberCount = getRole();
        // getRole() returns -999 without a model, so a missing model is treated like having no operating
        // rights and the dialog is shown.
        if (memberCount > 0) {
            // An empty string is passed for the item id, and the room id is null when no holder
            // was set.
            routerPresenter.openDeviceManagement(homepageModel.getHomeId(), "", getRoomIdHolder() != null ? getRoomIdHolder().getRoomId() : null);
        } else {
            FamilyDialogUtils.a(activity, activity.getString(R.string.ty_member_not_operate), activity.getString(R.string.ty_contact_manager),
                    activity.getString(R.string.cancel_tip), "",
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            if (confirmListener != null) {
                                confirmListener.onConfirmClick();
                            }
                            return true;
                        }
                    });
        }
    }

    @Override
    @Deprecated
    public void c() {

    }

    @Override
    public void onStyleSwitchClick() {
        Tracker.event("3e001bec6c2c38a5f65d04a164af63d9");
        // The model switches the style; getStyle below reads the result back from the model.
        homepageModel.switchStyle();
    }

    @Override
    public Style getStyle() {
        return homepageModel.getStyle();
    }

    /**
     * Shared by all three permission prompts; its confirm does nothing.
     */
    private FamilyDialogUtils.ConfirmListener confirmListener = new FamilyDialogUtils.ConfirmListener() {
        @Override
        public void onConfirmClick() {
            //empty
        }
    };

    public void onMemberClick() {
        // Opens home security, and only when a security API exists and familyService.b() is not 0.
        if (securityApi != null && familyService != null && 0 != familyService.b()) {
            securityApi.gotoHomeSecurity(fragment.getContext());
        }
    }

    /**
     * Counts onItemClick misses and is never reset; the modulo in onItemClick decides which misses
     * rebuild.
     */
    private int retryCount = 0;

    /**
     * The device add and remove listener is registered here, not in the constructor, and only when
     * both the given API and the device service are non-null.
     */
    public void setSecurityApi(SecurityApi securityApi) {
        this.securityApi = securityApi;
        if (securityApi != null && deviceService != null) {
            deviceService.a(deviceServiceListener);
        }
    }

    @Override
    public void setRoomIdHolder(IRoomIdHolder roomIdHolder) {
        this.roomIdHolder = roomIdHolder;
    }

    public IRoomIdHolder getRoomIdHolder() {
        return roomIdHolder;
    }

    @Override
    public int getRole() {
        if (homepageModel != null) {
            return homepageModel.getRole();
        }
        return -999;
    }

    public void openFamilySettings() {
        // Falls back to 0 without a family service, as in openDeviceManage.
        long familyId = (familyService != null) ? familyService.b() : 0;
        routerPresenter.openShares(familyId);
    }

    public void onItemAddClick(HomeItemUIBean homeItemUIBean) {
        // Tracking happens only for a role above 0. A null item is tracked but opens nothing.
        // Without rights, the shorter FamilyDialogUtils.a overload is used with an empty confirm
        // listener.
        int memberCount = getRole();
        if (memberCount > 0) {
            HomeTrackHelper.trackItemAdd();
            if (homeItemUIBean != null) {
                routerPresenter.openDeviceManagement(homepageModel.getHomeId(), homeItemUIBean.getId(), getRoomIdHolder() != null ? getRoomIdHolder().getRoomId() : null);
            }
        } else {
            FamilyDialogUtils.a(activity, activity.getResources().getString(R.string.ty_member_not_operate), activity.getResources().getString(R.string.ty_contact_manager), new FamilyDialogUtils.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    // Empty
                }
            });
        }

    }

    public void reloadData() {
        // Delegates to the model without showing loading or starting the timeout.
        homepageModel.reloadHome();
    }

    public long getHomeLimit() {
        // The limit comes from the model; openDeviceManage compares the home's device count
        // against it.
        return homepageModel.getHomeDeviceLimit();
    }
}
