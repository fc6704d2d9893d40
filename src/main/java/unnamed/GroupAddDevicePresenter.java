/*
 * Drives a screen for picking the devices of a device group: it either creates a new group from a
 * starting device or edits an existing group, with a separate path for Zigbee and 433 sub-devices.
 * The constructor reads the intent to choose the mode, then loads candidate devices from the home.
 * Results come back through mHandler, and handleMessage fills the view. On confirm, app groups are
 * created or updated in one SDK call. Zigbee groups are created first and then get their devices
 * added, or in edit mode have only the difference removed and then added. Per-device failures open
 * a result screen, after which onActivityResult writes the final member list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.group.activity.AddGroupDeviceResultActivity;
import com.tuya.smart.panel.group.activity.GroupDeviceListActivity;
import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;
import com.tuya.smart.panel.group.view.IGroupDeviceListView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are shared across asynchronous SDK callbacks, so each later step relies on an earlier
 * step having set the fields it reads.
 */
public class GroupAddDevicePresenter extends BasePresenter {

    /**
     * Set by addDevicesToZigbeeGroup and syncZigbeeGroupDevices for the current groupId.
     * updateGroupDeviceList reads it, so a Zigbee add or sync must run before the final list
     * update.
     */
    private ITuyaZigbeeGroup zigbeeGroup;
    /**
     * Replaced on each confirm by getCheckedDeviceIds. It is read later by the
     * CREATE_GROUP_MESSAGE case and by showResultOrFinish, and onActivityResult adjusts it in
     * place.
     */
    private List<String> checkedDevIds;
    /**
     * The removed and added IDs are the two set differences between originalDevIds and the
     * confirmed selection, computed in syncZigbeeGroupDevices.
     */
    private List<String> removedDevIds;
    private List<String> addedDevIds;
    /**
     * Holds the IDs the loaded list marks as checked, that is the group's members before editing.
     * loadDeviceList fills it in both modes; the Zigbee load fills it only in edit mode.
     */
    private List<String> originalDevIds;
    /**
     * These are msg.what codes for mHandler. Each fail code is one below its success code (load
     * 1/2, create 3/4, save 5/6). Code 7 continues Zigbee creation, while 8 and 9 report add and
     * remove errors.
     */
    private static final int CREATE_GROUP_MESSAGE = 7;
    private static final int REMOVE_DEVICES_MESSAGE = 9;
    private static final int ADD_DEVICES_MESSAGE = 8;
    private static final int DEVICE_LOAD_SUCCESS = 2;
    private static final int DEVICE_LOAD_FAIL = 1;
    private static final int GROUP_CREATE_SUCCESS = 4;
    private static final int GROUP_CREATE_FAIL = 3;
    private static final int GROUP_SAVE_SUCCESS = 6;
    private static final int GROUP_SAVE_FAIL = 5;


    private final ITuyaHome home;
    private Activity activity;
    /**
     * Stays -1 when no AbsFamilyService is found, and that value is then passed to every home
     * call.
     */
    private long homeId = -1;
    /**
     * Set from the intent in edit mode. In create mode it keeps the default 0, which the device
     * queries receive, until a Zigbee create replaces it with the new group's ID.
     */
    private long groupId;
    private IGroupDeviceListView view;
    private String productId;
    private String devId;
    /**
     * Looked up only in create mode; createGroup2 does nothing while it is null.
     */
    private DeviceBean deviceBean;
    private String meshId;
    /**
     * True only in edit mode for a group of type 2. It selects the difference-based Zigbee save in
     * updateGroupDevices.
     */
    private boolean meshGroup;
    /**
     * Comes from the Zigbee create result or, when editing, from the group bean. The Zigbee add
     * and remove calls both need it.
     */
    private String groupLocalId;
    // 1: 新建组, 2: 编辑已有组
    private int mode = 0;
    /**
     * Filled from Zigbee add and remove results. Each list is replaced only when a result reports
     * at least one ID. showResultOrFinish and onActivityResult read the failure lists.
     */
    private List<String> addSuccessIds;
    private List<String> addFailIds;
    private List<String> removeSuccessIds;
    private List<String> removeFailIds;

    /**
     * readIntent must run first so that mode and the IDs are set, and home must be built before
     * loadDevices queries it.
     */
    public GroupAddDevicePresenter(GroupDeviceListActivity activity, IGroupDeviceListView view) {
        this.activity = activity;
        this.view = view;
        readIntent();
        AbsFamilyService familyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        if (null != familyService) {
            homeId = familyService.b();
        }
        home = TuyaHomeSdk.newHomeInstance(homeId);
        loadDevices();
    }

