/*
 * One lazily created instance holds scene state in memory and fills it from asynchronous cloud
 * calls whose results arrive in listener callbacks. sceneBeanMap keys scenes by id and holds both
 * the user's scenes and the recommendations, told apart by the recommended flag. A scene-list
 * refresh replaces only the user's scenes and a recommendation refresh replaces only the
 * recommendations, so each leaves the other group in place. homeId is remembered from the last
 * WithHomeId call and reused by the calls that take no home, so one of those must run first or 0
 * is sent.
 */
package com.tuya.smart.scene.base.manager;

import com.tuya.sdk.scenelib.SceneBusiness;
import com.tuya.sdk.scenelib.SceneCache;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneAppearance;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.SceneLinkageBusiness;

/**
 * The scene pages' memory: the scenes of the current home by id (split into automations and
 * tap-to-run scenes), recommendations and collected ones, the scene being edited, the gateway
 * scene ids of that edit, device ui ids and the scene looks. Lists come from the scene cloud calls.
 */
public class SceneCacheDataManager {

    /**
     * Callback for list loads: onSuc gets two lists, onError the code and message from the failed
     * response.
     */
    public interface SceneDataRequestListener {
        void onSuc(List<SmartSceneBean> smartScenes, List<SmartSceneBean> manualScenes);

        void onError(String errorCode, String errorMessage);
    }

    public interface SceneDataDetailRequestListener {
        void onSuc(SmartSceneBean sceneBean);

        void onError(String errorCode, String errorMessage);
    }

    public interface SceneAppearanceListener {
        void onSuc(List<String> backgrounds, List<String> colors, List<String> icons);

        void onError(String errorCode, String errorMessage);
    }

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile SceneCacheDataManager instance;

