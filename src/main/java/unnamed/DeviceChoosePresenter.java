/*
 * Drives the page for picking a device for a scene action. The constructor reads the intent
 * extras, creates a data model that reports back through mHandler, and registers for bus events.
 * handleMessage shows the model's rooms and devices, newest first, or reports a network error.
 * onDeviceSelected either opens the device's own panel with a patched copy of its bean or starts
 * ActionCreateListActivity with the forwarded extras and any previously chosen data points. The
 * condition methods pass their arguments and sceneId to the condition service. onDestroy clears
 * the model and activity and unregisters, so later calls reach null fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.action.activity.ActionCreateListActivity;
import com.tuya.smart.scene.action.model.IDeviceChooseModel;
import com.tuya.smart.scene.action.view.IDeviceChooseView;
import com.tuya.smart.scene.base.bean.SceneDeviceBean;
import com.tuya.smart.scene.base.event.SceneFaceConditionsSendEvent;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.api.AbsSceneConditionService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DeviceChoosePresenter extends BasePresenter implements SceneFaceConditionsSendEvent, ScenePageCloseEvent {

    private Activity activity;

    private IDeviceChooseModel model;
    private String sceneId;
    /**
     * When true, previously selected data points are forwarded whatever the device's capability,
     * and the flag is passed on to the next page.
     */
    private boolean isRNZigbee;
    private boolean allDevices;

    private IDeviceChooseView view;
    private AbsSceneConditionService conditionService;

    public DeviceChoosePresenter(Context mContext, IDeviceChooseView view) {
        // The context has to be an Activity, or this cast throws.
        activity = (Activity) mContext;
        // The model posts its results to mHandler, and they come back through handleMessage.
        model = new DeviceChooseDataModel(mContext, mHandler);
        sceneId = activity.getIntent().getStringExtra("extra_scene_id");
        isRNZigbee = activity.getIntent().getBooleanExtra("isRNZigbee", false);
        allDevices = activity.getIntent().getBooleanExtra("create_scene_is_all_devices", false);

        this.view = view;
        // Registering is what delivers the onEvent callbacks; onDestroy undoes it.
        TuyaSdk.getEventBus().register(this);

        conditionService = (AbsSceneConditionService) AppServices.getServiceManager().getService(AbsSceneConditionService.class.getName());
    }


    /**
     * Both switching and searching only ask the model, and the new list arrives later through
     * handleMessage.
     */
    public void switchDeviceType(int type) {
        model.switchDeviceType(type);
    }

    public void searchDevices(String keyword) {
        model.searchDevices(keyword);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Success: the Result holds a map whose "rooms" and "devices" entries are shown; the
            // device list is sorted in place.
            case 0: {
                Result result = (Result) msg.obj;
                final Map<String, Object> mapData = (Map<String, Object>) result.getObj();
                final List roomList = (List) mapData.get("rooms");
                final List<SceneDeviceBean> deviceList = (List<SceneDeviceBean>) mapData.get("devices");
                // newest devices first
                Collections.sort(deviceList, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareTime((SceneDeviceBean) lhs, (SceneDeviceBean) rhs);
                    }

                    // Long.compare avoids the overflow a subtraction could cause; with times 100
                    // and 200, the device at 200 is placed first.
                    public int compareTime(SceneDeviceBean d1, SceneDeviceBean d2) {
                        // Newest first.
                        return Long.compare(d2.getTime(), d1.getTime());
                    }
                });
                view.showDevices(roomList, deviceList);
                break;
            }
            // Failure: the Result's error code and message go to the network error handler.
            case 1:
                Result errorResult = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(activity, errorResult.getErrorCode(), errorResult.getError());
                break;

        }
        return super.handleMessage(msg);
    }

    /**
     * A device id with no cached bean does nothing. devIcon is forwarded under the group-name
     * extra.
     */
    public void onDeviceSelected(String devIcon, String devId, String devRoomName, boolean devIsGroup,
                                 long devGroupId) {
        Map taskDevDps = (Map) activity.getIntent()
                .getSerializableExtra("taskDevDp");

        Intent intent = new Intent(activity, ActionCreateListActivity.class);

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            // An offline Zigbee sub-device picked on its own is refused with a toast; a group is
            // not checked.
            if (deviceBean.isZigBeeSubDev() && !deviceBean.getIsOnline() && !devIsGroup) {
                ToastUtil.showToast(activity, R.string.scene_zigbee_offline);
                return;
            }

            // A device with a scene UI id opens its own panel, and every other device goes to the
            // action list page.
            String uiId = model.getSceneDevUiid(devId);
            if (!TextUtils.isEmpty(uiId)) {
                AbsPanelCallerService service = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
                // A JSON round trip makes a new bean, so patching its UI info leaves the cached
                // device bean untouched.
                DeviceBean deepCopyBean = JSONObject.parseObject(JSONObject.toJSONString(deviceBean), DeviceBean.class);
                SceneDataModelManager.getInstance().saveSceneDevUiid(devId, uiId);
                if (!TextUtils.isEmpty(uiId)) {
                    try {
                        // The UI id is JSON whose "id" and "android_online" are joined with an
                        // underscore: "a" and "b" give "a_b". A parse failure is only logged, and
                        // the copy keeps its original UI.
                        JSONObject jo = JSONObject.parseObject(uiId);
                        String id = (String) jo.get("id");
                        String android_online = (String) jo.get("android_online");
                        deepCopyBean.getProductBean().getUiInfo().setUi(id + "_" + android_online);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (service != null) {
                    service.goPanel(activity, deepCopyBean);
                }
            } else {
                intent.putExtra("devId", devId);
                intent.putExtra("extra_room_name", devRoomName);
                intent.putExtra("extra_is_group", devIsGroup);
                intent.putExtra("extra_group_id", devGroupId);
                intent.putExtra("extra_group_name", devIcon);
                intent.putExtra("extra_scene_id", sceneId);
                intent.putExtra("keyCallback", activity.getIntent().getStringExtra("keyCallback"));
                intent.putExtra("createSceneSourceType", activity.getIntent().getStringExtra("createSceneSourceType"));
                intent.putExtra("panelType", activity.getIntent().getIntExtra("panelType", 1));
                intent.putExtra("boundedPanel", activity.getIntent().getBooleanExtra("boundedPanel", false));
                // Previously chosen data points are forwarded only when the taskDevDp extra exists
                // and either isRNZigbee is set or the capability is 8192. A group looks them up by
                // its id as a string (group 42 uses key "42") and a device by devId.
                if (taskDevDps != null && (isRNZigbee || deviceBean.getProductBean().getCapability() == 8192)) {
                    List taskDps = null;
                    if (devIsGroup) {
                        taskDps = (List) taskDevDps.get("" + devGroupId);
                    } else {
                        taskDps = (List) taskDevDps.get(devId);
                    }
                    if (taskDps != null)
                        intent.putExtra("extra_has_select_dps", (Serializable) taskDps);
                }
                intent.putExtra("isRNZigbee", isRNZigbee);
                intent.putExtra("create_scene_is_all_devices", allDevices);

                // Launched with request code 0.
                ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
            }
        }
    }


    public void openConditionDetail(String type, String conditionId) {
        conditionService.openConditionDetail(activity, type, conditionId, sceneId);
    }

    public void openConditionList(String type) {
        conditionService.openConditionList(activity, type, sceneId);
    }

    /**
     * A page-close event finishes this activity.
     */
    @Override
    public void onEvent(final ActivityCloseEvent event) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // After this, model and activity are null, so delegating methods and later handler
        // messages must not arrive.
        super.onDestroy();
        model = null;
        activity = null;
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(SceneFaceConditionsEvent event) {

    }

    public void openConditionEdit(String id) {
        conditionService.openConditionEdit(activity, id, sceneId);
    }
}
