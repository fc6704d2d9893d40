/*
 * Each call builds one version 1.0 ApiParams and adds its arguments as post data under keys that
 * match the parameter names. It then hands the params and the listener to Business. asyncArrayList
 * is used for list answers parsed into the given element class, asyncRequest for a single object,
 * and asyncRequestBoolean for yes/no answers. None of these calls sets a session requirement,
 * keeps state or checks its arguments. Results and errors reach only the listener passed in, and
 * nothing here reads or writes SceneCache.
 */
package com.tuya.sdk.scenelib;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * The cloud calls of SceneBusiness: each posts its arguments to the api named after the call and parses the answer.
 */
public class SceneBusiness extends Business {
    /**
     * Paged by a long offset only; no page size is posted. The listener gets an ArrayList of
     * SceneBean.
     */
    public void getSceneList(long offset, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneList", "1.0");
        params.putPostData("offset", offset);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * filterKey is posted unchanged next to the offset. The answer is parsed as plain strings, not
     * as device beans.
     */
    public void getDeviceBeansForScene(long offset, String filterKey, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<String>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getDeviceBeansForScene", "1.0");
        params.putPostData("offset", offset);
        params.putPostData("filterKey", filterKey);
        asyncArrayList(params, String.class, listener);
    }

    /**
     * type is posted as an int, with no check on its range. The answer is a list of strings.
     */
    public void getDeviceIdsByType(long offset, int type, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<String>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getDeviceIdsByType", "1.0");
        params.putPostData("offset", offset);
        params.putPostData("type", type);
        asyncArrayList(params, String.class, listener);
    }

    /**
     * The scene id is posted under the underscore key rule_id, unlike the sceneId keys used
     * elsewhere in this class. The answer is a single SceneBean.
     */
    public void getSceneDetail(long homeId, String rule_id, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneDetail", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("rule_id", rule_id);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * The whole SceneBean is posted as one field, sceneBean, next to homeId. The listener receives
     * the parsed answer as a new SceneBean, not the bean that was passed in.
     */
    public void createScene(long homeId, com.tuya.smart.home.sdk.bean.scene.SceneBean sceneBean, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.createScene", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("sceneBean", sceneBean);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Only devId is posted, and the answer is a Boolean.
     */
    public void syncDeviceScenes(String devId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.syncDeviceScenes", "1.0");
        params.putPostData("devId", devId);
        asyncRequestBoolean(params, listener);
    }

    /**
     * The answer is a list of LocalSceneResBean; LocalSceneConverter turns such a list into SDK
     * LocalSceneBeans. An empty answer gives an empty list there, not null.
     */
    public void getLocalScenes(String devId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.sdk.scene.bean.LocalSceneResBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getLocalScenes", "1.0");
        params.putPostData("devId", devId);
        asyncArrayList(params, com.tuya.sdk.scene.bean.LocalSceneResBean.class, listener);
    }

    /**
     * Posts only the bean and no homeId, unlike createScene. The answer is parsed back into a
     * SceneBean.
     */
    public void saveScene(com.tuya.smart.home.sdk.bean.scene.SceneBean sceneBean, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.saveScene", "1.0");
        params.putPostData("sceneBean", sceneBean);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Takes the scene id as a String, while removeSceneOfHome takes it as a long. Callers must
     * pick the call whose id form they hold.
     */
    public void deleteScene(String sceneId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.deleteScene", "1.0");
        params.putPostData("sceneId", sceneId);
        asyncRequestBoolean(params, listener);
    }

    /**
     * name is posted as its own field and may also sit inside sceneBean. Both are sent as given,
     * with no check that they agree.
     */
    public void updateSceneOfHome(long homeId, long sceneId, String name, com.tuya.smart.home.sdk.bean.scene.SceneBean sceneBean, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.updateSceneOfHome", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("sceneId", sceneId);
        params.putPostData("name", name);
        params.putPostData("sceneBean", sceneBean);
        asyncRequestBoolean(params, listener);
    }

    /**
     * Only the long sceneId is posted, with no home id; the answer is a Boolean.
     */
    public void removeSceneOfHome(long sceneId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.removeSceneOfHome", "1.0");
        params.putPostData("sceneId", sceneId);
        asyncRequestBoolean(params, listener);
    }

    /**
     * Action tasks for one device, as a list of ActRespBean. getActionTasksForEntity below posts
     * the same key to a different api.
     */
    public void getActionTasks(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.ActRespBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getActionTasks", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.ActRespBean.class, listener);
    }

    /**
     * Condition tasks for one device, parsed as ConditionRespBean, the same element type
     * getConditionList uses.
     */
    public void getConditionTasks(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.ConditionRespBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getConditionTasks", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.ConditionRespBean.class, listener);
    }

    /**
     * isZh is the only argument. The answer is a list of ConditionRespBean.
     */
    public void getConditionList(boolean isZh, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.ConditionRespBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getConditionList", "1.0");
        params.putPostData("isZh", isZh);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.ConditionRespBean.class, listener);
    }

    /**
     * Unlike getConditionList, this answer is one ConditionAllBean rather than a list. units is
     * posted as a single string, not split here.
     */
    public void getConditionListWithUnit(long homeId, boolean isZh, String units, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.ConditionAllBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getConditionListWithUnit", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("isZh", isZh);
        params.putPostData("units", units);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.ConditionAllBean.class, listener);
    }

    /**
     * All five arguments are posted even when some are null, so this call sends every field to the
     * api rather than only the changed ones.
     */
    public void updateSceneFields(String sceneId, long homeId, String name, String displayColor, String coverUrl, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.updateSceneFields", "1.0");
        params.putPostData("sceneId", sceneId);
        params.putPostData("homeId", homeId);
        params.putPostData("name", name);
        params.putPostData("displayColor", displayColor);
        params.putPostData("coverUrl", coverUrl);
        asyncRequestBoolean(params, listener);
    }

    /**
     * userId is a long and sceneId a String, both posted unchanged.
     */
    public void updateSceneOwner(String sceneId, long userId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.updateSceneOwner", "1.0");
        params.putPostData("sceneId", sceneId);
        params.putPostData("userId", userId);
        asyncRequestBoolean(params, listener);
    }

    /**
     * enabled is posted as an int here. setSceneGeoFenceEnabled below takes a boolean and puts it
     * before the scene id.
     */
    public void setSceneEnabled(String sceneId, int enabled, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.setSceneEnabled", "1.0");
        params.putPostData("sceneId", sceneId);
        params.putPostData("enabled", enabled);
        asyncRequestBoolean(params, listener);
    }

    /**
     * The whole placeIds list is posted as one field. Its element order is kept as given.
     */
    public void applySceneTargets(long sceneId, java.util.List<String> placeIds, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.applySceneTargets", "1.0");
        params.putPostData("sceneId", sceneId);
        params.putPostData("placeIds", placeIds);
        asyncRequestBoolean(params, listener);
    }

    /**
     * The argument order is enabled first, then sceneId, the reverse of setSceneEnabled.
     */
    public void setSceneGeoFenceEnabled(boolean enabled, String sceneId, com.tuya.smart.android.network.Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.setSceneGeoFenceEnabled", "1.0");
        params.putPostData("enabled", enabled);
        params.putPostData("sceneId", sceneId);
        asyncRequestBoolean(params, listener);
    }

    /**
     * lang is posted with the place id. The answer is one PlaceFacadeBean.
     */
    public void getPlaceDetail(String placeId, String lang, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getPlaceDetail", "1.0");
        params.putPostData("placeId", placeId);
        params.putPostData("lang", lang);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean.class, listener);
    }

    /**
     * Paged by offset, yet parsed as a single PlaceFacadeBean rather than a list; getPlaces below
     * returns a list.
     */
    public void getPlace(long offset, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getPlace", "1.0");
        params.putPostData("offset", offset);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean.class, listener);
    }

