/*
 * Wraps the scene requests of the sceneBusiness field behind callback-style methods and keeps a
 * shared scene cache, stored preferences and device geofences in step with their results. Most
 * request methods give sceneBusiness a Business.ResultListener whose onFailure and onSuccess
 * forward to private handleError and handleSuccess helpers, which report to the caller's callback
 * when that callback is non-null. Some success paths also fill the SceneCache singleton and store
 * JSON in preferences under the SCENE_* keys, so a later failed request can be answered from that
 * stored data. Geofences for single scenes are added or removed through the plugin registry, and
 * only for foreign accounts. Static builders turn raw condition and action responses into list
 * beans. onDestroy releases sceneBusiness and nulls it, so it must come after every request made
 * through this model.
 */
package com.tuya.sdk.scenelib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.scene.bean.LocalSceneResBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.ActRespBean;
import com.tuya.smart.home.sdk.bean.scene.ActionBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionActionBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionAllBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionRespBean;
import com.tuya.smart.home.sdk.bean.scene.FunctionListBean;
import com.tuya.smart.home.sdk.bean.scene.LocalSceneBean;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAppearance;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin;
import com.tuya.smart.interior.api.ITuyaGeoFencePlugin;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IDevSceneListUpdateListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.api.OnTuyaGeoFencesListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.LocationInfo;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Model class whose instance methods share the one sceneBusiness object and the process-wide
 * SceneCache; the static builders near the end need no instance and are also reached through the
 * convert aliases.
 */
public class SceneModel extends BaseModel {

    /**
     * Preferences key for the JSON array of scenes that getCachedSceneList writes after a
     * successful fetch and parses again when a later fetch fails.
     */
    public static final String SCENE_DATA = "scene_data";
    /**
     * Preferences key for the JSON array that getCachedSimpleScenes writes on success and replays
     * from its failure path; it is kept apart from SCENE_DATA, so the two lists never overwrite
     * each other.
     */
    public static final String SCENE_SIMPLE_DATA = "scene_simple_data";
    /**
     * Preferences key for the JSON map of scene id to SceneBean; getSceneDetail rewrites it after
     * each successful fetch and loadSceneDictionary reads it back.
     */
    public static final String SCENE_DICTIONARY_DATA = "scene_dictionary_data";

    /**
     * Public and mutable; onDestroy sets it to null, and any request method called after that
     * would dereference null.
     */
    public SceneBusiness sceneBusiness = new SceneBusiness();

    /**
     * The base class is built on the application context taken from the SDK, not on a context
     * given by the caller.
     */
    public SceneModel() {
        super(TuyaSmartSdk.getApplication());
    }

    /**
     * Raw-typed alias for buildActTaskBeans; the returned list holds TaskListBean items and is
     * empty, not null, when the input is null.
     */
    public static ArrayList convertActs(ArrayList<ActRespBean> actRespBeans) {
        return buildActTaskBeans(actRespBeans);
    }

    /**
     * Alias for buildConditionTaskBeans, returning TaskListBean items with their entity type
     * copied; a null input gives an empty list.
     */
    public static ArrayList convertConditionTasks(ArrayList<ConditionRespBean> list) {
        return buildConditionTaskBeans(list);
    }

    /**
     * Alias for buildConditionListBeans, returning ConditionListBean items; a null input gives an
     * empty list.
     */
    public static ArrayList convertConditions(ArrayList<ConditionRespBean> list) {
        return buildConditionListBeans(list);
    }


