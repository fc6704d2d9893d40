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

/**
 * Fetches scene lists for the current family through the domain use case, and reloads them on
 * listener and event-bus signals.
 */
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
     * Set false while a smart switch is toggled, so listener-driven refreshes do not overwrite the
     * toggled state.
     */
    public boolean refreshOnReady = true;
    private boolean smartTab;

    public SceneListPresenter(Context context, ISceneListView view, boolean manualEnabled, boolean smartTab){
        super(context);
        this.context = context;
        this.view = view;
        // The third constructor argument is passed here; it enables the extra use-case b query and
        // counts toward the list mode.
        this.showFamilyScenes = manualEnabled;
        this.smartTab = smartTab;

        AbsSceneDomainService service = (AbsSceneDomainService) AppServices.getServiceManager().getService(AbsSceneDomainService.class.getName());

        useCase = service.a();
        listenerUseCase = service.b();
        // The listener use case is started before the callback is attached, and onDestroy detaches
        // and stops it in reverse order.
        listenerUseCase.registerListeners();
        listenerUseCase.addCallback(sceneListenerCallback);

        sceneAdapter = new SceneDataRenderer(context);
        familyId = SceneUtils.getCurrentFamilyId();
        TuyaSmartSdk.getEventBus().register(this);
    }

    public void setRefreshOnReady(boolean refreshOnReady) {
        this.refreshOnReady = refreshOnReady;
    }

    public void fetchFamilyAndLoad(){
        view.startRefreshing();
        SceneUtils.registerFamilyGetter(new OnCurrentFamilyGetter() {
            @Override
            public void onCurrentFamilyInfoGet(long id, String name) {
                familyId = id;
                // Query a always runs; query b depends on showFamilyScenes and query c on
                // useCase.b(). Keep these conditions in step with getSceneListMode.
                useCase.a(familyId,dataCallback);
                if (showFamilyScenes) {
                    useCase.b(familyId, dataCallback);
                }
                if (useCase.b()) {
                    useCase.c(familyId, dataCallback);
                }

                useCase.a(familyId);
                useCase.a();
            }
        });
    }

    @Override
    public void onEventMainThread(SceneRefreshEvent event) {
        // Only event code 909 triggers a reload; every other code is ignored.
        if (event.getEventCode() == 909) {
            useCase.a(familyId, dataCallback);
        }
    }

    public void reloadScenes(){
        useCase.a(familyId,dataCallback);
        useCase.a(familyId);
        if (showFamilyScenes) {
            useCase.b(familyId,dataCallback);
        }
        if (useCase.b()) {
            useCase.c(familyId, dataCallback);
        }
    }

    public void executeSceneOperation() {
        useCase.a(familyId, new ITuyaSceneResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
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
                useCase.a(familyId, dataCallback);
            }
        }

        @Override
        public void onCollectionsUpdate() {
            // Waits 300 ms before running queries c and b. These two run unconditionally, unlike
            // in reloadScenes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    useCase.c(familyId, dataCallback);
                    useCase.b(familyId, dataCallback);
                }
            }, 300);
        }

        @Override
        public void onDevSceneListUpdate(List<SceneBean> list) {
            useCase.a(list);
        }

        @Override
        public void onHomeChanged(long currentFamilyId, String name) {
            // The family id is updated before reloading, so every query uses the new family.
            familyId = currentFamilyId;
            SceneListPresenter.this.reloadScenes();
        }
    };

    ITuyaSceneListDataCallback dataCallback = new ITuyaSceneListDataCallback() {

        @Override
        public void a(List<SmartSceneBean> tap, List<SmartSceneBean> linked) {
            // The smart tab renders use case c's list and the other tab renders d's, whatever
            // lists the callback supplies.
            sceneAdapter.render(smartTab?useCase.c():useCase.d(), view, smartTab);
            view.stopRefreshing();
            AlarmEventNotifier.notifyChanged((ArrayList<SmartSceneBean>)null);
        }

        @Override
        public void b(List<SmartSceneBean> tap, List<SmartSceneBean> linked) {
            sceneAdapter.renderMore(smartTab?useCase.e():useCase.f(), view, smartTab);
        }

        @Override
        public void a(List<SmartSceneBean> list) {
            sceneAdapter.renderUpdate(smartTab?useCase.h():useCase.g(), view, smartTab);
        }

        @Override
        public void onError(String s, String s1) {
            // On failure it only ends the refresh spinner; the view's counter is not advanced.
            view.stopRefreshing();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        listenerUseCase.removeCallback(sceneListenerCallback);
        listenerUseCase.unregisterListeners();
        useCase.i();
        sceneAdapter.release();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    /**
     * The number of data callbacks the controller waits for: 3 when both optional sources are on,
     * 2 when exactly one is on (XOR), and 1 when only the base query runs.
     */
    public int getSceneListMode(){
        if (showFamilyScenes && useCase.b()) {
            return 3;
        }

        if (showFamilyScenes ^ useCase.b()) {
            return 2;
        }
        return 1;
    }
}