    /**
     * Returns FunctionListBean entries for one device. getFunctionListOf below has the same shape
     * but calls a different api.
     */
    public void getFunctionList(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.FunctionListBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getFunctionList", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.FunctionListBean.class, listener);
    }

    /**
     * Same arguments and result type as getFunctionList; only the api name differs.
     */
    public void getFunctionListOf(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.FunctionListBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getFunctionListOf", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.FunctionListBean.class, listener);
    }

    /**
     * Paged by offset like getSceneList. The listener gets the answer directly, and nothing is
     * written to SceneCache here.
     */
    public void getCachedSceneList(long offset, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getCachedSceneList", "1.0");
        params.putPostData("offset", offset);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Same shape as getCachedSceneList and getSimpleScenes; each uses its own api name.
     */
    public void getCachedSimpleScenes(long offset, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getCachedSimpleScenes", "1.0");
        params.putPostData("offset", offset);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Offset-paged list of SceneBean, with no page size posted.
     */
    public void getSimpleScenes(long offset, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSimpleScenes", "1.0");
        params.putPostData("offset", offset);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Sends no post data. The answer is a list of plain string ids.
     */
    public void getSceneIdList(com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<String>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneIdList", "1.0");
        asyncArrayList(params, String.class, listener);
    }

    /**
     * Scenes tied to one device id, as a list of SceneBean.
     */
    public void getScenesForDevice(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getScenesForDevice", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneBean.class, listener);
    }

    /**
     * Posts deviceId to its own api. The answer is a list of ActRespBean.
     */
    public void getActionTasksForEntity(String deviceId, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.ActRespBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getActionTasksForEntity", "1.0");
        params.putPostData("deviceId", deviceId);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.ActRespBean.class, listener);
    }

    /**
     * The answer stays a raw fastjson JSONObject, so callers read its keys themselves and get no
     * typed bean.
     */
    public void getTaskGroupDevices(long homeId, com.tuya.smart.android.network.Business.ResultListener<com.alibaba.fastjson.JSONObject> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getTaskGroupDevices", "1.0");
        params.putPostData("homeId", homeId);
        asyncRequest(params, com.alibaba.fastjson.JSONObject.class, listener);
    }

    /**
     * keyword is posted as given. The answer is a list of PlaceFacadeBean.
     */
    public void getPlaces(String keyword, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getPlaces", "1.0");
        params.putPostData("keyword", keyword);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean.class, listener);
    }

    /**
     * page is an int while size is a long, and both are posted as given. There is no check that
     * startTimestamp is not after endTimestamp.
     */
    public void getSceneLogs(long homeId, long startTimestamp, long endTimestamp, int page, String keyword, long size, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneLogResBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneLogs", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("startTimestamp", startTimestamp);
        params.putPostData("endTimestamp", endTimestamp);
        params.putPostData("page", page);
        params.putPostData("keyword", keyword);
        params.putPostData("size", size);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneLogResBean.class, listener);
    }

