/*
 * Drives the recommended scene page: the constructor reads the scene and its type from the
 * activity's intent extras, fills the view with its info, conditions and actions, and registers on
 * the event bus until onDestroy unregisters. onAddClicked checks geofence support and the
 * automation or scene limit, prepares the cached copy and opens the matching editor.
 * onRemoveRecommend deletes the recommendation on the server and closes the page on success. The
 * helpers built here report back through the shared handler, where message 37 opens a mall page
 * and 38 shows a network error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.api.SceneEditService;
import com.tuya.smart.scene.main.interactor.SmartCreatInteractor;
import com.tuya.smart.scene.main.view.IRecommandView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.tuyamall.api.TuyaMallService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shows recommend scene details and actions.
 */
public class RecommendScenePresenter extends BasePresenter implements ScenePageCloseEvent {

    private IRecommandView view;
    private Activity activity;
    private RecommendHelper recommendHelper;
    private SmartSceneBean recommendScene;
    /**
     * Set to -1 when the intent has no type extra; only 1 selects the automation path in
     * onAddClicked, and every other value takes the manual one.
     */
    private int recommendType;

    private StatService statService;
    private TuyaMallService mallService;

    private final SmartCreatInteractor smartCreatInteractor;

    public RecommendScenePresenter(Activity activity, IRecommandView view) {
        this.activity = activity;
        this.view = view;
        this.recommendHelper = new RecommendHelper(this.activity, mHandler);

        // The constructor dereferences the scene right away, so the intent must carry this extra.
        recommendScene = (SmartSceneBean) this.activity.getIntent().getSerializableExtra("recommand_data");
        recommendType = this.activity.getIntent().getIntExtra("recommand_type", -1);

        SceneRequestHelper sceneRequestHelper = new SceneRequestHelper(this.activity,mHandler);

        smartCreatInteractor = new SmartCreatInteractorImpl(sceneRequestHelper);

        // Default cover color unless the scene supplies one; the stored color has no leading '#',
        // e.g. "63A993" becomes "#63A993".
        String coverColor = "#" + "63A993";
        if (!TextUtils.isEmpty(recommendScene.getCoverColor())) {
            coverColor = "#" + recommendScene.getCoverColor();
        }

        view.showSceneInfo(recommendScene.getName(), recommendScene.getRecommandDes(), recommendScene.getStar(),coverColor,recommendScene.getBackground());
        view.showConditionsAndActions(recommendScene.getConditions(), recommendScene.getActions());

        // Pairs with the unregister in onDestroy; while registered, onEvent finishes the activity
        // when a close event arrives.
        TuyaSdk.getEventBus().register(this);

        mallService = ((TuyaMallService) ServiceManager.getInstance().getService(TuyaMallService.class.getName()));
        // Either service may be null; each later use checks before calling it.
        statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());

    }


    /**
     * Build stat params for tracking.
     */
    private Map<String, String> buildStatParams(SmartSceneBean smartSceneBean) {
        Map<String, String> map = new HashMap<>();
        if (smartSceneBean == null) {
            return map;
        }
        // The scene type is "1" when the scene has exactly one condition of entity type 99,
        // otherwise "2"; the language comes from the default locale, e.g. "en".
        map.put("scene_id", smartSceneBean.getId());
        map.put("scene_type", isDeviceCondition() ? "1" : "2");
        map.put("lang", Locale.getDefault().getLanguage());
        return map;
    }

    /**
     * Check if the recommend scene has a single condition of entity type 99.
     */
    private boolean isDeviceCondition() {
        // The condition list is read without a null check, so a scene with null conditions throws
        // here.
        return recommendScene != null && recommendScene.getConditions().size() == 1 &&
                recommendScene.getConditions().get(0).getEntityType() == 99;
    }

    /**
     * Handle "add scene" button click.
     */
    public void onAddClicked() {
        if (recommendScene == null) {
            return;
        }

        if (statService != null) {
            // Logged before any check, so the event is sent even when a notice or limit prompt
            // stops the add.
            statService.a("504e698666195b00f1365511c3a2ad60", buildStatParams(recommendScene));
        }

        // Geofence conditions are refused only for accounts that CountryUtils2 does not report as
        // foreign; the notice is shown with an empty second string.
        if (SceneUtils.hasGeofenceCondition(recommendScene.getConditions()) && !CountryUtils2.isForeignAccount()) {
            view.showNotice(activity.getString(AppResources13.StringIds.scene_android_not_support), "");
        } else if (recommendType == 1) {
            // Type 1 uses the automation limit and editor; other types the tap-to-run ones. When the
            // check is true, the matching view prompt is shown and the editor does not open.
            if (smartCreatInteractor.isAutomationLimitReached()) {
                view.showAutomationLimitReached();
                return;
            }
            // If the data manager holds the scene by id, its copy is enabled, pinned on top and
            // set as the current edit scene; otherwise the editor opens without a current edit
            // scene being set here.
            SmartSceneBean temp = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(recommendScene.getId());

            if(temp != null){
                temp.setEnabled(true);
                temp.setTop(true);
                SceneDataModelManager.getInstance().setCurEditSmartSceneBean(temp);
            }
            SceneEditService sceneEditService = ((SceneEditService) ServiceManager.getInstance().getService(SceneEditService.class.getName()));
            Intent intent = new Intent();
            // Both branches pass the same two extras and request code 0; only the editor entry
            // point differs.
            intent.putExtra("extra_isSmartCreate", true);
            intent.putExtra("imageUri", recommendScene.getBackground());
            if (sceneEditService != null) {
                sceneEditService.gotoSmartSceneCreate(activity, intent, 0);
            }
        } else {
            if ((smartCreatInteractor.isSceneLimitReached())) {
                view.showSceneLimitReached();
                return;
            }

            // Same preparation as the automation branch, but checked against the scene limit and
            // opened in the manual editor.
            SmartSceneBean temp = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(recommendScene.getId());

            if(temp != null){
                temp.setTop(true);
                temp.setEnabled(true);
                SceneDataModelManager.getInstance().setCurEditSmartSceneBean(temp);
            }

            SceneEditService sceneEditService = ((SceneEditService) ServiceManager.getInstance().getService(SceneEditService.class.getName()));
            Intent intent = new Intent();
            intent.putExtra("extra_isSmartCreate", true);
            intent.putExtra("imageUri", recommendScene.getBackground());
            if (sceneEditService != null) {
                sceneEditService.gotoManualSceneCreate(activity, intent, 0);
            }
        }
    }

    /**
     * Handle remove recommend scene.
     */
    public void onRemoveRecommend() {
        if (statService != null) {
            // Sent before the request, so it is logged even when the removal fails.
            statService.a("d15484b620d0f881bf8e8df9b1340ffd", buildStatParams(recommendScene));
        }
        // The family id and the scene id parsed as a long are sent; a non-numeric id throws before
        // any request. On success the removal is recorded, the page closes and recommend listeners
        // are notified, while errors are ignored and the page stays open.
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneRemove(SceneUtils.getCurrentFamilyId(), Long.parseLong(recommendScene.getId()), null, new IResultCallback() {
            @Override
            public void onSuccess() {
                RecommendRemoveStat recommendRemoveStat = new RecommendRemoveStat();
                recommendRemoveStat.recordRemove(activity, recommendScene.getId());
                goBack(recommendScene);
                SceneEditorHelper.notifyRecommendChanged();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Go back to previous page (handled by view).
     */
    private void goBack(SmartSceneBean smartSceneBean) {
        view.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(ActivityCloseEvent sceneCloseActivityEvent) {
        // Any page-close event finishes this activity.
        activity.finish();
    }

    /**
     * Pass an action on to the recommend helper.
     */
    public void onHelperAction(String action) {
        // The helper was built with mHandler, so its outcomes arrive in handleMessage.
        recommendHelper.handleAction(action);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 37 needs a Result whose payload is a path string; 38 needs a Result with an
        // error code and text. Each message is passed on to the base handler afterwards.
        switch (msg.what) {
            case 37: {
                openMallUserCenter((String) ((Result) msg.obj).getObj());
            }
            break;

            case 38: {
                Result result = (Result) msg.obj;
                NetworkErrors.handleNetworkError(activity, result.getErrorCode(), result.getError());
            }
            break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Open mall user center with given path.
     */
    private void openMallUserCenter(String path) {
        if (mallService != null && mallService.isSupportMall()) {
            String url = mallService.getMallUserCenterUrl();
            // The host is the user-center URL up to its last slash, with path appended; e.g.
            // "a/b/c" with path "/d" gives "a/b/d". A URL without a slash makes lastIndexOf return
            // -1 and substring throw.
            String host = url.substring(0, url.lastIndexOf("/"));
            L.d("HOST--", host + path);
            SchemeRouter.openScheme(activity, host + path);
        }
    }
}
