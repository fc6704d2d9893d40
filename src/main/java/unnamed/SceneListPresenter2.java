/*
 * Presents the scene list screen. The constructor builds a list model that reports back through
 * the base presenter's handler, registers family and toolbar observers and the SDK event bus,
 * starts the model and gives it the current family id. Model results arrive in handleMessage as
 * numbered messages. These switch the view between the list, the empty page and network error
 * handling, and one of them stores a scene count that refreshHomeTitle reads later. The add and
 * create handlers check the current family and its admin flag before opening the sort or create
 * pages, and the other handlers route straight to their pages. onDestroy undoes the registrations
 * and clears the static selection list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver;
import com.tuya.smart.custom.toolbar.TuyaHomeToolbar;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.DeleteRecommandEvent;
import com.tuya.smart.scene.base.event.SceneEnableOrDisableEvent;
import com.tuya.smart.scene.base.event.SceneTabSwitchEvent;
import com.tuya.smart.scene.edit.api.SceneEditService;
import com.tuya.smart.scene.main.activity.SceneSortActivity;
import com.tuya.smart.scene.main.activity.SmartCreateActivity;
import com.tuya.smart.scene.main.interactor.SmartCreatInteractor;
import com.tuya.smart.scene.main.model.ISceneListModel;
import com.tuya.smart.scene.main.view.ISceneListView;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.event.PersonalInfoEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SceneListPresenter2 extends BasePresenter implements DeleteRecommandEvent, SceneEnableOrDisableEvent,
        SceneTabSwitchEvent, PersonalInfoEvent {
    private final Activity activity;
    /**
     * Set only by message 2008 and 0 until then; refreshHomeTitle treats a value of 0 or 1 as few
     * enough to hide a default-named home's title when that home has no rooms.
     */
    private int homeSceneCount = 0;
    protected ISceneListView sceneListView;
    protected ISceneListModel sceneListModel;
    private AbsFamilyService familyService;
    private StatService statService;
    private final SceneEditService sceneEditService;
    private Timer refreshTimer;
    private final SmartCreatInteractor sceneInteractor;

    /**
     * Static, so one list is shared by every instance and outlives a screen until some instance's
     * onDestroy clears it.
     */
    public static ArrayList<String> selectedSceneIds = new ArrayList<>();

    public SceneListPresenter2(Activity activity, ISceneListView sceneListView) {
        super(activity);
        this.activity = activity;
        // The model gets the base presenter's handler, so its results come back as messages to
        // handleMessage below.
        this.sceneListModel = new SceneListModel(activity, mHandler);
        this.sceneListView = sceneListView;
        this.statService = AppServices.getServiceManager().getService(StatService.class.getName());
        this.familyService = AppServices.getServiceManager().getService(AbsFamilyService.class.getName());
        sceneEditService = ServiceManager.getInstance().getService(SceneEditService.class.getName());
        // Observers are registered only when the service lookup succeeds, and onDestroy checks the
        // same field before unregistering them.
        if (familyService != null) {
            familyService.a(familyChangeObserver);
            familyService.registerFamilyUpdateToolBarObserver(toolbarUpdateObserver);
        }
        // Registration lets the onEvent and onEventMainThread methods below receive bus events
        // until onDestroy unregisters this presenter.
        TuyaSmartSdk.getEventBus().register(this);
        refreshTimer = new Timer();
        familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        sceneListModel.start();
        SceneBusiness sceneBusiness = new SceneBusiness(this.activity, mHandler);
        sceneInteractor = new SmartCreatInteractorImpl(sceneBusiness);
        // Hands the model the family id SceneUtils reports at construction time; callers can
        // change it later through setCurrentHomeId.
        setCurrentHomeId(SceneUtils.getCurrentFamilyId());
    }

    /**
     * 首页scene home数据更新回调
     */
    private OnFamilyChangeExObserver2 familyChangeObserver = new OnFamilyChangeExObserver2() {
        @Override
        public void onNoFamilyPage(boolean noChangedFamily) {
        }

        @Override
        public void onNoFamily() {
        }

        @Override
        public void onFamilyRenamed(String msg) {
            sceneListView.showTitle(msg);
        }

        @Override
        public void onFamilyListLoaded(List<HomeBean> homeList, HomeBean currentHome) {
            // The current home's name wins; without one, a title is set only when the toolbar
            // state counts as admin and there is exactly one home, otherwise the title stays as it
            // was.
            if (currentHome != null) {
                sceneListView.showTitle(currentHome.getName());
            } else if (isAdminHome()) {
                if (homeList != null && homeList.size() == 1) {
                    HomeBean home = homeList.get(0);
                    sceneListView.showTitle(home.getName());
                }
            }
        }

        @Override
        public void a(long homeId, String hintMsg) {
            // Sets the title from hintMsg and moves to tab 0 with true; homeId is not used.
            sceneListView.showTitle(hintMsg);
            sceneListView.switchTab(0, true);
        }

        @Override
        public void a(long homeId, String hintMsg, boolean needLoading) {

        }
    };

    private OnFamilyUpdateToolBarObserver toolbarUpdateObserver = new OnFamilyUpdateToolBarObserver() {
        @Override
        public void onUpdateToolBar(boolean enable) {

            // Passes the toolbar enable flag straight through as title visibility.
            sceneListView.setTitleVisible(enable);
        }
    };

    /**
     * Does nothing without a family service or when familyService.b() is 0. An admin toolbar state
     * always shows familyService.c(). Otherwise a home still carrying the default name with
     * homeSceneCount 0 or 1 hides the title when it has no rooms, and shows the name when it has
     * some. Any other name is shown. Example: a default name, a count of 1 and an empty room list
     * give a hidden title.
     */
    public void refreshHomeTitle() {
        if (familyService != null && (familyService.b() != 0)) {
            HomeBean homeBean = TuyaHomeSdk
                    .newHomeInstance(familyService.b()).getHomeBean();
            if (isAdminHome()) {
                sceneListView.showTitle(familyService.c());
            } else {
                /**
                 * 家庭为默认名称且数量不超过1时，有房间显示家庭名称，无房间则不显示
                 */
                if (TextUtils.equals((familyService.c()),
                        activity.getString(AppResources13.StringIds
                                .ty_home_default_home_name))
                        && homeSceneCount <= 1) {
                    // A null home bean is treated the same as a home with no rooms.
                    if (homeBean == null || homeBean.getRooms().isEmpty()) {
                        sceneListView.setTitleVisible(false);
                    } else {
                        sceneListView.showTitle(familyService.c());
                    }
                } else {
                    sceneListView.showTitle(familyService.c());
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Listed codes return true, and any other code is left to the base presenter, whose answer
        // is returned.
        switch (msg.what) {
            case 3001:
                //场景列表请求成功
                Result result = (Result) msg.obj;
                // For 3001 the result must hold a scene list; a null or empty list shows the empty
                // page instead of an empty list.
                List<SmartSceneBean> sceneBeanList = (List<SmartSceneBean>) result.getObj();
                if (sceneBeanList == null || sceneBeanList.isEmpty()) {
                    sceneListView.showEmpty();
                } else {
                    sceneListView.showSceneList(sceneBeanList);
                }
                break;
            case 1236:
                Result result1 = (Result) msg.obj;
                // The result's error code and message go to the shared network error handler,
                // which gets the activity for context.
                NetworkErrorHandler.handleNetworkError(activity, result1.getErrorCode(), result1.getError());
                break;
            //空页面
            case 3002:
                sceneListView.showEmpty();
                break;
            case 2008:
                // The result's obj must be a non-null Integer, since unboxing null throws; only
                // the count is stored and the view is not touched.
                homeSceneCount = (Integer) ((Result) msg.obj).obj;
                break;
            default:
                return super.handleMessage(msg);
        }

        return true;
    }

    public void setCurrentHomeId(long homeId) {
        sceneListModel.setCurrentHomeId(homeId);
    }

    public void reloadScenes() {
        sceneListModel.reloadScenes();
    }

    public void gotoCreateScene() {
        ActivityNavigator.startActivityWithIntent(activity, new Intent(activity, SmartCreateActivity.class), 0, false);
    }

    @Override
    public void onDestroy() {
        // Teardown order: clear the shared selection, leave the bus, stop the model, remove both
        // family observers, cancel the timer, then destroy the SDK's scene manager instance.
        super.onDestroy();
        if(selectedSceneIds != null) {
            selectedSceneIds.clear();
        }
        TuyaSmartSdk.getEventBus().unregister(this);
        if (sceneListModel != null) {
            sceneListModel.onDestroy();
        }
        if (familyService != null) {
            familyService.b(familyChangeObserver);
            familyService.unregisterFamilyUpdateToolBarObserver(toolbarUpdateObserver);
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        TuyaHomeSdk.getSceneManagerInstance().onDestroy();
    }

    /**
     * Opens the sort page rather than creation. Type 0 or 1 goes to openSceneSort with the same
     * type for admins, and other types do nothing. Non-admins see the no-permission view. A family
     * id of 0 or a null home bean returns with only the stat event recorded.
     */
    public void onAddSceneClick(int type) {
        if (statService != null) {
            statService.a("4JCV9KIyRh5GDTnfazwPP");
        }
        if (SceneUtils.getCurrentFamilyId() == 0) {
            return;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();

        if (homeBean != null) {
            if (homeBean.isAdmin()) {
                if (type == 0) {
                    openSceneSort(0);
                } else if (type == 1) {
                    openSceneSort(1);
                }
            } else {
                sceneListView.showNoPermission();
            }
        }
    }

    public void openSceneLog() {
        // No family or admin check happens here; an id of 0 is passed on as the homeId extra.
        long homeId = SceneUtils.getCurrentFamilyId();
        Bundle bundle = new Bundle();
        bundle.putLong("homeId", homeId);
        SchemeRouter.openRequest(new SchemeRequest(activity, "scene_log_list").putExtras(bundle));
    }

    /**
     * Any type other than 0 records the second stat event, yet the type itself is still passed
     * unchanged as the "type" extra, with request code 3.
     */
    public void openSceneSort(int type) {
        if (type == 0) {
            if (statService != null) {
                statService.a("4CaLmZEldK93aOKPRq9YV");
            }
        } else {
            if (statService != null) {
                statService.a("4rq8QbbcR31aS27nxmkc3");
            }
        }
        Intent intent = new Intent(activity, SceneSortActivity.class);
        intent.putExtra("type", type);
        ActivityNavigator.startActivityWithIntent(activity, intent, 3, false);
    }

    /**
     * 创建场景
     */
    public void onCreateSceneClick(int type) {
        // Unlike onAddSceneClick, a family id of 0 shows the view's no-permission page here instead of
        // returning silently.
        if (SceneUtils.getCurrentFamilyId() == 0) {
            sceneListView.showNoPermission();
        } else {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
            // A null home bean does nothing. For admins, type 0 or 1 records its own stat event
            // and then opens the create page, and any other type does nothing.
            if (homeBean != null) {
                if (homeBean.isAdmin()) {
                    if (type == 0) {
                        if (statService != null) {
                            statService.a("4r9R9pVxNM9AkwTIIPvxV");
                        }
                        gotoCreateScene();
                    } else if (type == 1) {
                        if (statService != null) {
                            statService.a("4sMshuPBw0LCqggndRDTo");
                        }
                        gotoCreateScene();
                    }
                } else {
                    sceneListView.showNoPermission();
                }
            }
        }
    }

    /**
     * 语音联动
     */
    public void openSpeechScene() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "speech"));
        // Fetches its own stat service instead of using the field, and only after the route has
        // been opened.
        StatService mStatService = AppServices.getServiceManager().getService(StatService.class.getName());
        if (mStatService != null) {
            mStatService.a("44roGFQqs6YEKgldNr01u");
        }
    }

    @Override
    public void onEvent(SceneTabSwitchModel event) {
        // Manual events pick tab 0 and all others pick tab 1, both with false, whereas the family
        // switch callback above passes true.
        if (event.isManual) {
            sceneListView.switchTab(0, false);
        } else {
            sceneListView.switchTab(1, false);
        }
    }

    public void openPersonalInfo() {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "personal_info"));
    }

    @Override
    public void onEvent(RecommendNotInterestEvent event) {
        ToastUtils3.showToast(activity, activity.getString(AppResources13.StringIds.ty_scene_recom_not_interest_toast));
    }

    /**
     * 搜索
     */
    public void searchScenes(String searchText) {
        // Records the stat event first, then passes searchText to the model unchanged, including
        // null or empty text.
        if (statService != null) {
            statService.a("7459a8c7154929a2c2b94352b0720fc6");
        }
        sceneListModel.searchScenes(searchText);
    }

    /**
     * 过滤
     */
    public void filterScenes(String filterText) {
        if (statService != null) {
            statService.a("234cd330202851f8115d740f5df0423b");
        }
        sceneListModel.filterScenes(filterText);
    }

    @Override
    public void onEventMainThread(SceneListUpdateEvent event) {
        // Updates one scene's enabled flag in the view by id, without reloading the list.
        sceneListView.updateSceneEnabled(event.getSceneId(), event.isEnabled());
    }

    @Override
    public void onEvent(PersonalInfoEventModel event) {
        sceneListView.onPersonalInfoChanged();
    }

    public boolean isAdminHome() {
        // A null toolbar state counts as not admin; otherwise its enabled flag is the answer.
        ToolbarState toolbarState = TuyaHomeToolbar.b().a();
        if (toolbarState != null) {
            return toolbarState.isEnabled();
        } else {
            return false;
        }
    }

}
