/*
 * Builds scenes, data-point actions and geofence conditions, and sends the scene requests that the
 * app makes. Scene creation, the device function and condition catalogues, and log details go
 * through one SceneModel that lives as long as the manager. Recommendation, sorting, city and
 * log-page requests are built here with params() and answered through done() or answer().
 * Listeners are kept in copy-on-write lists, at most once each. onDestroy marks the manager
 * destroyed, then tears down this Business and the SceneModel.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.scenelib.SceneModel;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeLocalScene;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.FunctionListBean;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevSceneListUpdateListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ISmartUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scenes of the SDK as the app reaches them (TuyaHomeSdk.getSceneManagerInstance()): scene
 * creation and the condition/action catalogues go through the SDK's SceneModel; recommendations,
 * order, cities and logs are cloud calls of their own; tasks and geofence conditions are built here.
 */
public class TuyaSceneManager extends Business {

    /** Scene log pages hold this many entries. */
    public static final int LOG_PAGE_SIZE = 15;

    /**
     * Shared by every delegating method and destroyed in onDestroy, so no delegated call should be
     * made after that.
     */
    private final SceneModel sceneModel = new SceneModel();
    /**
     * Copy-on-write lists can be changed from any thread without a lock, and a change never
     * disturbs a traversal that is already under way.
     */
    private final List<ISmartUpdateListener> smartUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<IDevSceneListUpdateListener> devSceneListListeners = new CopyOnWriteArrayList<>();

