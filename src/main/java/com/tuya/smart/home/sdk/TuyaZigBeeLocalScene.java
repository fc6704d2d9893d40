/*
 * Configures and runs a scene stored on Zigbee gateways. Configuring turns the new and old task
 * lists into one index-aligned list of add or remove actions, then sends one command per task to
 * that task's gateway. A task with no gateway yet is first stamped in its extra properties with
 * its device's gateway, its node and this object's local id, so a later retry or run finds the
 * same gateway and ids. Running dedupes tasks by gateway and scene number and asks each gateway
 * once to run its stored scene.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeLocalScene;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A scene kept on Zigbee gateways: configuring stores the new tasks on their gateways (a task new to
 * them gets its device's gateway and node, and one group/scene number for the configuration) and takes
 * the old tasks that are no longer wanted off them (a sub-device scene command, 0xcc, per task);
 * running asks each gateway to run its stored scene.
 */
public class TuyaZigBeeLocalScene implements ITuyaZigBeeLocalScene {

    /** Device channel protocol of a gateway's sub-device group/scene command. */
    public static final int PROTOCOL_SUB_SCENE = 0xcc;
    /**
     * Values sent in the command's action field.
     */
    public static final int ACTION_REMOVE = 0;
    public static final int ACTION_ADD = 1;

    /** The group and scene number a configuration gives its new tasks on their gateways (1-255). */
    private final String localId = String.valueOf(1 + new java.util.Random().nextInt(255));
    /**
     * Tasks the scene should hold after configuring; never null after construction.
     */
    private final List<SceneTask> newTasks;
    /**
     * Tasks the scene held before. Any that are also in newTasks are kept, not removed.
     */
    private final List<SceneTask> oldTasks;

    /**
     * Null lists become empty ones. Non-null lists are kept by reference, not copied, so the
     * caller's later edits show here.
     */
    public TuyaZigBeeLocalScene(List<SceneTask> newTasks, List<SceneTask> oldTasks) {
        this.newTasks = newTasks == null ? new ArrayList<SceneTask>() : newTasks;
        this.oldTasks = oldTasks == null ? new ArrayList<SceneTask>() : oldTasks;
    }

    /**
     * Looked up on every call rather than held.
     */
    private static ITuyaDevicePlugin plugin() {
        return PluginManager.service(ITuyaDevicePlugin.class);
    }

    /**
     * Reads one extra property as a string. It gives null when the task has no extra map or no
     * such key; a number 12 comes back as "12".
     */
    private static String extra(SceneTask task, String key) {
        Object value = task.getExtraProperty() == null ? null : task.getExtraProperty().get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The task's gateway is the id bean's gateway when that is set. Otherwise it is the gwId
     * stamped by send, or null when neither exists.
     */
    private static String gateway(SceneTask task) {
        SceneIdBean bean = task.getSceneIdBean();
        return bean != null && bean.getGwId() != null ? bean.getGwId() : extra(task, "gwId");
    }

    @Override
    public void startConfigLocalScene(ITuyaZigBeeConfigLocalSceneCallback callback) {
        // Every new task is sent as an add, in list order, followed by every old task not among
        // the new ones as a remove. Tasks and actions stay index-aligned: new [A, B] with old [B,
        // C] sends A add, B add, C remove.
        List<SceneTask> tasks = new ArrayList<>(newTasks);
        List<Integer> actions = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            actions.add(ACTION_ADD);
        }
        for (SceneTask task : oldTasks) {
            if (!newTasks.contains(task)) {
                tasks.add(task);
                actions.add(ACTION_REMOVE);
            }
        }
        send(tasks, actions, callback);
    }

    @Override
    public void retrySendCommandTask(List<SceneTask> tasks, ITuyaZigBeeConfigLocalSceneCallback callback) {
        // A retried task is an add when it is wanted now or was never old. It is a remove only
        // when it was old and is no longer new, which is the same choice startConfigLocalScene
        // makes.
        List<Integer> actions = new ArrayList<>();
        for (SceneTask task : tasks) {
            actions.add(newTasks.contains(task) || !oldTasks.contains(task) ? ACTION_ADD : ACTION_REMOVE);
        }
        // The list is copied, so send works on its own list rather than the caller's.
        send(new ArrayList<>(tasks), actions, callback);
    }

