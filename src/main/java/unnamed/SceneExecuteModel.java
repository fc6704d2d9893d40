/*
 * Tracks which of a scene's actions have run, using device data-point reports as proof. The
 * constructor attaches a listener to each distinct device that the actions target: plain devices
 * directly, and Bluetooth mesh or SIG mesh devices through a mesh instance built from their mesh
 * id. getTaskWrappers builds the executable task list once and records delayed actions and their
 * delays in two parallel lists. When a listener gets a non-empty report for a task's device, it
 * marks that task as succeeded and posts message 909 with the task's index. The timeout and
 * delay-finish methods flag tasks in the same list, and onDestroy detaches every listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneTaskManager;
import com.tuya.smart.scene.main.model.ISceneExecuteModel;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class SceneExecuteModel extends BaseModel implements ISceneExecuteModel {

    /**
     * The scene whose actions drive both the listener registration and the task list.
     */
    private SmartSceneBean sceneBean;

    /**
     * Holds both Bluetooth mesh and SIG mesh instances, so unregisterListeners can detach both
     * kinds in one loop.
     */
    private List<ITuyaBlueMeshDevice> blueMeshDevices = new ArrayList<>();
    private List<ITuyaDevice> devices = new ArrayList<>();

    /**
     * Parallel to delayTasks: entry i is the delay in seconds of delayTasks entry i, and only
     * getTaskWrappers adds to either list.
     */
    private List<Integer> delayTimes = new ArrayList<>();
    private List<SceneTaskWrapper> delayTasks = new ArrayList<>();

    /**
     * Filled by getTaskWrappers; the listeners look up tasks and indexes here, so reports that
     * arrive before it is filled match nothing.
     */
    private List<SceneTaskWrapper> executableTasks;

    public SceneExecuteModel(Context context, SafeHandler handler, SmartSceneBean smartSceneBean) {
        super(context, handler);
        this.sceneBean = smartSceneBean;

        executableTasks = new ArrayList<>();

        // Listeners are attached before the task list exists, and they read executableTasks only
        // when a report arrives.
        registerDevices();
    }

    /**
     * Each device id is registered once: ipIds records every id that got a listener, and repeats
     * are skipped.
     */
    private void registerDevices() {
        List<SceneTask> tasks = sceneBean.getActions();
        List<String> ipIds = new ArrayList<>();
        if (tasks != null) {
            for (SceneTask task : tasks) {
                String ipId = task.getEntityId();
                // For group actions the entity id is a group id (it is parsed as one in
                // getTaskWrappers), so no device listener is attached.
                if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) {
                    continue;
                }
                // A null or empty id is looked up as "", which keeps null out of the SDK lookup.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(TextUtils.isEmpty(ipId) ? "" : ipId);

                // The id is added to ipIds only after a listener is attached, so an unknown device
                // never blocks a later lookup of the same id.
                if (deviceBean == null || ipIds.contains(ipId)) {
                    continue;
                }

                // Mesh devices report through a mesh instance built from the mesh id, and a mesh
                // device that is neither Bluetooth mesh nor SIG mesh gets no listener.
                if (deviceBean.isBleMesh()) {
                    if (deviceBean.isBlueMesh()) {
                        registerBlueMeshDevice(deviceBean.getMeshId());
                    } else if (deviceBean.isSigMesh()) {
                        registerSigMeshDevice(deviceBean.getMeshId());
                    }
                } else {
                    registerDevice(ipId);
                }

                ipIds.add(ipId);
            }
        }
    }


    private void registerDevice(String devId) {
        ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(devId);
        device.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                L.e("DPUPDATE", "devId：" + devId + ":" + dpStr);
                for (SceneTaskWrapper task : executableTasks) {
                    // Every task on the reporting device is marked, so two actions on one device
                    // both succeed from a single report; an empty report marks nothing.
                    if (task.getEntityId().equals(devId) && !TextUtils.isEmpty(dpStr)) {
                        task.setExecuteSuccess(true);
                        // The argument is the task's position in executableTasks, which the
                        // handler can use to update that row.
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(909, executableTasks.indexOf(task)));
                    }
                }

            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        });
        devices.add(device);
    }

    private void registerBlueMeshDevice(String meshId) {
        ITuyaBlueMeshDevice blueMeshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
        blueMeshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr, boolean isDeviceOnline) {
                L.e("DPUPDATE_MESH", "devId：" + devId + ":" + dpStr + ":" + isDeviceOnline);
                for (SceneTaskWrapper task : executableTasks) {
                    String ipId = task.getEntityId();
                    // Mesh reports name the node by node id rather than device id, so each task's
                    // device bean is fetched to compare its node id.
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(ipId);
                    if (deviceBean != null && TextUtils.equals(deviceBean.getNodeId(), devId) && !TextUtils.isEmpty(dpStr)) {
                        task.setExecuteSuccess(true);
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(909, executableTasks.indexOf(task)));
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(List<String> devIdsOnline, List<String> devIdsOffline, String meshId) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }

            @Override
            public void onRawDataUpdate(byte[] data) {

            }
        });
        blueMeshDevices.add(blueMeshDevice);
    }

    /**
     * SIG mesh instances go into blueMeshDevices as well, because they share the mesh device
     * interface.
     */
    private void registerSigMeshDevice(String meshId) {
        ITuyaBlueMeshDevice sigMeshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
        sigMeshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr, boolean isDeviceOnline) {
                L.e("DPUPDATE_SIGMESH", "devId：" + devId + ":" + dpStr + ":" + isDeviceOnline);
                for (SceneTaskWrapper task : executableTasks) {
                    String ipId = task.getEntityId();
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(ipId);
                    if (deviceBean != null && TextUtils.equals(deviceBean.getNodeId(), devId) && !TextUtils.isEmpty(dpStr)) {
                        task.setExecuteSuccess(true);
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(909, executableTasks.indexOf(task)));
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(List<String> devIdsOnline, List<String> devIdsOffline, String meshId) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }

            @Override
            public void onRawDataUpdate(byte[] data) {

            }
        });
        blueMeshDevices.add(sigMeshDevice);
    }

    private void unregisterListeners() {
        if (!devices.isEmpty()) {
            for (ITuyaDevice device : devices) {
                device.unRegisterDevListener();
            }
        }

        if (!blueMeshDevices.isEmpty()) {
            for (ITuyaBlueMeshDevice mesh : blueMeshDevices) {
                mesh.unRegisterMeshDevListener();
            }
        }
    }


    /**
     * Returns the live list, which stays empty until getTaskWrappers has run.
     */
    @Override
    public List<Integer> getDelayTimes() {
        return delayTimes;
    }

    @Override
    public List<SceneTaskWrapper> getDelayTasks() {
        return delayTasks;
    }

    /**
     * The list is built only while executableTasks is empty, so later calls return the same list
     * with the success, timeout and delay flags already set.
     */
    @Override
    public List<SceneTaskWrapper> getTaskWrappers() {
        if (executableTasks.isEmpty()) {
            List<SceneTask> tasks = sceneBean.getActions();
            if (tasks != null) {
                SceneTaskWrapper taskWrapper;
                String desc = null;
                int delayTime = 0;
                boolean hasDelay = false;
                for (SceneTask task : tasks) {
                    // A delay action is not wrapped itself: it sets the description, seconds and
                    // flag that apply to the next non-delay action.
                    if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                        String minute = (String) task.getExecutorProperty().get("minutes");
                        String second = (String) task.getExecutorProperty().get("seconds");

                        // A minutes value of "0" adds no text. For example, "5" gives "5" followed
                        // by the minute unit.
                        if (!TextUtils.isEmpty(minute) && !TextUtils.equals(minute, "0")) {
                            desc = minute + mContext.getString(StringIds.scene_time_unit_minute);
                        }
                        // When both minutes and seconds are non-zero, the seconds text follows
                        // the minutes text, so the description shows both.
                        if (!TextUtils.isEmpty(second) && !TextUtils.equals(second, "0")) {
                            desc = (TextUtils.isEmpty(minute) || TextUtils.equals(minute, "0") ? "" : desc)
                                    + second + mContext.getString(StringIds.scene_time_unit_second);
                        }

                        // A missing or empty field counts as 0; present values must be numeric
                        // strings. Example: minutes "2", seconds "30" gives 150 seconds.
                        delayTime = (TextUtils.isEmpty(minute) ? 0 : Integer.parseInt(minute)) * 60
                                + (TextUtils.isEmpty(second) ? 0 : Integer.parseInt(second));

                        // hasDelay is cleared after the next non-delay action, so only that
                        // action is flagged as delayed.
                        hasDelay = true;
                        continue;
                    }

                    // Every task starts as not succeeded, and only an online mesh device below or
                    // a listener report changes that.
                    taskWrapper = new SceneTaskWrapper(task);
                    taskWrapper.setExecuteSuccess(false);
                    taskWrapper.setExtraProperty(task.getExtraProperty());

                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(taskWrapper.getEntityId());
                    if (deviceBean != null) {
                        taskWrapper.setDevIconUrl(deviceBean.getIconUrl());
                        if (TextUtils.isEmpty(taskWrapper.getEntityName())) {
                            taskWrapper.setEntityName(deviceBean.getName());
                        }

                        // An online mesh device is marked succeeded when the list is built, so
                        // markTimeouts never flags it.
                        if (deviceBean.isBleMesh()) {
                            boolean isOnline = DeviceStatusUtils.isMeshDeviceOnline(deviceBean);
                            taskWrapper.setOnline(isOnline);
                            if (isOnline) {
                                taskWrapper.setExecuteSuccess(true);
                            }
                        } else {
                            taskWrapper.setOnline(deviceBean.getIsOnline());
                        }
                    } else {
                        // An unknown entity gets an empty icon URL, which the group branch below
                        // may replace.
                        taskWrapper.setDevIconUrl("");
                    }

                    if (TextUtils.equals(taskWrapper.getActionExecutor(), "deviceGroupDpIssue")) {
                        // Long.parseLong throws NumberFormatException if a group action's entity
                        // id is not numeric.
                        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(task.getEntityId()));
                        if (groupBean != null && groupBean.getIconUrl() != null) {
                            taskWrapper.setDevIconUrl(groupBean.getIconUrl());
                        }
                    }

                    // A task marked as device-deleted is not recorded as delayed. The delay state
                    // is still cleared below, so it does not carry over: with delay 30 s, A
                    // (deleted), B, action B is not delayed.
                    if (hasDelay && !task.isDevDelMark()) {
                        taskWrapper.setDelay(true);
                        taskWrapper.setDeleyTime(desc);
                        delayTimes.add(delayTime);
                        delayTasks.add(taskWrapper);

                    }
                    // Only executor types that SceneTaskManager recognises, and tasks not marked
                    // deleted, are tracked. A delayed task of an unknown type can therefore be in
                    // delayTasks without being in this list.
                    if (SceneTaskManager.getInstance().taskTypeIsKnown(taskWrapper.getActionExecutor()) && !task.isDevDelMark()) {
                        executableTasks.add(taskWrapper);
                    }

                    // The delay state is reset after each non-delay action, so one delay applies
                    // to at most one action.
                    desc = null;
                    delayTime = 0;
                    hasDelay = false;
                }
            }
        }

        return executableTasks;
    }

    /**
     * Flags every task whose device is known, online and not yet succeeded, and returns true if
     * any was flagged. Offline or unknown devices are never flagged.
     */
    @Override
    public boolean markTimeouts() {
        boolean isTimeOut = false;
        if (executableTasks != null) {
            for (SceneTaskWrapper sceneTaskWrapper : executableTasks) {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneTaskWrapper.getEntityId());
                if (deviceBean != null && deviceBean.getIsOnline() && !sceneTaskWrapper.isExecuteSuccess()) {
                    sceneTaskWrapper.setTimeOut(true);
                    isTimeOut = true;
                }
            }
        }
        return isTimeOut;
    }

    /**
     * Same rule as markTimeouts, limited to tasks whose entity id equals devId. A null devId
     * matches only a null entity id.
     */
    @Override
    public boolean markTimeout(String devId) {
        boolean isTimeOut = false;
        if (executableTasks != null) {
            for (SceneTaskWrapper sceneTaskWrapper : executableTasks) {
                if (TextUtils.equals(devId, sceneTaskWrapper.getEntityId())) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneTaskWrapper.getEntityId());
                    if (deviceBean != null && deviceBean.getIsOnline() && !sceneTaskWrapper.isExecuteSuccess()) {
                        sceneTaskWrapper.setTimeOut(true);
                        isTimeOut = true;
                    }
                }
            }
        }
        return isTimeOut;
    }

    @Override
    public String getSceneName() {
        return sceneBean.getName();
    }

    @Override
    public void markDelayFinish(SceneTaskWrapper delayTaskWrapper) {
        if (executableTasks != null) {
            for (SceneTaskWrapper sceneTaskWrapper : executableTasks) {
                // Matching on both entity id and task id keeps a second action on the same device
                // from being marked.
                if (TextUtils.equals(delayTaskWrapper.getEntityId(), sceneTaskWrapper.getEntityId())
                        && TextUtils.equals(delayTaskWrapper.getId(), sceneTaskWrapper.getId())) {
                    sceneTaskWrapper.setDelayFinish(true);
                }
            }
        }

    }

    /**
     * Only the listeners are detached; the task and delay lists are kept.
     */
    @Override
    public void onDestroy() {
        unregisterListeners();
    }
}
