/*
 * Presents the manual and smart scene lists tied to one device or group, loading both through the
 * scene data manager and pushing them to the view. loadScenes stores the two lists and posts
 * message 22222, so handleMessage renders them on the handler's thread. The click, toggle and
 * result methods index into those stored lists, so they need loadScenes to have succeeded first.
 * getTargetName resolves the device or group name and sets loadFailed on a miss, after which
 * loadScenes shows the empty view instead of requesting. Editing works through the data manager's
 * current edit scene and the editor service, both launches using request code 909.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SceneMenuBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneClickExecuteManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.api.SceneEditService;
import com.tuya.smart.scene.main.view.IManualAndSmartView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;
import java.util.Timer;

public class ManualSmartScenePresenter extends BasePresenter {

    private IManualAndSmartView view;
    private Activity activity;
    /**
     * Model built with this presenter's handler; used here to save toggled scenes and released in
     * onDestroy.
     */
    private SceneListModel sceneUpdater;

    /**
     * Both lists stay null until loadScenes succeeds; position arguments given to the click,
     * toggle and result methods are indexes into them.
     */
    private List<SmartSceneBean> manualSceneList;
    private List<SmartSceneBean> smartSceneList;
    /**
     * A device id, or when isGroup is true a group id that is parsed with Long.parseLong, so a
     * non-numeric id then throws NumberFormatException.
     */
    private String devOrGroupId;
    private boolean isGroup;
    /**
     * Set only by getTargetName when the target cannot be found; once true, loadScenes shows the
     * empty view and makes no request.
     */
    private boolean loadFailed = false;
    private Timer mTimer;

    public ManualSmartScenePresenter(Activity activity, IManualAndSmartView view, boolean isGroup, String devOrGroupId) {
        this.activity = activity;
        this.view = view;
        this.devOrGroupId = devOrGroupId;
        this.sceneUpdater = new SceneListModel(activity, mHandler);
        this.isGroup = isGroup;
        mTimer = new Timer();
    }

    /**
     * Get the target device/group name.
     */
    public String getTargetName() {
        String targetName;
        // Looks up the device by id, or the group by its parsed long id, in the SDK's data
        // instance. On a miss it shows a toast, sets loadFailed and returns an empty string, so it
        // must run before loadScenes for the flag to take effect.
        if (!isGroup) {
            DeviceBean deviceInfo = TuyaHomeSdk.getDataInstance().getDeviceBean(devOrGroupId);
            if (deviceInfo == null) {
                ToastUtils3.showToast(activity, AppResources13.StringIds.scene_not_find_dev_info);
                loadFailed = true;
                return "";
            } else {
                targetName = deviceInfo.getName();
            }
        } else {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(devOrGroupId));
            if (groupBean == null) {
                ToastUtils3.showToast(activity, AppResources13.StringIds.scene_not_find_dev_info);
                loadFailed = true;
                return "";
            } else {
                targetName = groupBean.getName();
            }
        }
        return targetName;
    }

    /**
     * Check if current user is home admin.
     */
    public boolean isHomeAdmin() {
        HomeBean homeBean = null;
        // A family id of 0 means no current home; homeBean then stays null and the method returns
        // false.
        if (SceneUtils.getCurrentFamilyId() != 0) {
            homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        }
        return homeBean != null && homeBean.isAdmin();
    }

    /**
     * Handle item click by type.
     * @param type 2: manual scene, otherwise smart scene
     */
    public void onItemClick2(int position, int type) {
        // Type 2 takes the manual list path; any other type hands the smart scene to the
        // click-execute manager with the fixed arguments 1 and true plus the position.
        if (type == 2) {
            openManualScene(manualSceneList.get(position));
        } else {
            SceneClickExecuteManager.getInstance().onItemClick(activity, smartSceneList.get(position), 1, true, position);
        }
    }

    /**
     * Open smart scene edit page.
     */
    public void openSmartScene(int position) {
        openSceneEditor(smartSceneList.get(position));
    }

    /**
     * Toggle manual scene enabled/disabled.
     */
    public void toggleSceneEnabled(int position) {
        // Flips the enabled flag on the stored bean, saves it through the model and asks the view
        // to redraw that row with update code 100. The view update follows the saveScene call
        // directly and does not wait on any result from it.
        SmartSceneBean smartSceneBean = manualSceneList.get(position);
        if(smartSceneBean == null){
            return;
        }
        if(smartSceneBean.isEnabled()){
            smartSceneBean.setEnabled(false);
        }else{
            smartSceneBean.setEnabled(true);
        }
        manualSceneList.set(position,smartSceneBean);
        sceneUpdater.saveScene(smartSceneBean);
        this.view.updateScene(position, manualSceneList.get(position), 100);
    }

    /**
     * Check and show empty view if no scenes.
     */
    public void checkEmptyScenes() {
        // Needs both lists loaded; before loadScenes succeeds they are null.
        if ((smartSceneList.size() + manualSceneList.size()) == 0) {
            this.view.showEmpty();
        }
    }

    /**
     * Load device scene list.
     */
    public void loadScenes() {
        if(loadFailed){
            view.showEmpty();
            return;
        }
        // The listener only assigns the lists and posts 22222, leaving the rendering to
        // handleMessage. On error the shared network error handler reports it and the previous
        // lists are kept.
        SceneDataModelManager.getInstance().getDevSceneList(this.devOrGroupId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartScenes, List<SmartSceneBean> manuScenes) {
                smartSceneList = smartScenes;
                manualSceneList = manuScenes;
                mHandler.sendEmptyMessage(22222);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                NetworkErrors.handleNetworkError(activity, errorCode, errorMessage);
            }
        });
    }

    /**
     * Handle scene edit result.
     */
    public void onSceneResult(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // getInt returns 0 when the extra is absent, which matches neither 2 nor 3, so no update
        // is sent.
        int type = bundle.getInt("type");
        SmartSceneBean sceneBean = (SmartSceneBean) bundle.getSerializable("SmartSceneBean");
        if (sceneBean == null) {
            return;
        }
        // Finds the scene by id in the smart list; a match sends update code 101 for type 2 and
        // 102 for type 3, and any other type sends nothing.
        int position = -1;
        for (int i = 0; i < smartSceneList.size(); i++) {
            if (smartSceneList.get(i).getId().equals(sceneBean.getId())) {
                position = i;
                break;
            }
        }
        if (position >= 0 && type == 2) {
            this.view.updateScene(position, sceneBean, 101);
        }else if(position >= 0 && type == 3){
            this.view.updateScene(position, sceneBean, 102);
        }

        // Reset so the manual search starts fresh; here type 2 maps to 104 and type 3 to 103. A
        // scene present in both lists triggers two view updates.
        position = -1;
        for (int j = 0; j < manualSceneList.size(); j++) {
            if (manualSceneList.get(j).getId().equals(sceneBean.getId())) {
                position = j;
                break;
            }
        }
        if (position >= 0 && type == 2) {
            this.view.updateScene(position, sceneBean, 104);
        } else if (position >= 0 && type == 3) {
            this.view.updateScene(position, sceneBean, 103);
        }
    }

    /**
     * Check if scene is related to current device.
     */
    public boolean isRelatedToDevice(SmartSceneBean scene) {
        // A scene counts as related when any condition's entity id equals the target id, or when
        // any action targets it, either directly by entity id or through group membership as
        // below.
        if (scene.getConditions() != null) {
            for (SceneCondition condition : scene.getConditions()) {
                if (condition.getEntityId().equals(devOrGroupId)) {
                    return true;
                }
            }
        }
        if (scene.getActions() != null) {
            for (SceneTask action : scene.getActions()) {
                // The group branch runs only when devOrGroupId resolves to a device. The action's
                // entity id is parsed as a group id, e.g. entity "123" looks up group 123, and the
                // scene matches if one of that group's devices has the target's id. An unknown
                // group makes this action match nothing and the loop continues.
                if(TextUtils.equals("deviceGroupDpIssue",action.getActionExecutor()) && TuyaHomeSdk.getDataInstance().getDeviceBean(devOrGroupId)!=null ){
                    String entityId = action.getEntityId();
                    GroupBean groupBean =  TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(entityId));
                    if(groupBean != null){
                        for(DeviceBean device : groupBean.getDeviceBeans()){
                            if(TextUtils.equals(device.getDevId(),devOrGroupId)){
                                return true;
                            }
                        }
                    }
                }else if (action.getEntityId().equals(devOrGroupId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 22222 comes from loadScenes; 20003 carries a Result whose code and text go to
        // the network error handler. Returns true for every message and never calls the superclass
        // handler.
        switch (msg.what) {
            case 22222: {
                // The lists are shown with list type 1 for smart and 2 for manual, the same 2 that
                // onItemClick2 checks.
                if ((smartSceneList.size() + manualSceneList.size()) == 0) {
                    this.view.showEmpty();
                } else {
                    this.view.showScenes(smartSceneList, 1);
                    this.view.showScenes(manualSceneList, 2);
                }
            }
            break;

            case 20003:
                if (msg.obj != null) {
                    Result result = (Result) msg.obj;
                    NetworkErrors.handleNetworkError(this.activity, result.getErrorCode(), result.getError());
                }
                break;
        }
        return true;
    }

    /**
     * Open the scene editor for the given scene.
     */
    public void openSceneEditor(SmartSceneBean smartSceneBean) {
        if (smartSceneBean == null) {
            return;
        }
        // The data manager's copy found by id becomes the current edit scene, not the passed bean;
        // only the background image comes from the passed bean. Nothing opens if either bean is
        // null or the edit service is not registered.
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(smartSceneBean.getId());
        if (sceneBean == null) {
            return;
        }
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(sceneBean);
        SceneEditService sceneEditService = ((SceneEditService) ServiceManager.getInstance().getService(SceneEditService.class.getName()));
        if (sceneEditService != null) {
            Intent intent = new Intent();
            intent.putExtra("imageUri", smartSceneBean.getBackground());
            // Same request code 909 as openManualScene, so results from both editor launches come
            // back under one code.
            sceneEditService.gotoManualSceneCreate(activity, intent, 909);
        }
    }

    /**
     * Confirm dialog whose three texts come from string resources, with no click listener
     * attached.
     */
    public void showNoPermissionDialog(){
        FamilyDialogUtils.showConfirmDialog(activity, activity.getResources().getString(AppResources13.StringIds.ty_member_not_operate),
                activity.getResources().getString(AppResources13.StringIds.ty_contact_manager),
                activity.getResources().getString(AppResources13.StringIds.got_it),
                null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the model that was given this presenter's handler.
        sceneUpdater.onDestroy();
        if(mTimer!=null){
            mTimer.cancel();
        }
    }


    /**
     * Open manual scene editor directly from menu bean.
     * Requests the full scene detail first if it is not cached.
     */
    public void openManualScene(SceneMenuBean sceneMenuBean) {
        if (sceneMenuBean == null) {
            return;
        }
        // A cached scene goes straight to the smart scene editor; an uncached one first fetches
        // its detail. An id the data manager does not know opens nothing.
        final SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(sceneMenuBean.getId());
        final SceneEditService editService = ((SceneEditService) ServiceManager.getInstance().getService(SceneEditService.class.getName()));
        if (sceneBean != null) {
            if (sceneBean.isCached()) {
                SceneDataModelManager.getInstance().setCurEditSmartSceneBean(sceneBean);
                if (editService != null) {
                    editService.gotoSmartSceneCreate(activity, new Bundle(), 909);
                }
            } else {
                // The listener's parameter shadows the outer sceneBean, so the freshly fetched
                // detail is what becomes the current edit scene.
                SceneDataModelManager.getInstance().getSceneDetail(sceneBean.getId(), new SceneCacheDataManager.SceneDataDetailRequestListener() {
                    @Override
                    public void onSuc(SmartSceneBean sceneBean) {
                        // The full-page loading indicator is dismissed on both success and error,
                        // so neither path leaves it showing.
                        ProgressUtils.dismissFullPageLoading();
                        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(sceneBean);
                        if (editService != null) {
                            editService.gotoSmartSceneCreate(activity, new Bundle(), 909);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ProgressUtils.dismissFullPageLoading();
                        NetworkErrors.handleNetworkError(activity, errorCode, errorMessage);
                    }
                });
            }
        }
    }
}