    /**
     * Posts the same fields as getSceneLogs, plus sceneName. The answer is the same
     * SceneLogResBean type.
     */
    public void getSceneLogsByName(long homeId, String sceneName, long startTimestamp, long endTimestamp, int page, String keyword, long size, com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneLogResBean> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneLogsByName", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("sceneName", sceneName);
        params.putPostData("startTimestamp", startTimestamp);
        params.putPostData("endTimestamp", endTimestamp);
        params.putPostData("page", page);
        params.putPostData("keyword", keyword);
        params.putPostData("size", size);
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneLogResBean.class, listener);
    }

    /**
     * Paged by offset instead of page and size, unlike the two log searches above. The answer is a
     * list of SceneLogDetailBean.
     */
    public void getSceneLogDetails(long homeId, String sceneId, long startTimestamp, long endTimestamp, long offset, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneLogDetails", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("sceneId", sceneId);
        params.putPostData("startTimestamp", startTimestamp);
        params.putPostData("endTimestamp", endTimestamp);
        params.putPostData("offset", offset);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean.class, listener);
    }

    /**
     * Sends no post data. The answer is one SceneAppearance.
     */
    public void getSceneAppearance(com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.home.sdk.bean.scene.SceneAppearance> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.getSceneAppearance", "1.0");
        asyncRequest(params, com.tuya.smart.home.sdk.bean.scene.SceneAppearance.class, listener);
    }

    /**
     * The mesh id list is posted as one field. The answer is parsed into a list of SceneIdBean.
     */
    public void allocate(java.util.List<String> mMeshIds, com.tuya.smart.android.network.Business.ResultListener<java.util.ArrayList<com.tuya.smart.home.sdk.bean.scene.SceneIdBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.scene.allocate", "1.0");
        params.putPostData("mMeshIds", mMeshIds);
        asyncArrayList(params, com.tuya.smart.home.sdk.bean.scene.SceneIdBean.class, listener);
    }
}