    /**
     * For calls whose Boolean answer carries nothing further: the value is dropped and only
     * success or error reaches the callback.
     */
    private static ResultListener<Boolean> done(final IResultCallback callback) {
        return new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onSuccess();
            }
        };
    }

    /**
     * Hands the parsed result to the callback unchanged; a null callback is allowed.
     */
    private static <T> ResultListener<T> answer(final ITuyaResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                if (callback != null) callback.onSuccess(bizResult);
            }
        };
    }

    /**
     * The home id goes out twice, as the gid and as the "homeId" post field, and a session is
     * required.
     */
    private static ApiParams params(String api, long homeId) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("homeId", homeId);
        return apiParams;
    }

    public void createScene(long homeId, String name, boolean stickyOnTop, String background, String coverColor,
                            String coverIcon, List<SceneCondition> conditions, List<SceneTask> actions,
                            List<PreCondition> preConditions, int matchType, ITuyaResultCallback<SceneBean> callback) {
        SceneBean sceneBean = new SceneBean();
        sceneBean.setName(name);
        sceneBean.setStickyOnTop(stickyOnTop);
        sceneBean.setBackground(background);
        sceneBean.setDisplayColor(coverColor);
        sceneBean.setCoverIcon(coverIcon);
        sceneBean.setConditions(conditions);
        sceneBean.setActions(actions);
        sceneBean.setPreConditions(preConditions);
        sceneBean.setMatchType(matchType);
        // a new scene starts enabled
        sceneBean.setEnabled(true);
        sceneModel.createScene(homeId, sceneBean, callback);
    }

    /** A data-point action on a device (or, with a scene id, on that scene): the values to send. */
    public SceneTask createDpTask(String devId, Map<String, Object> dps) {
        SceneTask task = new SceneTask();
        task.setEntityId(devId);
        // The "dpIssue" executor with the dps map as its property makes the action one that sends
        // data-point values to the entity.
        task.setActionExecutor("dpIssue");
        task.setExecutorProperty(dps);
        return task;
    }

    /** An arrive ("enter") or leave ("exit") condition on a circle round the point. */
    public SceneCondition createGeoFenceCondition(double lat, double lng, int radius, String address, GeoType type) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(10);
        // A random UUID gives each fence its own entity id, so two fences on the same address stay
        // distinct.
        condition.setEntityId(UUID.randomUUID().toString());
        condition.setEntityName(address);
        List<Object> expr = new ArrayList<>();
        // The expression list holds one triple compared with the fence event: for a type whose
        // getType() is "enter" it becomes [["$action", "==", "enter"]].
        expr.add(Arrays.<Object>asList("$action", "==", type.getType()));
        condition.setExpr(expr);
        ConditionExtraInfoBean extraInfo = new ConditionExtraInfoBean();
        Map<String, Double> center = new HashMap<>();
        center.put("latitude", lat);
        center.put("longitude", lng);
        extraInfo.setCenter(center);
        extraInfo.setRadius(radius);
        // The address serves both as the condition's entity name and as the fence title.
        extraInfo.setGeotitle(address);
        condition.setExtraInfo(extraInfo);
        return condition;
    }

    public ITuyaZigBeeLocalScene newTuyaZigBeeLocalScene(List<SceneTask> ifList, List<SceneTask> thenList) {
        // Only wraps the two lists; nothing is sent to the cloud here.
        return new TuyaZigBeeLocalScene(ifList, thenList);
    }

    public void getDeviceTaskFunctionList(String devId, ITuyaResultCallback<List<FunctionListBean>> callback) {
        sceneModel.getFunctionList(devId, callback);
    }

    public void getDeviceTaskFunctionListByGoup(String groupId, ITuyaResultCallback<List<FunctionListBean>> callback) {
        sceneModel.getFunctionListOf(groupId, callback);
    }

    public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        sceneModel.getConditionTasks(devId, callback);
    }

    public void getConditionListAll(long homeId, boolean fahrenheit, String windSpeedUnit,
                                    ITuyaResultCallback<List<ConditionListBean>> callback) {
        sceneModel.getConditionListWithUnit(homeId, fahrenheit, windSpeedUnit, callback);
    }

    public void recommendSceneSave(long homeId, long recommendId, SceneBean sceneBean, IResultCallback callback) {
        ApiParams apiParams = params("tuya.m.scene.recommend.save", homeId);
        apiParams.putPostData("recommendId", recommendId);
        // The whole SceneBean is posted as the "sceneBean" field next to the recommendation id.
        apiParams.putPostData("sceneBean", sceneBean);
        asyncRequest(apiParams, Boolean.class, done(callback));
    }

    public void recommendSceneRemove(long homeId, long recommendId, SceneBean sceneBean, IResultCallback callback) {
        // Only the recommendation id is sent; the sceneBean argument is not posted.
        ApiParams apiParams = params("tuya.m.scene.recommend.remove", homeId);
        apiParams.putPostData("recommendId", recommendId);
        asyncRequest(apiParams, Boolean.class, done(callback));
    }

    public void requestRecomMore(long homeId, IResultCallback callback) {
        asyncRequest(params("tuya.m.scene.recommend.more", homeId), Boolean.class, done(callback));
    }

    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        ApiParams apiParams = params("tuya.m.scene.sort", homeId);
        // The ids are posted in the order given, and that list carries the new order.
        apiParams.putPostData("sceneIds", sceneIds);
        asyncRequest(apiParams, Boolean.class, done(callback));
    }

    public void getCityByLatLng(String lon, String lat, ITuyaResultCallback<PlaceFacadeBean> callback) {
        // Unlike the params() calls, this request has no session requirement and no home id.
        ApiParams apiParams = new ApiParams("tuya.m.scene.city.byLatLng", "1.0");
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);
        asyncRequest(apiParams, PlaceFacadeBean.class, answer(callback));
    }

    public void getCityListByCountryCode(String countryCode, final ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.scene.city.list", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        // asyncArrayList parses each element of the answer as a PlaceFacadeBean.
        asyncArrayList(apiParams, PlaceFacadeBean.class, new ResultListener<ArrayList<PlaceFacadeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<PlaceFacadeBean> bizResult, String apiName) {
                if (callback != null) callback.onSuccess(bizResult);
            }
        });
    }

    /** One page (LOG_PAGE_SIZE entries) of the home's scene runs in the time range, optionally of one scene. */
    public void getSceneLogs(long homeId, long startTime, long endTime, int pageNo, String sceneName, long sceneId,
                             ITuyaResultCallback<SceneLogResBean> callback) {
        ApiParams apiParams = params("tuya.m.scene.getSceneLogs", homeId);
        apiParams.putPostData("startTimestamp", startTime);
        apiParams.putPostData("endTimestamp", endTime);
        apiParams.putPostData("page", pageNo);
        // The page size is fixed, so pageNo counts pages of 15 entries.
        apiParams.putPostData("size", LOG_PAGE_SIZE);
        apiParams.putPostData("sceneName", sceneName);
        apiParams.putPostData("sceneId", sceneId);
        asyncRequest(apiParams, SceneLogResBean.class, answer(callback));
    }

    public void getSceneLogDetail(long homeId, String ruleId, long startTime, long endTime, int pageNo,
                                  final ITuyaResultCallback<ArrayList<SceneLogDetailBean>> callback) {
        // Uses the model's own business object rather than this one, so the request follows the
        // model's lifetime.
        sceneModel.sceneBusiness.getSceneLogDetails(homeId, ruleId, startTime, endTime, pageNo,
                new ResultListener<ArrayList<SceneLogDetailBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName) {
                        if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneLogDetailBean> bizResult, String apiName) {
                        if (callback != null) callback.onSuccess(bizResult);
                    }
                });
    }

    public void registerSmartUpdateListener(ISmartUpdateListener listener) {
        // A null listener is ignored, and the contains check stops duplicates, so a single
        // unregister call always removes it.
        if (listener != null && !smartUpdateListeners.contains(listener)) smartUpdateListeners.add(listener);
    }

    public void unRegisterSmartUpdateListener(ISmartUpdateListener listener) {
        // Removing a listener that was never registered does nothing.
        smartUpdateListeners.remove(listener);
    }

    public void reisterDevSceneListUpdateListener(IDevSceneListUpdateListener listener) {
        if (listener != null && !devSceneListListeners.contains(listener)) devSceneListListeners.add(listener);
    }

    public void unRegisterDevSceneListUpdateListener(IDevSceneListUpdateListener listener) {
        devSceneListListeners.remove(listener);
    }

    /**
     * Set only by onDestroy and never cleared.
     */
    private boolean destroyed;

    /** After onDestroy this manager answers nothing; TuyaHomeSdk then hands out a new one. */
    boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        // The flag is set before teardown, so isDestroyed already reports true while the network
        // objects are being shut down.
        destroyed = true;
        super.onDestroy();
        // The model is destroyed after this manager's own Business, which ends the delegated
        // requests as well.
        sceneModel.onDestroy();
    }
}
