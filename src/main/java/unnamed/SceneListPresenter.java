/*
 * Loads scene lists for the current family through use-case objects from AbsSceneDomainService and
 * hands results to SceneDataRenderer along with the ISceneListView. Loads start from
 * fetchFamilyAndLoad, reloadScenes, home changes, domain listener callbacks and the refresh event
 * with code 909. Every list query reports to dataCallback, and a loaded or failed main list stops
 * the view's refresh. The constructor's listener and event-bus registrations are undone in
 * onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.domain.api.AbsSceneDomainService;
import com.tuya.smart.domain.api.api.ISceneListListenerUseCase;
import com.tuya.smart.domain.api.api.ISceneListUseCase;
import com.tuya.smart.domain.api.callback.ISceneListenerCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.list.ui.listener.ISceneListView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuyasmart.stencil.event.UIUpdateEvent;

import java.util.ArrayList;
import java.util.List;

public class SceneListPresenter extends BasePresenter implements UIUpdateEvent {
    public static final String TAG = SceneListPresenter.class.getSimpleName();
    private Context context;
    private ISceneListView view;
    private SceneDataRenderer sceneAdapter;
    private long familyId;
    private boolean showFamilyScenes;
    private ISceneListUseCase useCase;
    private ISceneListListenerUseCase listenerUseCase;
    /**
     * Set false by the controller for a second after a switch toggle; while false,
     * onSceneListUpdate skips reloading.
     */
    public boolean refreshOnReady = true;
    private boolean smartTab;

    public SceneListPresenter(Context context, ISceneListView view, boolean manualEnabled, boolean smartTab){
        super(context);
        this.context = context;
        this.view = view;
        // The third constructor argument is passed here; it enables the getRecommendSceneList query and
        // counts toward the list mode.
        this.showFamilyScenes = manualEnabled;
        this.smartTab = smartTab;

        AbsSceneDomainService service = (AbsSceneDomainService) AppServices.getServiceManager().getService(AbsSceneDomainService.class.getName());

        // The listener use case starts reporting to sceneListenerCallback here, so updates can
        // arrive before fetchFamilyAndLoad runs.
        useCase = service.a();
        listenerUseCase = service.b();
        listenerUseCase.registerListeners();
        listenerUseCase.addCallback(sceneListenerCallback);

        sceneAdapter = new SceneDataRenderer(context);
        // Initial family id, replaced when the family getter or a home change reports one.
        familyId = SceneUtils.getCurrentFamilyId();
        TuyaSmartSdk.getEventBus().register(this);
    }

    public void setRefreshOnReady(boolean refreshOnReady) {
        this.refreshOnReady = refreshOnReady;
    }

    public void fetchFamilyAndLoad(){
        // Shows the refresh state and resets the controller's counter before any query, so results
        // are counted from zero.
        view.startRefreshing();
        SceneUtils.registerFamilyGetter(new OnCurrentFamilyGetter() {
            @Override
            public void onCurrentFamilyInfoGet(long id, String name) {
                familyId = id;
                // getSceneList always runs; getRecommendSceneList depends on showFamilyScenes and
                // queryRecommendScenes on useCase.isSupportMall(). Keep these conditions in step with getSceneListMode.
                useCase.getSceneList(familyId,dataCallback);
                if (showFamilyScenes) {
                    useCase.getRecommendSceneList(familyId, dataCallback);
                }
                if (useCase.isSupportMall()) {
                    useCase.queryRecommendScenes(familyId, dataCallback);
                }

                useCase.querySceneCount(familyId);
                useCase.getSceneAppearances();
            }
        });
    }

    @Override
    public void onEventMainThread(SceneRefreshEvent event) {
        // Only events with code 909 reload, and only the main scene list.
        if (event.getEventCode() == 909) {
            useCase.getSceneList(familyId, dataCallback);
        }
    }

    public void reloadScenes(){
        useCase.getSceneList(familyId,dataCallback);
        // Unlike fetchFamilyAndLoad, this skips getSceneAppearances and does not call
        // startRefreshing.
        useCase.querySceneCount(familyId);
        if (showFamilyScenes) {
            useCase.getRecommendSceneList(familyId,dataCallback);
        }
        if (useCase.isSupportMall()) {
            useCase.queryRecommendScenes(familyId, dataCallback);
        }
    }

    public void executeSceneOperation() {
        useCase.requestRecommendMore(familyId, new ITuyaSceneResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Success clears the refresh state and re-enables load more in the controller;
                // onError leaves load more disabled.
                view.stopRefreshing();
                view.setLoadMoreAllowed(true);
            }

            @Override
            public void onError(String s, String s1) {

            }
        });

    }

    private ISceneListenerCallback sceneListenerCallback = new ISceneListenerCallback() {
        @Override
        public void onSceneListUpdate() {
            if (refreshOnReady) {
                useCase.getSceneList(familyId, dataCallback);
            }
        }

        @Override
        public void onCollectionsUpdate() {
            // Waits 300 ms before running queryRecommendScenes and getRecommendSceneList. These two run unconditionally, unlike
            // in reloadScenes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    useCase.queryRecommendScenes(familyId, dataCallback);
                    useCase.getRecommendSceneList(familyId, dataCallback);
                }
            }, 300);
        }

        @Override
        public void onDevSceneListUpdate(List<SceneBean> list) {
            // Only the caches are updated; no list is reloaded and the view is not told.
            useCase.updateCaches(list);
        }

        @Override
        public void onHomeChanged(long currentFamilyId, String name) {
            // The new family is stored before reloadScenes so its queries use it.
            familyId = currentFamilyId;
            SceneListPresenter.this.reloadScenes();
        }
    };

    ITuyaSceneListDataCallback dataCallback = new ITuyaSceneListDataCallback() {

        @Override
        public void onSceneListLoaded(List<SmartSceneBean> tap, List<SmartSceneBean> linked) {
            // The smart tab renders getManualSceneBeans and the other tab getSmartSceneBeans, whatever
            // lists the callback supplies.
            sceneAdapter.render(smartTab?useCase.getManualSceneBeans():useCase.getSmartSceneBeans(), view, smartTab);
            // Only the main list stops the refresh indicator; recommendation results leave it as
            // is.
            view.stopRefreshing();
            AlarmEventNotifier.notifyChanged((ArrayList<SmartSceneBean>)null);
        }

        @Override
        public void onRecommendSceneListLoaded(List<SmartSceneBean> tap, List<SmartSceneBean> linked) {
            sceneAdapter.renderMore(smartTab?useCase.getRecommendManualScenes():useCase.getRecommendSmartScenes(), view, smartTab);
        }

        @Override
        public void onRecommendScenesLoaded(List<SmartSceneBean> list) {
            sceneAdapter.renderUpdate(smartTab?useCase.getCollectionsManual():useCase.getCollectionsSmart(), view, smartTab);
        }

        @Override
        public void onError(String s, String s1) {
            // Any failed query stops the refresh indicator; no showScenes result is counted for
            // the failed list.
            view.stopRefreshing();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        listenerUseCase.removeCallback(sceneListenerCallback);
        listenerUseCase.unregisterListeners();
        useCase.onDestroy();
        sceneAdapter.release();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    /**
     * Matches how many list queries a load sends to dataCallback: getSceneList plus one per
     * enabled option. showFamilyScenes with mall support gives 3, exactly one of the two gives 2,
     * and neither gives 1.
     */
    public int getSceneListMode(){
        if (showFamilyScenes && useCase.isSupportMall()) {
            return 3;
        }

        if (showFamilyScenes ^ useCase.isSupportMall()) {
            return 2;
        }
        return 1;
    }
}