    /** Sends each task's command to its gateway; reports once every gateway has answered. */
    private void send(final List<SceneTask> tasks, List<Integer> actions, final ITuyaZigBeeConfigLocalSceneCallback callback) {
        // done, errors and the counter are shared by every per-task callback. The one-element
        // array lets the anonymous callbacks decrement the counter.
        final List<SceneTask> done = new ArrayList<>();
        final Map<String, Integer> errors = new HashMap<>();
        final int[] left = {tasks.size()};
        // With no tasks no answer would ever arrive, so an empty success is reported at once.
        if (tasks.isEmpty()) {
            callback.onLocalSceneConfigSuccess(done, errors);
            return;
        }
        for (int i = 0; i < tasks.size(); i++) {
            final SceneTask task = tasks.get(i);
            DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
            // Stamping happens only when no gateway is known and the device is cached. A task that
            // already has a gateway keeps its ids, and one whose device isn't cached is sent with
            // whatever ids it holds.
            if (gateway(task) == null && dev != null) {
                // a task new to the gateways: its device's gateway and node, and this scene's ids there
                Map<String, Object> extra = task.getExtraProperty() == null ? new HashMap<String, Object>() : new HashMap<>(task.getExtraProperty());
                extra.put("gwId", dev.getMeshId());
                extra.put("nodeId", dev.getNodeId());
                // Group and scene number are both this object's localId, so every task stamped by
                // one configuration shares it.
                extra.put("gid", localId);
                extra.put("sid", localId);
                task.setExtraProperty(extra);
            }
            // The command body holds the action, the node id as cid and the task's executor
            // properties as dps. The scene ids come from the id bean when present, otherwise from
            // the stamp.
            Map<String, Object> data = new HashMap<>();
            data.put("action", actions.get(i));
            data.put("cid", extra(task, "nodeId"));
            data.put("dps", task.getExecutorProperty());
            SceneIdBean ids = task.getSceneIdBean();
            data.put("gid", ids != null ? ids.getGid() : extra(task, "gid"));
            data.put("sid", ids != null ? ids.getSid() : extra(task, "sid"));
            plugin().getMqttChannelInstance().sendDeviceMqttMessage(gateway(task), data, PROTOCOL_SUB_SCENE, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // A non-numeric error code is recorded as -1. errors is keyed by entity id, so
                    // two failed tasks of one device keep only the later code.
                    int value;
                    try {
                        value = Integer.parseInt(code);
                    } catch (NumberFormatException e) {
                        value = -1;
                    }
                    errors.put(task.getEntityId(), value);
                    finish();
                }

                @Override
                public void onSuccess() {
                    done.add(task);
                    finish();
                }

                // Whichever answer arrives last reports, and it reports through success even when
                // some tasks failed; done and errors tell them apart. The report waits for an
                // answer to every task.
                private void finish() {
                    if (--left[0] == 0) {
                        callback.onLocalSceneConfigSuccess(done, errors);
                    }
                }
            });
        }
    }

    @Override
    public void executeLocalScene(List<SceneTask> tasks, IResultCallback callback) {
        // Keys of gateway/scene pairs already started, e.g. "gw1/12"; tasks sharing both parts are
        // run only once.
        List<String> started = new ArrayList<>();
        for (SceneTask task : tasks) {
            SceneIdBean ids = task.getSceneIdBean();
            String sid = ids != null ? ids.getSid() : extra(task, "sid");
            // A missing gateway or scene number appears as the text null in the key, so such tasks
            // still dedupe among themselves.
            String key = gateway(task) + "/" + sid;
            if (started.contains(key)) {
                continue;
            }
            started.add(key);
            // Each distinct pair makes its own call, so the callback may be invoked once per
            // gateway scene.
            executeNewLocalScene(gateway(task), sid, callback);
        }
    }

    @Override
    public void executeNewLocalScene(String gwId, String sceneId, IResultCallback callback) {
        // Asks the gateway's device model to run its locally stored scene.
        plugin().getDevModel(TuyaSmartSdk.getApplication(), gwId).localSceneExecuteNew(sceneId, callback);
    }

    @Override
    public void executeSceneOnline(String gwId, String sceneId, IResultCallback callback) {
        // Runs the scene through the device channel instead of the local-scene call.
        plugin().getDevModel(TuyaSmartSdk.getApplication(), gwId).sceneExecuteMqtt(sceneId, callback);
    }
}