    /**
     * LinkedHashMap keeps insertion order, so the derived lists follow the cloud's order; putting
     * an id that is already present keeps its old position.
     */
    private final Map<String, SmartSceneBean> sceneBeanMap = new LinkedHashMap<>();
    private final List<SmartSceneBean> recommendSmartScenes = new ArrayList<>();
    private final List<SmartSceneBean> recommendManualScenes = new ArrayList<>();
    private final List<SmartSceneBean> collectionsManual = new ArrayList<>();
    private final List<SmartSceneBean> collectionsSmart = new ArrayList<>();
    /**
     * Returned live by getCurrentGwIdBean; this class never writes it, so callers fill and clear
     * it.
     */
    private final Map<String, SceneIdBean> currentGwIdBean = new HashMap<>();
    /**
     * Device id to uiid; a later save for the same device overwrites the earlier one, and an
     * unknown id reads as null.
     */
    private final Map<String, String> devUiids = new HashMap<>();
    /**
     * The three appearance lists start empty and are each swapped whole by getSceneAppearances.
     */
    private List<String> sceneBgs = new ArrayList<>();
    private List<String> sceneColors = new ArrayList<>();
    private List<String> sceneIcons = new ArrayList<>();
    private SmartSceneBean curEditSmartSceneBean;
    private SceneBusiness sceneBusiness;
    /**
     * 0 until a WithHomeId call sets it.
     */
    private long homeId;

    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static SceneCacheDataManager getInstance() {
        if (instance == null) {
            synchronized (SceneCacheDataManager.class) {
                if (instance == null) {
                    instance = new SceneCacheDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the SceneBusiness on first use, and again after onDestroy has cleared it, so
     * requests still work after a destroy.
     */
    private SceneBusiness business() {
        if (sceneBusiness == null) {
            sceneBusiness = new SceneBusiness();
        }
        return sceneBusiness;
    }

    public Map<String, SceneIdBean> getCurrentGwIdBean() {
        return currentGwIdBean;
    }

    public Map<String, SmartSceneBean> getSceneBeanMap() {
        return sceneBeanMap;
    }

    /**
     * Builds a new list on each call from the map in insertion order, skipping recommendations, so
     * changes to the returned list do not touch the cache.
     */
    public List<SmartSceneBean> getSmartSceneBeans() {
        List<SmartSceneBean> list = new ArrayList<>();
        for (SmartSceneBean bean : sceneBeanMap.values()) {
            if (bean.isSmartScene() && !bean.isRecommended()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Same walk as getSmartSceneBeans, keeping the non-automation scenes instead.
     */
    public List<SmartSceneBean> getManualSceneBeans() {
        List<SmartSceneBean> list = new ArrayList<>();
        for (SmartSceneBean bean : sceneBeanMap.values()) {
            if (!bean.isSmartScene() && !bean.isRecommended()) {
                list.add(bean);
            }
        }
        return list;
    }

    public List<SmartSceneBean> getRecommendSmartScenes() {
        return recommendSmartScenes;
    }

    public List<SmartSceneBean> getRecommendManualScenes() {
        return recommendManualScenes;
    }

    /**
     * Empties the map of both user scenes and recommendations; the separate recommendation,
     * collection and appearance lists keep their contents.
     */
    public void clearMap() {
        sceneBeanMap.clear();
    }

    /**
     * An absent id changes nothing; a recommendation with this id is removed as well.
     */
    public void removeScene(String sceneId) {
        sceneBeanMap.remove(sceneId);
    }

    public SmartSceneBean getCurEditSmartSceneBean() {
        return curEditSmartSceneBean;
    }

    public void setCurEditSmartSceneBean(SmartSceneBean bean) {
        curEditSmartSceneBean = bean;
    }

    /** Replaces the cached scenes (not the recommendations) by the given list, keeping its order. */
    public void updateSceneList(List<SceneBean> list) {
        // The user's scenes are removed first so that scenes deleted in the cloud disappear, while
        // recommendations already in the map stay.
        dropCached(false);
        // A null list leaves only the recommendations in the map.
        if (list == null) {
            return;
        }
        for (SceneBean bean : list) {
            // An id held by a recommendation is overwritten by the user's scene, whose new bean
            // has recommended false.
            sceneBeanMap.put(bean.getId(), new SmartSceneBean(bean));
        }
    }

    /** Puts the given scenes into the cache (over the ones of the same id). */
    public void updateCaches(List<SceneBean> list) {
        // Unlike updateSceneList nothing is removed first, so cached scenes missing from the list
        // stay.
        if (list == null) {
            return;
        }
        for (SceneBean bean : list) {
            sceneBeanMap.put(bean.getId(), new SmartSceneBean(bean));
        }
    }

    private void dropCached(boolean recommended) {
        Iterator<SmartSceneBean> it = sceneBeanMap.values().iterator();
        while (it.hasNext()) {
            // Iterator.remove lets entries be deleted while walking the values view without a
            // ConcurrentModificationException.
            if (it.next().isRecommended() == recommended) {
                it.remove();
            }
        }
    }

    public void getSceneList(SceneDataRequestListener listener) {
        getSceneListWithHomeId(homeId, listener);
    }

    public void getSceneListWithHomeId(long homeId, final SceneDataRequestListener listener) {
        // Stored before the request, so later calls that take no home use this one even if this
        // request fails.
        this.homeId = homeId;
        business().getSceneList(homeId, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                // The map is updated before the listener is called, so the lists passed to onSuc
                // already reflect this result.
                updateSceneList(result);
                SceneCache.getInstance().addScenes(result);
                if (listener != null) {
                    // Passes automations first and manual scenes second, matching the parameter
                    // order.
                    listener.onSuc(getSmartSceneBeans(), getManualSceneBeans());
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void getSceneDetail(String sceneId, final SceneDataDetailRequestListener listener) {
        // Sends the stored homeId, not one passed in.
        business().getSceneDetail(homeId, sceneId, new Business.ResultListener<SceneBean>() {
            @Override
            public void onSuccess(BusinessResponse response, SceneBean result, String apiName) {
                // Replaces any cached entry with this id, a recommendation included; the new bean
                // starts with recommended false.
                SmartSceneBean bean = new SmartSceneBean(result);
                sceneBeanMap.put(bean.getId(), bean);
                SceneCache.getInstance().addScene(result);
                if (listener != null) {
                    listener.onSuc(bean);
                }
            }

            @Override
            public void onFailure(BusinessResponse response, SceneBean result, String apiName) {
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void getRecommedSceneList(SceneDataRequestListener listener) {
        getRecommedSceneListWithHomeId(homeId, listener);
    }

    /** The recommendations are the scenes the cloud offers for the home that are not yet collected. */
    public void getRecommedSceneListWithHomeId(long homeId, final SceneDataRequestListener listener) {
        this.homeId = homeId;
        // A new SceneLinkageBusiness is made for each call, apart from the shared SceneBusiness,
        // so onDestroy does not reach it.
        new SceneLinkageBusiness().queryRecommendScenes(homeId, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                // Both recommendation lists and the recommended map entries are cleared before
                // refilling, so a recommendation the cloud drops disappears everywhere.
                recommendSmartScenes.clear();
                recommendManualScenes.clear();
                dropCached(true);
                // A null result is treated as empty, which leaves no recommendations.
                for (SceneBean sceneBean : result == null ? new ArrayList<SceneBean>() : result) {
                    // If its id equals a cached user scene's id, the put below replaces that scene
                    // in the map with this recommended copy.
                    SmartSceneBean bean = new SmartSceneBean(sceneBean);
                    // complete as the cloud offers it: the editor takes it as it is
                    bean.setRecommended(true);
                    bean.setCached(true);
                    (bean.isSmartScene() ? recommendSmartScenes : recommendManualScenes).add(bean);
                    // found by its id as the scenes are, when its "..." opens the editor
                    sceneBeanMap.put(bean.getId(), bean);
                }
                if (listener != null) {
                    // The listener gets the live lists, so it sees later refreshes unless it
                    // copies them.
                    listener.onSuc(recommendSmartScenes, recommendManualScenes);
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void getDevSceneList(String deviceId, final SceneDataRequestListener listener) {
        // Results for one device go only to the listener; neither sceneBeanMap nor SceneCache is
        // changed.
        business().getScenesForDevice(deviceId, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                List<SmartSceneBean> smart = new ArrayList<>();
                List<SmartSceneBean> manual = new ArrayList<>();
                if (result != null) {
                    for (SceneBean sceneBean : result) {
                        SmartSceneBean bean = new SmartSceneBean(sceneBean);
                        if (bean.isSmartScene()) {
                            smart.add(bean);
                        } else {
                            manual.add(bean);
                        }
                    }
                }
                if (listener != null) {
                    // its one caller (ManualSmartScenePresenter) runs the first list and switches the second
                    listener.onSuc(manual, smart);
                }
            }

            @Override
            public void onFailure(BusinessResponse response, ArrayList<SceneBean> result, String apiName) {
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Keyed by device id; each save replaces the previous uiid for that device.
     */
    public void saveSceneDevUiid(String deviceId, String uiid) {
        devUiids.put(deviceId, uiid);
    }

    public String getSceneDevUiid(String deviceId) {
        return devUiids.get(deviceId);
    }

    public void getSceneAppearances(final SceneAppearanceListener listener) {
        // Each list is replaced only when the response carries it, and the listener then gets the
        // current lists, new or kept.
        business().getSceneAppearance(new Business.ResultListener<SceneAppearance>() {
            @Override
            public void onSuccess(BusinessResponse response, SceneAppearance result, String apiName) {
                if (result != null) {
                    // Example: a response with colors only updates sceneColors and leaves the
                    // backgrounds and icons from an earlier call.
                    if (result.getBackground() != null) sceneBgs = result.getBackground();
                    if (result.getCoverColors() != null) sceneColors = result.getCoverColors();
                    if (result.getCoverIcons() != null) sceneIcons = result.getCoverIcons();
                }
                if (listener != null) {
                    listener.onSuc(sceneBgs, sceneColors, sceneIcons);
                }
            }

            @Override
            public void onFailure(BusinessResponse response, SceneAppearance result, String apiName) {
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }
        });
    }

    public List<String> getSceneBgs() {
        return sceneBgs;
    }

    public List<String> getSceneColors() {
        return sceneColors;
    }

    public List<String> getSceneIcons() {
        return sceneIcons;
    }

    /** Collected recommendations, split into tap-to-run and automations. */
    public void addColloections(List<SmartSceneBean> collections) {
        // Appends without clearing or checking ids, so passing the same bean twice lists it twice.
        if (collections == null) {
            return;
        }
        for (SmartSceneBean bean : collections) {
            // Sorted by conditions through isSmartScene, not by the collected flag.
            if (bean.isSmartScene()) {
                collectionsSmart.add(bean);
            } else {
                collectionsManual.add(bean);
            }
        }
    }

    /**
     * Returns the live list, which only addColloections adds to.
     */
    public List<SmartSceneBean> getCollectionsManaul() {
        return collectionsManual;
    }

    public List<SmartSceneBean> getCollectionsSmart() {
        return collectionsSmart;
    }

    /**
     * Releases only the shared SceneBusiness; cached scenes, lists and homeId remain, and the next
     * request through business() builds a new SceneBusiness.
     */
    public void onDestroy() {
        if (sceneBusiness != null) {
            sceneBusiness.onDestroy();
            sceneBusiness = null;
        }
    }
}