    /**
     * 获取智能列表
     *
     * @param offset         偏移量
     * @param resultCallback 回调
     */
    public void getSceneList(long offset, final ITuyaResultCallback<List<SceneBean>> resultCallback) {
        // The server list is handed to the caller unchanged; unlike getCachedSceneList and
        // getCachedSimpleScenes, nothing is cached or stored here.
        sceneBusiness.getSceneList(offset, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            // Pattern shared by the listeners in this class: a null callback drops the outcome
            // silently, and onError takes its code and message from the BusinessResponse while any
            // partial bizResult is ignored.
            private void handleError(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 获取支持act的设备列表
     *
     * @param offset         偏移量
     * @param resultCallback 回调
     */
    public void getActionDevices(long offset, final ITuyaResultCallback<List<DeviceBean>> resultCallback) {
        // Sends the literal filter key "action" to the shared fetch; only this key differs from
        // getConditionDevices.
        getDeviceBeansForScene(offset, "action", resultCallback);
    }

    /**
     * 获取支持condition的设备列表
     *
     * @param offset         偏移量
     * @param resultCallback 回调
     */
    public void getConditionDevices(long offset, final ITuyaResultCallback<List<DeviceBean>> resultCallback) {
        // Same path as getActionDevices with the filter key "condition"; both end in
        // getDeviceBeansForScene's id-to-bean lookup.
        getDeviceBeansForScene(offset, "condition", resultCallback);
    }

    /**
     * 封装数据
     */
    public void getDeviceBeansForScene(long offset, String filterKey, final ITuyaResultCallback<List<DeviceBean>> resultCallback) {
        // The server answers with device ids only, so on success each id is looked up in the
        // device plugin's local data to build the beans the caller receives.
        sceneBusiness.getDeviceBeansForScene(offset, filterKey, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                // Ids with no local DeviceBean are skipped, so the result can be shorter than
                // bizResult, and without the device plugin the caller still gets success with an
                // empty list. Example: ids a, b, c where only a and c are known locally give a
                // list of two beans, in server order.
                List<DeviceBean> deviceBeans = new ArrayList<>();
                ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
                if (instance != null) {
                    for (String s : bizResult) {
                        DeviceBean deviceBean = instance.getDataInstance().getDeviceBean(s);
                        if (deviceBean != null) {
                            deviceBeans.add(deviceBean);
                        }
                    }
                }
                if (null != resultCallback) {
                    resultCallback.onSuccess(deviceBeans);
                }
            }
        });
    }

    /**
     * 按类型获取设备列表
     */
    public void getDeviceBeansByType(long offset, int type, final ITuyaResultCallback<List<DeviceBean>> resultCallback) {
        // Same id-to-bean resolution as getDeviceBeansForScene, but the server picks the ids by
        // the int type passed here.
        sceneBusiness.getDeviceIdsByType(offset, type, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                // Unknown ids are dropped and a missing device plugin yields an empty success,
                // exactly as in getDeviceBeansForScene.
                List<DeviceBean> deviceBeans = new ArrayList<>();
                ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
                if (instance != null) {
                    for (String s : bizResult) {
                        DeviceBean deviceBean = instance.getDataInstance().getDeviceBean(s);
                        if (deviceBean != null) {
                            deviceBeans.add(deviceBean);
                        }
                    }
                }
                if (null != resultCallback) {
                    resultCallback.onSuccess(deviceBeans);
                }
            }
        });
    }

    /**
     * 获取智能列详情
     *
     * @param homeId      homeid
     * @param bizCallback 回调
     */
    public void getSceneDetail(long homeId, final String rule_id, final ITuyaResultCallback<SceneBean> bizCallback) {

        // A successful detail is cached, so a later failed fetch of the same rule_id can still be
        // answered with the cached copy instead of an error.
        sceneBusiness.getSceneDetail(homeId, rule_id, new Business.ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            // Falls back to the cached scene only when it exists and carries the cached flag set
            // by handleSuccess; otherwise, or when the cache lookup throws, the caller gets the
            // server error, so no exception escapes into the callback.
            private void handleError(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                if (null != bizCallback) {
                    try {
                        // rule_id is captured from the enclosing call, which is why it is declared
                        // final in the signature.
                        SceneBean sceneBean = SceneCache.getInstance().getCachedScene(rule_id);
                        if (sceneBean != null && sceneBean.isCached()) {
                            bizCallback.onSuccess(sceneBean);
                        } else {
                            bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    } catch (Exception e) {
                        bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                // A null body skips all caching but is still delivered to the callback as success.
                if (null != bizResult) {
                    // The flag is set before the bean is cached, so the copy stored here passes
                    // the isCached check in handleError on a later failure.
                    bizResult.setCached(true);
                    SceneCache.getInstance().addScene(bizResult);
                    SceneCache.getInstance().putCachedScene(bizResult);
                    SceneCache.getInstance().addSceneSimple(bizResult);
                    // Rewrites the whole stored dictionary from SceneCache after each successful
                    // detail fetch; getCachedSimpleScenes reads it back through
                    // loadSceneDictionary, so entries outlive the process.
                    PreferencesUtil.set(SCENE_DICTIONARY_DATA, JSON.toJSONString(SceneCache.getInstance().getDictionary()));
                }
                if (null != bizCallback) {
                    bizCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 新建规则
     *
     * @param homeId   homeid
     * @param sceneBean 规则doc
     * @param callback 回调
     */
    public void createScene(long homeId, final SceneBean sceneBean, final ITuyaResultCallback<SceneBean> callback) {
        // The server creates the scene first; geofences are registered only after it confirms, and
        // from the returned bean rather than the argument, so fence ids come from the stored
        // conditions.
        sceneBusiness.createScene(homeId, sceneBean, new Business.ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                L.d("Tuya SDK: createScene","Failure");
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                L.d("Tuya SDK: createScene ","createScene Success");
                // The plugin may be null when no geofence operate service is registered;
                // addGeoFences then does nothing and creation still reports success.
                ITuyaGeoFenceOperatePlugin plugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
                // Fence results arrive on their own listeners and are only logged, so a failed
                // fence never turns this success into an error.
                addGeoFences(plugin,bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }


    /**
     * Runs a scene on one device through that device's model; without the device plugin the method
     * returns at once and the callback is never called.
     */
    public void executeDeviceScene(String devId, String sceneId, final IResultCallback callback){
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getDevModel(TuyaBaseSdk.getApplication(), devId).sceneExecuteMqtt(sceneId, callback);
        }
    }

    /**
     * 执行局域网智能
     *
     * @param sceneId  智能id
     * @param callback 回调
     */
    public void executeLocalScene(String devid, String sceneId, final IResultCallback callback) {
        // Same routing as executeDeviceScene but through the local-network executor; a missing
        // device plugin again leaves the callback uncalled.
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getDevModel(TuyaBaseSdk.getApplication(), devid).localSceneExecuteNew(sceneId, callback);
        }
    }

    /**
     * 同步局域网智能
     *
     * @param callback 回调
     */
    public void syncDeviceScenes(String devId, final IResultCallback callback) {
        // Only success itself is reported; the Boolean body is discarded and no cache is touched.
        sceneBusiness.syncDeviceScenes(devId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 获取局域网同步的数据
     *
     * @param callback 回调
     */
    public void getLocalScenes(String devId, final ITuyaResultCallback<List<LocalSceneBean>> callback) {
        // The server returns its own response beans, which are converted to the public
        // LocalSceneBean type only on success.
        sceneBusiness.getLocalScenes(devId, new Business.ResultListener<ArrayList<LocalSceneResBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<LocalSceneResBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<LocalSceneResBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<LocalSceneResBean> bizResult, String apiName){
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            // Conversion runs only when a callback exists, because its output has no other
            // consumer.
            private void handleSuccess(BusinessResponse bizResponse, ArrayList<LocalSceneResBean> bizResult, String apiName){
                if (null != callback) {
                    // LocalSceneConverter maps each response bean to a LocalSceneBean before
                    // delivery.
                    List<LocalSceneBean> localSceneResBeans = LocalSceneConverter.convert(bizResult);
                    callback.onSuccess(localSceneResBeans);
                }
            }
        });
    }




    public void saveScene(final SceneBean sceneBean, final ITuyaResultCallback<SceneBean> callback) {
        // On success the returned scene's location conditions are registered as fences, as in
        // createScene; SceneCache is not updated by this method.
        sceneBusiness.saveScene(sceneBean, new Business.ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName){
                ITuyaGeoFenceOperatePlugin plugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
                addGeoFences(plugin,bizResult);
                if (null != callback) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 删除规则
     *
     * @param sceneId  scene Id
     * @param callback 回调
     */
    public void deleteScene(String sceneId, final IResultCallback callback) {

        // Deleting on the server comes first; the local cache entry and the scene's fences are
        // cleared only after the server confirms.
        sceneBusiness.deleteScene(sceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                // The cached bean must be read before removeScene drops it, because its conditions
                // name the fences to remove; a scene that was never cached removes no fences but
                // is still removed from the cache and reported as success.
                ITuyaGeoFenceOperatePlugin operatePlugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
                SceneBean sceneBean = SceneCache.getInstance().getScene(sceneId);
                removeGeoFences(operatePlugin, sceneBean);
                SceneCache.getInstance().removeScene(sceneId);
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 编辑场景
     *
     * @param homeId        home id
     * @param sceneId       scene id
     * @param name          name
     * @param sceneBean     scene
     * @param bizCallback   callback
     */
    public void updateSceneOfHome(long homeId, long sceneId, String name, SceneBean sceneBean, final IResultCallback bizCallback) {
        // Forwards name and bean with the home and scene ids; neither SceneCache nor geofences
        // change after an update.
        sceneBusiness.updateSceneOfHome(homeId, sceneId, name, sceneBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult , apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 删除单场景
     *
     * @param sceneId        scene id
     * @param bizCallback    callback
     */
    public void removeSceneOfHome(long sceneId, final IResultCallback bizCallback) {
        // Removes on the server only; unlike deleteScene, no cache entry or geofence is cleared
        // here.
        sceneBusiness.removeSceneOfHome(sceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult , apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 支持的 action Id
     *
     * @param deviceId       device id
     * @param resultCallback callback
     */
    public void getActionTasks(String deviceId, final ITuyaResultCallback<List<TaskListBean>> resultCallback) {

        // Server action responses become TaskListBean items through convertActs before delivery.
        sceneBusiness.getActionTasks(deviceId, new Business.ResultListener<ArrayList<ActRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName){
                // Conversion runs even when resultCallback is null; a null bizResult becomes an
                // empty list rather than null.
                ArrayList list = convertActs(bizResult);
                if (null != resultCallback) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 获取condition
     *
     * @param deviceId       device id
     * @param resultCallback callback
     */
    public void getConditionTasks(String deviceId, final ITuyaResultCallback<List<TaskListBean>> resultCallback) {

        // Condition responses become TaskListBean items through convertConditionTasks, which also
        // copies each entity type.
        sceneBusiness.getConditionTasks(deviceId, new Business.ResultListener<ArrayList<ConditionRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName){
                // A null bizResult gives an empty list, so the caller always receives a list on
                // success.
                ArrayList list = convertConditionTasks(bizResult);
                if (null != resultCallback) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 获取所有condition
     *
     * @param resultCallback callback
     */
    @Deprecated
    public void getConditionList(boolean isZh, final ITuyaResultCallback<List<ConditionListBean>> resultCallback) {

        // Returns one flat list built by convertConditions; getConditionListWithUnit also
        // separates environment from device conditions.
        sceneBusiness.getConditionList(isZh, new Business.ResultListener<ArrayList<ConditionRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<ConditionRespBean> bizResult, String apiName){

                // Each ConditionRespBean becomes one ConditionListBean in the same order.
                ArrayList list = convertConditions(bizResult);
                if (null != resultCallback) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 获取所有condition, 包含环境变量
     *
     * @param resultCallback callback
     */
    public void getConditionListInUnit(long homeId, boolean isZh, final ITuyaResultCallback<List<ConditionListBean>> resultCallback) {
        // Delegates with the fixed unit string "m/s" passed through to the request.
        getConditionListWithUnit(homeId, isZh, "m/s", resultCallback);
    }

    /**
     * 获取所有condition, 包含环境变量
     *
     * @param resultCallback callback
     */
    public void getConditionListWithUnit(long homeId, boolean isZh, String units, final ITuyaResultCallback<List<ConditionListBean>> resultCallback) {

        // The response holds environment conditions and device conditions apart; success merges
        // both into one list for the caller.
        sceneBusiness.getConditionListWithUnit(homeId, isZh, units, new Business.ResultListener<ConditionAllBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, ConditionAllBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ConditionAllBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ConditionAllBean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ConditionAllBean bizResult, String apiName){
                // Environment conditions come first and device conditions are appended after them;
                // a null environment list becomes empty through buildConditionListBeans, while a
                // null device list is skipped. Example: 3 environment and 2 device conditions give
                // 5 beans, the environment ones at indexes 0 to 2.
                ArrayList list = buildConditionListBeans((ArrayList<ConditionRespBean>) bizResult.getEnvConds());
                if (bizResult.getDevConds() != null) {
                    list.addAll(buildConditionListBeans((ArrayList<ConditionRespBean>) bizResult.getDevConds()));
                }
                if (null != resultCallback) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 更新sceneFields
     */
    public void updateSceneFields(String sceneId, long homeId, String name, String displayColor, String coverUrl, final IResultCallback bizCallback) {

        // Name, display color and cover url are sent in one request; the local cache is left as it
        // was.
        sceneBusiness.updateSceneFields(sceneId, homeId, name, displayColor, coverUrl, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 更新 creator
     *
     * @param sceneId 场景id
     * @param userId  用户id
     */
    public void updateSceneOwner(String sceneId, long userId, final IResultCallback bizCallback) {
        // Sends the new owner's user id for the scene; success carries no data and nothing local
        // changes.
        sceneBusiness.updateSceneOwner(sceneId, userId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 设置场景的启用状态
     *
     * @param sceneId  scene id
     * @param enabled  启用状态
     * @param callback callback
     */
    public void setSceneEnabled(String sceneId, int enabled, final IResultCallback callback) {

        // enabled is an int forwarded unchanged; neither cache nor geofences are updated here,
        // unlike setSceneGeoFenceEnabled.
        sceneBusiness.setSceneEnabled(sceneId, enabled, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 绑定场景places
     *
     * @param sceneId        scene id
     * @param placeIds       place ids
     * @param resultCallback callback
     */
    public void applySceneTargets(long sceneId, final List<String> placeIds, final IResultCallback resultCallback) {
        // placeIds is sent with the scene id in one request; success carries no data.
        sceneBusiness.applySceneTargets(sceneId, placeIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 设置GPS的同步状态
     *
     * @param enabled true, 同步
     * @param sceneId scene id
     * @param resultCallback callback
     */
    public void setSceneGeoFenceEnabled(final boolean enabled, final String sceneId, final IResultCallback resultCallback) {
        // The server flag changes first; local fences follow only once the server accepts, so a
        // failed request leaves them as they were.
        sceneBusiness.setSceneGeoFenceEnabled(enabled ,sceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName){
                // Local fence state is brought in line before the caller hears of success.
                toggleSceneGeoFence(enabled, sceneId);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Reads the scene from SceneCache, so it only acts on scenes loaded earlier; a missing scene
     * makes both branches do nothing because the fence helpers ignore a null bean. true registers
     * the scene's fences, false removes them.
     */
    private void toggleSceneGeoFence(boolean enabled, String sceneId) {
        SceneBean scene = SceneCache.getInstance().getScene(sceneId);
        ITuyaGeoFenceOperatePlugin operatePlugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
        if (enabled) {
            addGeoFences(operatePlugin, scene);
        } else {
            removeGeoFences(operatePlugin, scene);
        }
    }

    /**
     * 获取place信息
     *
     * @param placeId
     * @param bizCallback
     */
    public void getPlaceDetail(String placeId, String lang, final ITuyaResultCallback<PlaceFacadeBean> bizCallback) {

        // Place id and language go to the server unchanged and the PlaceFacadeBean comes back as
        // is.
        sceneBusiness.getPlaceDetail(placeId, lang, new Business.ResultListener<PlaceFacadeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 获取place信息
     *
     * @param bizCallback
     */
    public void getPlace(long offset, final ITuyaResultCallback<PlaceFacadeBean> bizCallback) {

        // Paged place fetch by offset; the result is passed through without caching.
        sceneBusiness.getPlace(offset, new Business.ResultListener<PlaceFacadeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, PlaceFacadeBean bizResult, String apiName){
                if (null != bizCallback) {
                    bizCallback.onSuccess(bizResult);
                }
            }
        });
    }


    /**
     * 获取设备function列表
     *
     * @param resultCallback callback
     */
    public void getFunctionList(String deviceId, final ITuyaResultCallback<List<FunctionListBean>> resultCallback) {

        // Function list for one device, delivered as the server returns it.
        sceneBusiness.getFunctionList(deviceId, new Business.ResultListener<ArrayList<FunctionListBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 获取设备function
     *
     * @param deviceId       dev id
     * @param resultCallback callback
     */
    public void getFunctionListOf(String deviceId, final ITuyaResultCallback<List<FunctionListBean>> resultCallback) {

        // Same shape as getFunctionList but through a separate request; the list is passed through
        // unchanged.
        sceneBusiness.getFunctionListOf(deviceId, new Business.ResultListener<ArrayList<FunctionListBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<FunctionListBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Fetches full scenes, mirrors them into SceneCache and into preferences under SCENE_DATA, and
     * when the request fails answers from the last stored array instead of an error.
     */
    @Deprecated
    public void getCachedSceneList(long offset, final ITuyaResultCallback<List<SceneBean>> resultCallback) {
        sceneBusiness.getCachedSceneList(offset, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            // Offline fallback: the array saved under SCENE_DATA is parsed and cached again; an
            // empty or missing string, or any exception while parsing or caching, ends in the
            // original server error.
            private void handleError(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (resultCallback != null) {
                    String sceneData = PreferencesUtil.getString(SCENE_DATA);
                    if (!TextUtils.isEmpty(sceneData)) {
                        try {
                            List<SceneBean> list = JSONArray.parseArray(sceneData, SceneBean.class);
                            if (list != null) {
                                for (SceneBean sceneBean : list) {
                                    SceneCache.getInstance().addSceneSimple(sceneBean);
                                }
                            }
                            // The parsed list is cached as simple entries and as full scenes
                            // before it is returned as success, so the caller cannot tell it from
                            // a live result.
                            SceneCache.getInstance().addScenes(list);
                            resultCallback.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    } else {
                        resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    // The caller is answered first; caching, fence registration and storing
                    // follow, and any exception in them is printed and swallowed so it never
                    // reaches the callback. All of it is skipped when resultCallback is null.
                    resultCallback.onSuccess(bizResult);
                    try {
                        if (bizResult != null) {
                            ITuyaGeoFencePlugin plugin = PluginManager.service(ITuyaGeoFencePlugin.class);
                            //注册GPS cond
                            if (TuyaBaseSdk.isForeignAccount()) {
                                // Limited to foreign accounts, matching the early return in
                                // addGeoFences and removeGeoFences.
                                registerGeoFences(plugin, bizResult);
                            }
                            for (SceneBean sceneBean : bizResult) {
                                SceneCache.getInstance().addSceneSimple(sceneBean);
                            }
                            SceneCache.getInstance().addScenes(bizResult);
                            // Stored last, so the saved JSON matches what was just cached and
                            // delivered and the failure path can replay it.
                            PreferencesUtil.set(SCENE_DATA, JSONArray.toJSONString(bizResult));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks the geofence plugin for the fences stored remotely and, when they arrive, passes the
     * whole list to the operate plugin; the scene list argument is not read. A remote error is
     * ignored, and a missing operate plugin drops the fences.
     */
    private void registerGeoFences(ITuyaGeoFencePlugin plugin, ArrayList<SceneBean> bizResult) {
        try {
            if (plugin != null) {
                plugin.getGeoFenceInstance().batchRegisterGeoFenceFromRemote(new OnTuyaGeoFencesListener() {
                    @Override
                    public void onError(String errorMessage) {

                    }

                    @Override
                    public void onSuccess(ArrayList<TuyaGeoFence> geoFences) {
                        // Looked up again inside the listener because the operate plugin is a
                        // different service from the one passed in.
                        ITuyaGeoFenceOperatePlugin plugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
                        if (plugin != null) {
                            plugin.getGeoFenceOperateInstance().addAllGeoFence(geoFences);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the simple scene list; on success the cache is filled with stored dictionary entries
     * where they exist and the list is saved under SCENE_SIMPLE_DATA, and on failure that saved
     * list is replayed.
     */
    public void getCachedSimpleScenes(final long offset, final ITuyaResultCallback<List<SceneBean>> resultCallback) {
        sceneBusiness.getCachedSimpleScenes(offset, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            // Replays the last saved simple list: each scene goes into both caches, then the
            // stored dictionary is merged into SceneCache's, so details from earlier
            // getSceneDetail calls survive a failed request. No stored list, or any exception,
            // gives the server error.
            private void handleError(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (resultCallback != null) {
                    String sceneData = PreferencesUtil.getString(SCENE_SIMPLE_DATA);
                    if (!TextUtils.isEmpty(sceneData)) {
                        try {
                            List<SceneBean> list = JSONArray.parseArray(sceneData, SceneBean.class);
                            if (list != null) {
                                for (SceneBean sceneBean : list) {
                                    SceneCache.getInstance().addScene(sceneBean);
                                    SceneCache.getInstance().addSceneSimple(sceneBean);
                                }
                            }
                            // A null map, from nothing stored or unreadable JSON, simply skips the
                            // merge.
                            Map<String, SceneBean> sceneDictionary = loadSceneDictionary();
                            if (sceneDictionary != null) {
                                SceneCache.getInstance().getDictionary().putAll(sceneDictionary);
                            }
                            // The bulk adds repeat the per-item adds above before the list is
                            // returned as if it came from the server.
                            SceneCache.getInstance().addSceneSimples(list);
                            SceneCache.getInstance().addScenes(list);
                            resultCallback.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    } else {
                        resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                    try {
                        if (bizResult != null) {
                            ITuyaGeoFencePlugin plugin = PluginManager.service(ITuyaGeoFencePlugin.class);
                            //注册GPS cond
                            if (TuyaBaseSdk.isForeignAccount()) {
                                registerGeoFences(plugin, bizResult);
                            }
                            // Loaded once per success, holding the entries getSceneDetail
                            // persisted earlier.
                            Map<String, SceneBean> sceneDictionary = loadSceneDictionary();
                            for (SceneBean sceneBean : bizResult) {
                                // For each scene id, a stored dictionary bean is cached in place
                                // of the server's bean. Example: the server returns ids A and B
                                // and the dictionary holds only A, so A is cached from the
                                // dictionary and B from the server.
                                if (sceneDictionary != null && sceneDictionary.get(sceneBean.getId()) != null) {
                                    SceneBean sceneBeanPre = sceneDictionary.get(sceneBean.getId());
                                    SceneCache.getInstance().addScene(sceneBeanPre);
                                    SceneCache.getInstance().addSceneSimple(sceneBeanPre);
                                } else {
                                    SceneCache.getInstance().addScene(sceneBean);
                                    SceneCache.getInstance().addSceneSimple(sceneBean);
                                }
                            }
                            if (sceneDictionary != null) {
                                SceneCache.getInstance().getDictionary().putAll(sceneDictionary);
                            }
                            // The bulk adds then pass the server beans, while the callback has
                            // already received the server list unchanged.
                            SceneCache.getInstance().addSceneSimples(bizResult);
                            SceneCache.getInstance().addScenes(bizResult);
                            // Only the server list is stored under this key; the dictionary keeps
                            // its own key and is not rewritten here.
                            PreferencesUtil.set(SCENE_SIMPLE_DATA, JSONArray.toJSONString(bizResult));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the stored id-to-scene map, or null when nothing is stored or the JSON cannot be
     * parsed, so callers must null-check the result.
     */
    private Map<String, SceneBean> loadSceneDictionary() {
        String sceneDictionary = PreferencesUtil.getString(SCENE_DICTIONARY_DATA);
        try {
            if (!TextUtils.isEmpty(sceneDictionary)) {
                // The anonymous TypeReference subclass keeps the full Map<String, SceneBean> type,
                // so values are parsed as SceneBean rather than as plain JSON objects.
                Map<String, SceneBean> maps = JSON.parseObject(sceneDictionary, new TypeReference<Map<String, SceneBean>>() {
                }.getType());
                return maps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取智能场景列表
     *
     * @param offset         偏移量
     * @param resultCallback 回调
     */
    public void getSimpleScenes(long offset, final ITuyaResultCallback<List<SceneBean>> resultCallback) {
        // Plain pass-through; unlike getCachedSimpleScenes, nothing is cached, stored or replayed.
        sceneBusiness.getSimpleScenes(offset, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Returns the server's scene ids unchanged with no cache lookup.
     */
    public void getSceneIdList(final ITuyaResultCallback<ArrayList<String>> resultCallback) {
        sceneBusiness.getSceneIdList(new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<String> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Loads scenes through getCachedSimpleScenes, so its cache and fallback rules apply, then
     * keeps only the scenes tied to deviceId and tells every non-null listener before the caller.
     * resultCallback is used without a null check, so it must be non-null.
     */
    public void getSceneListAndNotify(final long offset, final String deviceId, final ITuyaResultCallback<List<SceneBean>> resultCallback,
                                      final List<IDevSceneListUpdateListener> listeners) {
        getCachedSimpleScenes(offset, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                // A stored list replayed after a failed request is filtered the same way as a live
                // one.
                List<SceneBean> sceneBeans = filterScenesByEntity(deviceId, result);
                if (listeners != null && !listeners.isEmpty()) {
                    for (IDevSceneListUpdateListener listener : listeners) {
                        if (listener != null) {
                            listener.onDevSceneListUpdate(sceneBeans);
                        }
                    }
                }
                // Listeners and caller receive the same filtered list instance.
                resultCallback.onSuccess(sceneBeans);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultCallback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Keeps scenes where deviceId is a condition entity, an action entity, or a member of a group
     * targeted by a group action; each scene is added at most once and input order is kept.
     */
    public List<SceneBean> filterScenesByEntity(String deviceId, List<SceneBean> result) {
        List<SceneBean> sceneBeans = new ArrayList<>();
        // Resolved once outside the loop; without the plugin only direct condition and action
        // matches are found.
        ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
        for (SceneBean scene : result) {
            // b records a match so the later checks for this scene are skipped.
            boolean b = false;
            if (scene.getConditions() != null) {
                for (SceneCondition sc : scene.getConditions()) {
                    if (TextUtils.equals(sc.getEntityId(), deviceId)) {
                        sceneBeans.add(scene);
                        b = true;
                        break;
                    }
                }
            }
            if (!b && scene.getActions() != null) {
                for (SceneTask sceneTask : scene.getActions()) {
                    //单设备
                    if (TextUtils.equals(sceneTask.getEntityId(), deviceId)) {
                        // A direct action match adds the scene and stops scanning its actions.
                        sceneBeans.add(scene);
                        break;
                    } else {//群组, 找到其下所有设备
                        // Actions with this executor carry a group id as their entity id, so
                        // membership is checked through the group's device list.
                        if (TextUtils.equals("deviceGroupDpIssue", sceneTask.getActionExecutor())) {
                            // The group is only inspected when the device itself is known locally.
                            if (instance != null && instance.getDataInstance().getDeviceBean(deviceId) != null) {
                                String groupId = sceneTask.getEntityId();
                                // The entity id is parsed as a long group id before the local
                                // lookup.
                                GroupBean group = instance.getDataInstance().getGroupBean(Long.valueOf(groupId));
                                if (group != null) {
                                    // Device ids are compared as strings; the first member equal
                                    // to deviceId adds the scene.
                                    for (DeviceBean deviceBean : group.getDeviceBeans()) {
                                        if (TextUtils.equals(deviceBean.getDevId(), deviceId)) {
                                            sceneBeans.add(scene);
                                            b = true;
                                            break;
                                        }
                                    }
                                    // a group holding the device ends the search in this scene
                                    if (b) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return sceneBeans;
    }

    /**
     * 根据设备id,获取相关的场景
     * @param deviceId
     * @param resultCallback
     */
    public void getScenesForDevice(String deviceId, final ITuyaResultCallback<List<SceneBean>> resultCallback) {
        // The server picks the scenes for the device; compare filterScenesByEntity, which filters
        // a list already loaded.
        sceneBusiness.getScenesForDevice(deviceId, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 根据设备id id,获取相关的task
     * @param deviceId
     * @param resultCallback
     */
    public void getActionTasksForEntity(String deviceId, final ITuyaResultCallback<List<TaskListBean>> resultCallback) {
        // Action tasks for one entity, converted by convertActs exactly like getActionTasks.
        sceneBusiness.getActionTasksForEntity(deviceId, new Business.ResultListener<ArrayList<ActRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<ActRespBean> bizResult, String apiName){
                // A null bizResult becomes an empty list.
                ArrayList<TaskListBean> list = convertActs(bizResult);
                if (null != resultCallback) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 注册围栏
     * @param plugin
     * @param bizResult
     */
    private void addGeoFences(ITuyaGeoFenceOperatePlugin plugin, SceneBean bizResult) {
        // Turns each condition with entity type 10 into a fence, returning early for accounts that
        // are not foreign. Any exception, such as a value of an unexpected type in expr or
        // extraInfo, is caught and printed so the caller's flow continues.
        try {
            if (plugin != null && bizResult != null && bizResult.getConditions() != null) {
                if (!TuyaBaseSdk.isForeignAccount()) {
                    return;
                }
                for (SceneCondition condition : bizResult.getConditions()) {
                    if (condition != null) {
                        // Only entity type 10 is handled; other conditions are skipped.
                        if (condition.getEntityType() == 10) {
                            String id = condition.getEntityId();
                            // The fence direction is read from the third item of the first
                            // expression entry; a missing or shorter entry leaves type empty,
                            // which later selects 2. Example: expr [[a, b, t]] gives type t.
                            List<Object> expr = condition.getExpr();
                            String type;
                            if (expr != null && expr.size() > 0) {
                                List ex0 = (List) expr.get(0);
                                if (ex0 != null && ex0.size() > 2) {
                                    type = (String) ex0.get(2);
                                } else {
                                    type = "";
                                }
                            } else {
                                type = "";
                            }
                            // A condition without extraInfo or without a center map is skipped and
                            // registers no fence.
                            ConditionExtraInfoBean extraInfo = condition.getExtraInfo();
                            LocationInfo locationInfo = new LocationInfo();
                            if (extraInfo != null) {
                                if (extraInfo != null && extraInfo.getCenter() != null) {
                                    // Latitude and longitude are read from the center map as
                                    // Double; the fence id is the condition's entity id, the same
                                    // id removeGeoFences uses to remove it.
                                    locationInfo.setLat((Double) extraInfo.getCenter().get("latitude"));
                                    locationInfo.setLng((Double) extraInfo.getCenter().get("longitude"));
                                    locationInfo.setAddress(extraInfo.getGeotitle());
                                    locationInfo.setGeoFenceRadius(extraInfo.getRadius());
                                    locationInfo.setGeoFenceId(id);
                                    ITuyaGeoFenceOperate instance = plugin.getGeoFenceOperateInstance();
                                    // 1 for entering the fence, 2 otherwise
                                    instance.addGeoFence(
                                            TextUtils.equals(type, GeoType.ENTER.getType()) ? 1 : 2,
                                            locationInfo,
                                            new OnTuyaGeoFenceStatusListener() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    L.e("GEOFENCE", "add geo:" + e.getMessage());
                                                }
                                            });
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除围栏
     * @param plugin
     * @param bizResult
     */
    public void removeGeoFences(ITuyaGeoFenceOperatePlugin plugin, SceneBean bizResult) {
        // Mirrors addGeoFences: same foreign-account gate and entity type 10 filter, removing each
        // fence by the condition's entity id; failures are only logged.
        try {
            if (plugin != null && bizResult != null && bizResult.getConditions() != null) {
                if (!TuyaBaseSdk.isForeignAccount()) {
                    return;
                }
                for (SceneCondition condition : bizResult.getConditions()) {
                    if (condition != null) {
                        if (condition.getEntityType() == 10) {
                            String id = condition.getEntityId();
                            plugin.getGeoFenceOperateInstance().removeGeoFence(id, new OnTuyaGeoFenceStatusListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFail(Exception e) {
                                    L.e("GEOFENCE", "remove geo:" + e.getMessage());
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every registered fence at once without the foreign-account check; it is a no-op
     * without the operate plugin, and both outcomes are only logged.
     */
    public void removeAllGeoFences() {
        ITuyaGeoFenceOperatePlugin plugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
        if (plugin != null) {
            try {
                plugin.getGeoFenceOperateInstance().removeAllGeoFence(new OnTuyaGeoFenceStatusListener() {
                    @Override
                    public void onSuccess() {
                        L.e("GEOFENCE", "remove all suc");
                    }

                    @Override
                    public void onFail(Exception e) {
                        L.e("GEOFENCE", "remove all fail:" + e.getMessage());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取所有的家庭任务信息,(设备群组)
     *
     * @param homeId
     * @param resultCallback
     */
    public void getTaskGroupDevices(long homeId, final ITuyaResultCallback<SceneTaskGroupDevice> resultCallback) {

        // The server answers with raw JSON holding deviceIds, groupIds and exts; success resolves
        // the ids to local beans.
        sceneBusiness.getTaskGroupDevices(homeId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, JSONObject bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, JSONObject Result, String apiName){
                List<DeviceBean> deviceBeans = new ArrayList<>();
                List<GroupBean> groupBeans = new ArrayList<>();
                SceneTaskGroupDevice sceneTaskGroupDevice = new SceneTaskGroupDevice();
                ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
                // A null body or a missing device plugin still gives success, with an empty
                // SceneTaskGroupDevice.
                if (Result != null){
                    JSONArray deviceIds = Result.getJSONArray("deviceIds");
                    JSONArray groupIds = Result.getJSONArray("groupIds");
                    // exts is cast to Map and stored as received.
                    Map exts = (Map) Result.get("exts");
                    if (instance != null) {

                        if (deviceIds != null) {
                            for (Object deviceId : deviceIds) {
                                // Ids with no local device are dropped.
                                DeviceBean deviceBean =instance.getDataInstance().getDeviceBean((String) deviceId);
                                if (deviceBean != null) {
                                    deviceBeans.add(deviceBean);
                                }
                            }
                        }

                        if (groupIds != null) {
                            for (Object groupId : groupIds) {
                                // Group ids are cast to int, so each must arrive as an Integer in
                                // the JSON array.
                                GroupBean groupBean = instance.getDataInstance().getGroupBean((int) groupId);
                                if (groupBean != null) {
                                    groupBeans.add(groupBean);
                                }
                            }
                        }
                        // The setters run only inside the plugin branch, so exts is also absent
                        // when the device plugin is missing.
                        sceneTaskGroupDevice.setDevices(deviceBeans);
                        sceneTaskGroupDevice.setGoups(groupBeans);
                        sceneTaskGroupDevice.setExts(exts);
                    }
                }
                if (null != resultCallback) {
                    resultCallback.onSuccess(sceneTaskGroupDevice);
                }
            }
        });
    }

    /**
     * 根据keyword获取place列表
     *
     * @param keyword
     * @param resultCallback
     */
    public void getPlaces(String keyword, final ITuyaResultCallback<List<PlaceFacadeBean>> resultCallback) {

        // Keyword search for places; the list is passed through unchanged.
        sceneBusiness.getPlaces(keyword, new Business.ResultListener<ArrayList<PlaceFacadeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 规则执行日志列表（按日期）
     *
     * @param startTimestamp
     * @param endTimestamp
     * @param page
     * @param keyword
     * @param size
     * @param resultCallback
     */
    public void getSceneLogs(long homeId, long startTimestamp, long endTimestamp, int page, String keyword, long size, final ITuyaResultCallback<SceneLogResBean> resultCallback) {

        // Home, time range, page, keyword and size are forwarded unchanged; no defaults are
        // applied.
        sceneBusiness.getSceneLogs(homeId, startTimestamp, endTimestamp, page, keyword, size, new Business.ResultListener<SceneLogResBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 规则执行日志列表（按名称）
     *
     * @param sceneName
     * @param startTimestamp
     * @param endTimestamp
     * @param page
     * @param keyword
     * @param size
     * @param resultCallback
     */
    public void getSceneLogsByName(long homeId, String sceneName, long startTimestamp, long endTimestamp, int page, String keyword, long size, final ITuyaResultCallback<SceneLogResBean> resultCallback) {

        // Same as getSceneLogs with the scene name added to the request.
        sceneBusiness.getSceneLogsByName(homeId, sceneName, startTimestamp, endTimestamp, page, keyword, size, new Business.ResultListener<SceneLogResBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneLogResBean bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 规则执行日志详情
     *
     * @param sceneId
     * @param startTimestamp
     * @param endTimestamp
     * @param offset
     * @param resultCallback
     */
    public void getSceneLogDetails(long homeId, String sceneId, long startTimestamp, long endTimestamp, long offset, final ITuyaResultCallback<ArrayList<SceneLogDetailBean>> resultCallback) {

        // Detail entries for one scene within the time range, paged by offset.
        sceneBusiness.getSceneLogDetails(homeId, sceneId, startTimestamp, endTimestamp, offset, new Business.ResultListener<ArrayList<SceneLogDetailBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 获取智能外观
     *
     * @param resultCallback
     */
    public void getSceneAppearance(final ITuyaResultCallback<SceneAppearance> resultCallback) {

        // Appearance data is passed through without caching.
        sceneBusiness.getSceneAppearance(new Business.ResultListener<SceneAppearance>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneAppearance bizResult, String apiName) {
                handleError(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneAppearance bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleError(BusinessResponse bizResponse, SceneAppearance bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            private void handleSuccess(BusinessResponse bizResponse, SceneAppearance bizResult, String apiName){
                if (null != resultCallback) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Releases the network layer once and nulls it; a second call skips the release.
     */
    @Override
    public void onDestroy() {
        if (sceneBusiness != null) {
            sceneBusiness.onDestroy();
            sceneBusiness = null;
        }
    }


    /**
     * Wraps each response in a ConditionActionBean, builds a ConditionListBean from it and copies
     * operators, id, icon, entity name and type across; output order matches input and a null list
     * gives an empty one.
     */
    public static ArrayList<ConditionListBean> buildConditionListBeans(ArrayList<ConditionRespBean> list) {
        ArrayList<ConditionListBean> conditionListBeans = new ArrayList<>();

        if (null != list) {

            for (ConditionRespBean conditionRespBean : list) {
                ConditionActionBean conditionRespData = new ConditionActionBean(conditionRespBean);
                ConditionListBean conditionListBean = new ConditionListBean(conditionRespData);

                conditionListBean.setOperators(conditionRespData.getOperators());
                conditionListBean.setId(conditionRespData.getId());
                conditionListBean.setNewIcon(conditionRespData.getNewIcon());
                conditionListBean.setEntityName(conditionRespData.getEntityName());
                conditionListBean.setEntityType(conditionRespData.getEntityType());

                conditionListBeans.add(conditionListBean);
            }
        }


        return conditionListBeans;
    }

    /**
     * One TaskListBean per action response, in the same order; a null input returns an empty list
     * instead of null.
     */
    public static ArrayList<TaskListBean> buildActTaskBeans(ArrayList<ActRespBean> actRespBeans){
        ArrayList<TaskListBean> list = new ArrayList<>();

        if (actRespBeans == null){
            return list;
        }

        for (ActRespBean actRespBean : actRespBeans){

            ActionBean actionBean = new ActionBean(actRespBean);

            TaskListBean taskListBean = new TaskListBean(actionBean);

            list.add(taskListBean);

        }

        return list;
    }

    /**
     * Like buildActTaskBeans but for conditions, also copying each entity type onto its task.
     */
    public static ArrayList<TaskListBean> buildConditionTaskBeans(ArrayList<ConditionRespBean> conditionRespBeans){
        ArrayList<TaskListBean> list = new ArrayList<>();

        if (conditionRespBeans == null) {
            return list;
        }

        for (ConditionRespBean conditionRespBean : conditionRespBeans) {
            ConditionActionBean conditionRespData = new ConditionActionBean(conditionRespBean);
            TaskListBean taskListBean = new TaskListBean(conditionRespData);

            taskListBean.setEntityType(conditionRespData.getEntityType());

            list.add(taskListBean);
        }


        return list;
    }

    /**
     * Keeps scenes whose code is null or empty, and in each of them keeps only actions whose
     * entity id maps to a local device, stamping those with online state and icon.
     */
    private ArrayList<SceneBean> filterAvailableScenes(ArrayList<SceneBean> bizResult) {
        ArrayList<SceneBean> availableList = new ArrayList<>();
        for (SceneBean smartBean : bizResult) {
            if (smartBean.getCode() == null || TextUtils.isEmpty(smartBean.getCode())) {
                List<SceneTask> actions = smartBean.getActions();
                if (actions != null) {
                    List<SceneTask> availableActions = new ArrayList<>();
                    for (SceneTask sceneTask : actions) {
                        // Looked up for every action; when absent, no action is kept.
                        ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
                        if (instance != null) {
                            DeviceBean deviceBean = instance.getDataInstance().getDeviceBean(sceneTask.getEntityId());
                            if (deviceBean != null) {
                                sceneTask.setDevOnline(deviceBean.getIsOnline());
                                sceneTask.setDevIcon(deviceBean.getIconUrl());
                                availableActions.add(sceneTask);
                            }
                        }
                    }
                    // The scene's action list is replaced, so actions for unknown devices are gone
                    // from the bean itself.
                    smartBean.setActions(availableActions);
                }
                availableList.add(smartBean);

            }
        }
        return availableList;
    }

}