    private void readIntent() {
        // A group ID other than -1 means edit mode. For example, extra_group_id 42 sets groupId to
        // 42 and mode to 2, while a missing extra yields -1 and create mode with the product and
        // device IDs from the intent.
        long groupId = activity.getIntent().getLongExtra("extra_group_id", -1);
        if (groupId != -1) {
            this.groupId = groupId;
            mode = 2;
            activity.setTitle(R.string.group_title_select_device);
        } else {
            productId = activity.getIntent().getStringExtra("extra_product_id");
            devId = activity.getIntent().getStringExtra("extra_dev_id");
            mode = 1;
        }
    }

    /**
     * Picks the candidate query: in create mode by the starting device's type, in edit mode by the
     * group's type. Zigbee and 433 sub-devices and type-2 groups use the mesh query with their
     * mesh ID; everything else uses the plain home query.
     */
    public void loadDevices() {
        view.showLoading();
        if (mode == 1) {
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                return;
            }
            if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev()) {
                meshId = deviceBean.getMeshId();
                loadZigbeeDevices(meshId);
            } else {
                loadDeviceList();
            }
        } else {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean != null) {
                // 类型2为zigbee组
                if (groupBean.getType() == 2) {
                    meshGroup = true;
                    meshId = groupBean.getMeshId();
                    loadZigbeeDevices(meshId);
                } else {
                    loadDeviceList();
                }
            }
        }
    }

    /**
     * In edit mode the group's product ID replaces the intent value before the query. On success,
     * checkGroupDevices records the pre-checked members and the list is posted as
     * DEVICE_LOAD_SUCCESS. Errors post DEVICE_LOAD_FAIL with the SDK's code and text.
     */
    private void loadZigbeeDevices(String meshId) {
        // 编辑模式下从组信息中获取productId
        if (mode == 2) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean != null) {
                productId = groupBean.getProductId();
            }
        }

        home.queryZigbeeDeviceListToAddGroup(groupId, productId, meshId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                handleDeviceList(result);
            }

            public void handleDeviceList(List<GroupDeviceBean> result) {
                checkGroupDevices(result);
                mHandler.sendMessage(MessageFactory.createResultMessage(DEVICE_LOAD_SUCCESS, result));
            }

            @Override
            public void onError(String errorCode, String error) {
                mHandler.sendMessage(MessageFactory.createErrorMessage(DEVICE_LOAD_FAIL, errorCode, error));
            }
        });
    }

    /**
     * Works like the Zigbee load but uses the non-mesh query, and it records originalDevIds in
     * both modes rather than only when editing.
     */
    public void loadDeviceList() {
        // 编辑模式下从组信息中获取productId
        if (mode == 2) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean != null) {
                productId = groupBean.getProductId();
            }
        }

        home.queryDeviceListToAddGroup(groupId, productId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                handleDeviceList(result);
            }

            public void handleDeviceList(List<GroupDeviceBean> result) {
                originalDevIds = new ArrayList<>();
                for (GroupDeviceBean groupDeviceBean : result) {
                    if (groupDeviceBean.isChecked()) {
                        originalDevIds.add(groupDeviceBean.getDeviceBean().getDevId());
                    }
                }
                mHandler.sendMessage(MessageFactory.createResultMessage(DEVICE_LOAD_SUCCESS, result));
            }

            @Override
            public void onError(String errorCode, String error) {
                mHandler.sendMessage(MessageFactory.createErrorMessage(DEVICE_LOAD_FAIL, errorCode, error));
            }
        });
    }

    /**
     * Collects the IDs already checked in the result as the group's original members. In create
     * mode it does nothing and leaves originalDevIds untouched.
     */
    private void checkGroupDevices(List<GroupDeviceBean> result) {
        if (mode == 2) {
            originalDevIds = new ArrayList<>();
            for (GroupDeviceBean deviceBean : result) {
                if (deviceBean.isChecked()) {
                    originalDevIds.add(deviceBean.getDeviceBean().getDevId());
                }
            }
        }
    }

    /**
     * Applies each posted result to the view or starts the next step, then returns whatever the
     * base class returns.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CREATE_GROUP_MESSAGE:
                // Posted only after a Zigbee group is created, when groupId and groupLocalId hold
                // the new group. The devices confirmed earlier are then added to it.
                addDevicesToZigbeeGroup(groupLocalId, checkedDevIds);
                break;
            case DEVICE_LOAD_SUCCESS:
                ArrayList<GroupDeviceBean> foundBeans = (ArrayList<GroupDeviceBean>) ((Result) msg.obj).getObj();
                for (GroupDeviceBean groupDeviceBean : foundBeans) {
                    // Pre-checks the device the screen was opened for. In edit mode devId is null,
                    // and equals(null) is false, so nothing changes here.
                    if (groupDeviceBean.getDeviceBean().getDevId().equals(devId)) {
                        // An offline Zigbee or 433 sub-device is left unchecked even when it is
                        // the starting device, so it joins the group only if the user checks it.
                        if ((groupDeviceBean.getDeviceBean().isZigBeeSubDev() || groupDeviceBean.getDeviceBean().is433SubDev()) && !groupDeviceBean.isOnline()) {
                            groupDeviceBean.setChecked(false);
                        } else {
                            groupDeviceBean.setChecked(true);
                        }
                    }
                }
                showDevices(foundBeans);
                break;
            case GROUP_SAVE_SUCCESS:
                view.finishActivity();
                break;
            case DEVICE_LOAD_FAIL:
                // Load failures also end the loading state. The result carries the SDK error code
                // and text.
                NetworkErrorHandler.handleNetworkError(activity, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                view.hideLoading();
                break;
            case GROUP_CREATE_FAIL:
            case GROUP_SAVE_FAIL:
            case REMOVE_DEVICES_MESSAGE:
            case ADD_DEVICES_MESSAGE:
                NetworkErrorHandler.handleNetworkError(activity, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case GROUP_CREATE_SUCCESS:
                view.finishActivity();
                // msg.obj is the new group's ID boxed as a Long; the cast unboxes it, and it is
                // passed to the device and alarm refreshes.
                DeviceServiceHelper.updateDevice((long) msg.obj);
                AlarmEventNotifier.refresh();
                AlarmEventNotifier.onGroupCreated((long) msg.obj);
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Does nothing for a null or empty list. A fresh Zigbee group handle is made for the current
     * groupId, so in create mode groupId must already hold the new group's ID. A null success
     * result is ignored. Otherwise the success and failure IDs are stored, loading is hidden, and
     * showResultOrFinish decides the next step.
     */
    private void addDevicesToZigbeeGroup(String groupLocalId, List<String> checkedDevIds) {
        if (checkedDevIds == null || checkedDevIds.size() == 0) {
            return;
        }

        zigbeeGroup = TuyaHomeSdk.newZigbeeGroupInstance(groupId);
        zigbeeGroup.addDeviceToGroup(meshId, checkedDevIds, groupLocalId, new ITuyaResultCallback<ZigbeeGroupCreateResultBean>() {

            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean result) {
                handleAddResult(result);
            }

            public void handleAddResult(ZigbeeGroupCreateResultBean result) {
                if (result != null) {
                    if (result.getSuccess() != null && result.getSuccess().size() > 0) {
                        addSuccessIds = new ArrayList<>();
                        addSuccessIds.addAll(result.getSuccess());
                    }
                    if (result.getFailure() != null && result.getFailure().size() > 0) {
                        addFailIds = new ArrayList<>();
                        addFailIds.addAll(result.getFailure());
                    }
                    view.hideLoading();
                    showResultOrFinish();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                view.hideLoading();
                mHandler.sendMessage(MessageFactory.createErrorMessage(ADD_DEVICES_MESSAGE, errorCode, error));
            }
        });
    }


    /**
     * Online devices come first, then offline ones, each group keeping the received order. For
     * example, [A offline, B online, C offline] reaches the view as [B, A, C]. With no devices or
     * no home bean the view receives an empty list, and loading is hidden in every case.
     */
    private void showDevices(ArrayList<GroupDeviceBean> devices) {
        List<GroupDeviceDetailBean> resultDevices = new ArrayList<>();
        List<GroupDeviceDetailBean> onlineDevices = new ArrayList<>();
        List<GroupDeviceDetailBean> offlineDevices = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            ITuyaHome home = TuyaHomeSdk.newHomeInstance(homeId);
            HomeBean homeBean = home.getHomeBean();
            if (homeBean != null) {
                for (GroupDeviceBean deviceBean : devices) {
                    GroupDeviceDetailBean deviceDetailBean = toDetailBean(deviceBean, homeBean);
                    if (deviceBean.isOnline()) {
                        onlineDevices.add(deviceDetailBean);
                    } else {
                        offlineDevices.add(deviceDetailBean);
                    }
                }
                resultDevices.addAll(onlineDevices);
                resultDevices.addAll(offlineDevices);
            }
        }
        view.updateDevices(resultDevices);
        view.hideLoading();
    }

    /**
     * Copies the check and online flags, the device and the product ID, and adds the home's name.
     * If the device has a room, the room's name is added too.
     */
    private GroupDeviceDetailBean toDetailBean(GroupDeviceBean deviceBean, HomeBean homeBean) {
        GroupDeviceDetailBean deviceDetailBean = new GroupDeviceDetailBean();
        deviceDetailBean.setChecked(deviceBean.isChecked());
        deviceDetailBean.setDeviceBean(deviceBean.getDeviceBean());
        deviceDetailBean.setProductId(deviceBean.getProductId());
        deviceDetailBean.setBelongHomeName(homeBean.getName());
        deviceDetailBean.setOnline(deviceBean.isOnline());
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDeviceBean().getDevId());
        if (roomBean != null) {
            deviceDetailBean.setBelongRoomName(roomBean.getName());
        }
        return deviceDetailBean;
    }

    /**
     * getCheckedDeviceIds later reads this flipped flag from view.getDevices().
     */
    public void toggleDeviceChecked(GroupDeviceDetailBean item) {
        boolean isChecked = item.isChecked();
        item.setChecked(!isChecked);
        view.refreshList();
    }


    /**
     * Always reports the click as handled, whether or not a save started.
     */
    public boolean onConfirmClick() {
        confirmSelection();
        return true;
    }

    private void confirmSelection() {
        List<String> checkedIds = getCheckedDeviceIds();

        // At least one device must be checked; otherwise a toast is shown and nothing is saved.
        if (checkedIds == null || checkedIds.size() < 1) {
            ToastUtils3.showToast(activity, R.string.group_add_no_devices_selected);
            return;
        }
        saveSelection(checkedIds);
    }

    private void saveSelection(List<String> checkedIds) {
        // Create mode asks for a name first. Edit mode saves directly unless the selection is
        // unchanged. Any other mode value does nothing.
        if (mode == 1) {
            showNameDialog(checkedIds);
        } else if (mode == 2) {
            // List.equals compares element by element in order. So only the same IDs in the same
            // order as the loaded members close the screen without a save.
            if (originalDevIds != null && checkedIds.equals(originalDevIds)) {
                view.finishActivity();
                return;
            }
            updateGroupDevices(checkedIds);
        }
    }

    private void updateGroupDevices(List<String> checkedIds) {
        // zigbee组
        if (meshGroup) {
            view.showLoading();
            syncZigbeeGroupDevices(checkedIds);
        } else {// App组
            TuyaHomeSdk.newGroupInstance(groupId).updateDeviceList(checkedIds, new IResultCallback() {
                @Override
                public void onError(String errorCode, String error) {
                    mHandler.sendMessage(MessageFactory.createErrorMessage(GROUP_SAVE_FAIL, errorCode, error));
                }

                @Override
                public void onSuccess() {
                    mHandler.sendEmptyMessage(GROUP_SAVE_SUCCESS);
                }
            });
        }
    }

    /**
     * 同步Zigbee组的设备
     */
    private void syncZigbeeGroupDevices(List<String> checkedIds) {
        // Splits the change into two lists. For originalDevIds [A, B] and checked [B, C],
        // addedDevIds becomes [C] and removedDevIds becomes [A].
        addedDevIds = new ArrayList<>();
        removedDevIds = new ArrayList<>();
        for (String checkedId : checkedIds) {
            if (!originalDevIds.contains(checkedId)) {
                addedDevIds.add(checkedId);
            }
        }

        for (String originalDevId : originalDevIds) {
            if (!checkedIds.contains(originalDevId)) {
                removedDevIds.add(originalDevId);
            }
        }
        zigbeeGroup = TuyaHomeSdk.newZigbeeGroupInstance(groupId);
        // If the group bean is missing, the previous groupLocalId is kept. An empty local ID ends
        // the save with loading hidden and no SDK call.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            groupLocalId = groupBean.getLocalId();
        }
        if (TextUtils.isEmpty(groupLocalId)) {
            view.hideLoading();
            return;
        }
        // 先移除再添加
        if (removedDevIds.size() > 0) {
            // The add step is started from inside this callback, so it always waits for the
            // removal to finish.
            zigbeeGroup.delDeviceToGroup(meshId, removedDevIds, groupLocalId, new ITuyaResultCallback<ZigbeeGroupCreateResultBean>() {
                @Override
                public void onSuccess(ZigbeeGroupCreateResultBean result) {
                    handleRemoveResult(result);
                }

                public void handleRemoveResult(ZigbeeGroupCreateResultBean result) {
                    if (result != null) {
                        if (result.getSuccess() != null && result.getSuccess().size() > 0) {
                            removeSuccessIds = new ArrayList<>();
                            removeSuccessIds.addAll(result.getSuccess());
                        }
                        if (result.getFailure() != null && result.getFailure().size() > 0) {
                            removeFailIds = new ArrayList<>();
                            removeFailIds.addAll(result.getFailure());
                        }
                    }
                    // With nothing to add, the removal result alone decides between the failure
                    // screen and the final list update.
                    if (addedDevIds.size() > 0) {
                        addDevicesToZigbeeGroup(groupLocalId, addedDevIds);
                    } else {
                        view.hideLoading();
                        showResultOrFinish();
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    // A failed removal is reported, yet any pending additions still go ahead. With
                    // none pending, only loading is hidden.
                    mHandler.sendMessage(MessageFactory.createErrorMessage(REMOVE_DEVICES_MESSAGE, errorCode, error));
                    if (addedDevIds.size() > 0) {
                        addDevicesToZigbeeGroup(groupLocalId, addedDevIds);
                    } else {
                        view.hideLoading();
                    }
                }
            });
        } else {
            // With nothing to add or remove, progress is hidden and the screen finishes.
            if (addedDevIds.size() > 0) {
                // Reached when nothing was removed but some devices were newly checked.
                addDevicesToZigbeeGroup(groupLocalId, addedDevIds);
            } else {
                view.hideLoading();
                view.finishActivity();
            }
        }
    }

    /**
     * Any add or remove failure opens the result screen with both failure lists, and
     * onActivityResult completes the save afterwards. With no failures the confirmed list is
     * written straight away.
     */
    private void showResultOrFinish() {
        if ((addFailIds != null && addFailIds.size() > 0)
                || (removeFailIds != null && removeFailIds.size() > 0)) {
            Intent intent = new Intent(activity, AddGroupDeviceResultActivity.class);
            intent.putStringArrayListExtra("add_group_device_fail_result", (ArrayList<String>) addFailIds);
            intent.putStringArrayListExtra("del_group_device_fail_result", (ArrayList<String>) removeFailIds);
            ActivityNavigator.startActivityForResult(activity, intent, 2092, 3, false);
        } else {
            updateGroupDeviceList(checkedDevIds);
        }
    }

    /**
     * Writes the final member list through zigbeeGroup. In create mode, success posts
     * GROUP_CREATE_SUCCESS with groupId and failure posts GROUP_CREATE_FAIL; edit mode uses the
     * save codes instead. A null or empty list does nothing.
     */
    private void updateGroupDeviceList(List<String> checkedDevIds) {
        if (checkedDevIds == null || checkedDevIds.size() == 0) {
            return;
        }

        if (mode == 1) {
            zigbeeGroup.updateGroupDeviceList(homeId, checkedDevIds, new IResultCallback() {
                @Override
                public void onError(String errorCode, String error) {
                    mHandler.sendMessage(MessageFactory.createErrorMessage(GROUP_CREATE_FAIL, errorCode, error));
                }

                @Override
                public void onSuccess() {
                    mHandler.sendMessage(MessageFactory.createMessageWithObj(GROUP_CREATE_SUCCESS, groupId));
                }
            });
        } else if (mode == 2) {
            zigbeeGroup.updateGroupDeviceList(homeId, checkedDevIds, new IResultCallback() {
                @Override
                public void onError(String errorCode, String error) {
                    mHandler.sendMessage(MessageFactory.createErrorMessage(GROUP_SAVE_FAIL, errorCode, error));
                }

                @Override
                public void onSuccess() {
                    mHandler.sendEmptyMessage(GROUP_SAVE_SUCCESS);
                }
            });
        }
    }

    private void showNameDialog(final List<String> checkedIds) {
        // The first checked device's name fills the suggested group name. It is an empty string if
        // nothing is checked.
        String defaultName = getFirstCheckedName();
        FamilyDialogUtils.showInputDialog(activity,
                activity.getString(R.string.group_rename_dialog_title),
                "",
                "",
                activity.getString(R.string.group_add_default_name, defaultName),
                activity.getString(CommonR.string.save),
                activity.getString(CommonR.string.cancel), new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean a(String input) {
                        // An empty name shows a toast and returns true without creating anything.
                        // Any other text starts group creation and returns false.
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils3.showToast(activity, R.string.group_add_name_empty);
                            return true;
                        }
                        createGroup2(input, checkedIds);
                        return false;
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    private void createGroup2(String groupName, List<String> checkedDevIds) {
        // deviceBean is set only in create mode, so this does nothing otherwise. Zigbee and 433
        // sub-devices need a mesh group created first, with the devices added in a later step.
        // Other devices are created with all checked IDs in one call.
        if (deviceBean == null)
            return;
        if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev()) {
            view.showLoading();
            createZigbeeGroup2(deviceBean, groupName);
        } else {
            ITuyaHome home = TuyaHomeSdk.newHomeInstance(homeId);
            home.createGroup(productId, groupName, checkedDevIds, new ITuyaResultCallback<Long>() {
                @Override
                public void onSuccess(Long result) {
                    handleGroupCreated(result);
                }

                public void handleGroupCreated(Long result) {
                    mHandler.sendMessage(MessageFactory.createMessageWithObj(GROUP_CREATE_SUCCESS, result));
                }

                @Override
                public void onError(String errorCode, String error) {
                    mHandler.sendMessage(MessageFactory.createErrorMessage(GROUP_CREATE_FAIL, errorCode, error));
                }
            });
        }
    }

    /**
     * 创建zigbee组
     */
    private void createZigbeeGroup2(DeviceBean deviceBean, String groupName) {
        // On success, the new group's ID and local ID are stored in fields before
        // CREATE_GROUP_MESSAGE is posted, because handleMessage then adds checkedDevIds using
        // those fields. A null result posts nothing.
        ITuyaHome home = TuyaHomeSdk.newHomeInstance(homeId);
        home.createZigbeeGroup(productId, deviceBean.getMeshId(), groupName, new ITuyaResultCallback<CloudZigbeeGroupCreateBean>() {
            @Override
            public void onSuccess(CloudZigbeeGroupCreateBean result) {
                handleCreated(result);
            }

            public void handleCreated(CloudZigbeeGroupCreateBean result) {
                if (result != null) {
                    groupId = result.getGroupId();
                    groupLocalId = result.getLocalId();
                    mHandler.sendMessage(MessageFactory.obtainMessage(CREATE_GROUP_MESSAGE));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // A create failure is reported as ADD_DEVICES_MESSAGE after progress is hidden.
                view.hideLoading();
                mHandler.sendMessage(MessageFactory.createErrorMessage(ADD_DEVICES_MESSAGE, errorCode, error));
            }
        });
    }

    private List<String> getCheckedDeviceIds() {
        // Rebuilds the shared checkedDevIds field in the view's order, so later Zigbee steps act
        // on the selection from the latest confirm.
        checkedDevIds = new ArrayList<>();
        for (GroupDeviceDetailBean deviceBean : view.getDevices()) {
            if (deviceBean.isChecked()) {
                checkedDevIds.add(deviceBean.getDeviceBean().getDevId());
            }
        }
        return checkedDevIds;
    }

    /**
     * Returns an empty string when nothing is checked.
     */
    private String getFirstCheckedName() {
        for (GroupDeviceDetailBean deviceBean : view.getDevices()) {
            if (deviceBean.isChecked()) {
                return deviceBean.getDeviceBean().getName();
            }
        }
        return "";
    }

    /**
     * Adjusts the confirmed list after the failure screen. IDs whose removal failed are still
     * members, so they are appended; IDs whose addition failed are dropped. For checked [B, C],
     * removeFailIds [A] and addFailIds [C], the list becomes [B, A] before updateGroupDeviceList.
     * The request code, result code and intent are not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (removeFailIds != null && removeFailIds.size() > 0) {
            for (String id : removeFailIds) {
                checkedDevIds.add(id);
            }

        }
        if (addFailIds != null && addFailIds.size() > 0) {
            for (String id : addFailIds) {
                if (checkedDevIds.contains(id)) {
                    checkedDevIds.remove(id);
                }
            }
        }
        updateGroupDeviceList(checkedDevIds);
    }
}
