/*
 * Loads, searches and filters the scene list of the current home, and enables or disables scenes,
 * sending outcomes to the presenter as numeric handler codes. setCurrentHomeId stores the home,
 * caches its scene-count limit and reloads. A reload merges the loaded scenes into sceneBeans and
 * shows them narrowed by the stored filter text. Search and filter then work on those lists
 * without any new request. saveScene sends the enabled state and, on success, updates the scene
 * beans held by SceneDataModelManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.scene.base.bean.BannerLeadListWrapper;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.model.ISceneListModel;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneListModel extends BaseModel implements ISceneListModel {

    private Map<String, SmartSceneBean> sceneMap = new HashMap<>();
    private boolean loaded = false;
    /**
     * All scenes from the last successful load; searches always start from this list, and each
     * load replaces it rather than changing it.
     */
    private ArrayList<SmartSceneBean> sceneBeans = new ArrayList<>();
    /**
     * Runs the banner and scene-limit requests; onDestroy destroys it.
     */
    private SceneEventBus sceneBusiness;
    /**
     * Read by reloadScenes; it is 0 until setCurrentHomeId is called.
     */
    private long homeId;
    /** The scenes the last load or search listed: the filter narrows these. */
    private List<SmartSceneBean> listedScenes = new ArrayList<>();
    /** The filter's text, kept for the scenes a later load lists. */
    private String filterText = "";

    public SceneListModel(Context context, SafeHandler handler) {
        super(context, handler);
        sceneBusiness = new SceneEventBus();
    }

    @Override
    public void onDestroy() {
        if (null != sceneBusiness) {
            sceneBusiness.onDestroy();
        }
    }

    @Override
    public void queryBannerLeads() {
        // Success sends 3001 with the banner list and failure sends 3002 with the error, the same
        // codes that showScenes uses.
        sceneBusiness.queryBannerLeadList(new Business.ResultListener<BannerLeadListWrapper>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BannerLeadListWrapper bannerLeadListWrapper, String errorMessage) {
                resultError(3002, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BannerLeadListWrapper bannerLeadListWrapper, String errorMessage) {
                resultSuccess(3001, bannerLeadListWrapper.bannerLeadList);
            }
        });
    }

    @Override
    public void querySceneNumLimit(long homeId) {
        // On success the limit is cached under the key that getSceneNumLimit reads; failures are
        // only logged, including a success callback whose response reports a failure.
        sceneBusiness.querySceneNumLimit(new Business.ResultListener<SceneNumLimitBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneNumLimitBean sceneNumLimitBean, String errorMessage) {
                L.e("SceneListModel", "Get scene num limit failure: " + errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneNumLimitBean sceneNumLimitBean, String errorMessage) {
                if (bizResponse.isSuccess()) {
                    TuyaCache.getInstance().putKey("SCENE_NUM_LIMIT_KEY", sceneNumLimitBean);
                } else {
                    L.e("SceneListModel", "Get scene num limit failure");
                }
            }
        }, homeId);
    }

    /**
     * Returns whatever the last successful limit query cached; nothing here fetches it.
     */
    public SceneNumLimitBean getSceneNumLimit() {
        return (SceneNumLimitBean) TuyaCache.getInstance().getKey("SCENE_NUM_LIMIT_KEY");
    }

    @Override
    public void queryAvailableHomes() {
        // Sends 2008 with the number of homes left after dropping those with status 1 or 3. For
        // example, four homes with one at status 3 give 3. Errors send nothing.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {

                List<HomeBean> invalidHome = new ArrayList<>();
                if (homeBeans != null) {
                    for (HomeBean home : homeBeans) {
                        if (home.getHomeStatus() == 1 || home.getHomeStatus() == 3) {
                            invalidHome.add(home);
                        }
                    }
                    if (!invalidHome.isEmpty()) {
                        // Removal happens after the loop, because removing while iterating would
                        // throw ConcurrentModificationException.
                        homeBeans.removeAll(invalidHome);
                    }
                }
                // A null home list counts as 0.
                resultSuccess(2008, homeBeans == null ? 0 : homeBeans.size());
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }

    @Override
    public void enableScene2(String mSceneId) {
        // The scene change is announced on both outcomes, so listeners re-read the scene state
        // whether the request worked or not.
        TuyaHomeSdk.newSceneInstance(mSceneId).enableScene(mSceneId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                AlarmEventNotifier.notifySceneChanged();
            }
            @Override
            public void onSuccess() {
                AlarmEventNotifier.notifySceneChanged();
            }
        });
    }

    @Override
    public void disableScene2(String mSceneId) {
        TuyaHomeSdk.newSceneInstance(mSceneId).disableScene(mSceneId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                AlarmEventNotifier.notifySceneChanged();
            }
            @Override
            public void onSuccess() {
                AlarmEventNotifier.notifySceneChanged();
            }
        });
    }

    /**
     * Of the fields copied into the SDK bean, the calls below use only the id and the enabled
     * flag, which picks between enable and disable.
     */
    public void saveScene(final SmartSceneBean smartSceneBean) {
        SceneBean sceneBean = new SceneBean();
        sceneBean.setActions(smartSceneBean.getActions());
        sceneBean.setBackground(smartSceneBean.getBackground());
        sceneBean.setCode(smartSceneBean.getCode());
        sceneBean.setConditions(smartSceneBean.getConditions());
        sceneBean.setEnabled(smartSceneBean.isEnabled());
        sceneBean.setStickyOnTop(smartSceneBean.isTop());
        sceneBean.setId(smartSceneBean.getId());
        sceneBean.setName(smartSceneBean.getName());
        if (sceneBean.isEnabled()) {
            TuyaHomeSdk.newSceneInstance(sceneBean.getId()).enableScene(sceneBean.getId(), new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    resultError(20003, errorCode, errorMessage);
                }
                @Override
                public void onSuccess() {
                    // On success the first cached scene with the same id is updated, then the bean
                    // that the manager returns by id is updated too. Failures send 20003.
                    for (int i = 0; i < SceneDataModelManager.getInstance().getSmartSceneBeans().size(); i++) {
                        SmartSceneBean bean = (SmartSceneBean) SceneDataModelManager.getInstance().getSmartSceneBeans().get(i);
                        if (TextUtils.equals(bean.getId(), smartSceneBean.getId())) {
                            bean.setEnabled(true);
                            break;
                        }
                    }
                    setSceneEnabled(smartSceneBean.getId(), true);
                    L.i("SCENELISTMODEL", "scene");
                }
            });
        } else {
            sceneBean.getConditions();
            TuyaHomeSdk.newSceneInstance(sceneBean.getId()).disableScene(sceneBean.getId(), new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    resultError(20003, errorCode, errorMessage);
                }

                @Override
                public void onSuccess() {
                    for (int i = 0; i < SceneDataModelManager.getInstance().getSmartSceneBeans().size(); i++) {
                        SmartSceneBean bean = (SmartSceneBean) SceneDataModelManager.getInstance().getSmartSceneBeans().get(i);
                        if (TextUtils.equals(bean.getId(), smartSceneBean.getId())) {
                            bean.setEnabled(false);
                            break;
                        }
                    }
                    setSceneEnabled(smartSceneBean.getId(), false);
                    L.i("SCENELISTMODEL", "scene");
                }
            });
        }
    }


    /**
     * Starts the page: counts the valid homes (2008), which the list presenter uses for the title.
     */
    @Override
    public void start() {
        queryAvailableHomes();
    }

    /**
     * Sets the current home and loads its scenes.
     */
    @Override
    public void setCurrentHomeId(long homeId) {
        // The id must be stored before reloadScenes runs, because the reload reads it.
        this.homeId = homeId;
        querySceneNumLimit(homeId);
        reloadScenes();
    }

    /**
     * Loads the current home's scenes, automations then manual ones: 3001 with the list, 3002 when
     * there are none, 1236 on a request error.
     */
    @Override
    public void reloadScenes() {
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartScenes, List<SmartSceneBean> manualScenes) {
                // A new list is built on each load, so lists already handed to the presenter are
                // not changed.
                sceneBeans = new ArrayList<>();
                if (smartScenes != null) {
                    sceneBeans.addAll(smartScenes);
                }
                if (manualScenes != null) {
                    sceneBeans.addAll(manualScenes);
                }
                loaded = true;
                // After a load the listed scenes are all loaded scenes, and the stored filter text
                // is applied to them again.
                listedScenes = sceneBeans;
                showScenes(matchName(sceneBeans, filterText));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1236, errorCode, errorMessage);
            }
        });
    }

    /**
     * Searches all loaded scenes by name; an empty text shows them all again.
     */
    @Override
    public void searchScenes(String searchText) {
        // A search replaces the listed scenes with matches drawn from all loaded scenes. Only the
        // search text is applied; the stored filter is used again on the next filter or load.
        listedScenes = matchName(sceneBeans, searchText);
        showScenes(listedScenes);
    }

    /**
     * Narrows the scenes the last load or search listed to those whose name holds the text (each text anew, so a
     * shorter one widens them again); a later load is narrowed by it too.
     */
    @Override
    public void filterScenes(String filterText) {
        this.filterText = filterText;
        showScenes(matchName(listedScenes, filterText));
    }

    /**
     * Matches a case-insensitive substring of the name, lowercased with the default locale; scenes
     * with a null name never match. An empty text returns a copy of the whole list. For example,
     * "li" matches "Living room" and "Lights".
     */
    private List<SmartSceneBean> matchName(List<SmartSceneBean> scenes, String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>(scenes);
        }
        List<SmartSceneBean> matched = new ArrayList<>();
        for (SmartSceneBean bean : scenes) {
            if (bean.getName() != null && bean.getName().toLowerCase().contains(text.toLowerCase())) {
                matched.add(bean);
            }
        }
        return matched;
    }

    private void showScenes(List<SmartSceneBean> scenes) {
        // An empty result sends 3002 with no data; otherwise 3001 carries the list.
        if (scenes.isEmpty()) {
            resultSuccess(3002, null);
        } else {
            resultSuccess(3001, scenes);
        }
    }

    /**
     * Does nothing when the manager has no scene with this id.
     */
    private void setSceneEnabled(String id, boolean enabled) {
        SmartSceneBean smartSceneBean = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(id);
        if (null != smartSceneBean) {
            smartSceneBean.setEnabled(enabled);
        }
    }

}
