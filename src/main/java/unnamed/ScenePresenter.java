/*
 * Turns the current home's tap-to-run scenes into widget items and runs a scene when the widget
 * asks. loadData shows the title and any cached items, then refreshData fetches the home's scenes
 * through the scene cache manager. A run marks its scene EXECUTING, then SUCCESS or FAILURE from
 * the SDK callback. The status map outlives each refresh, so rebuilt items keep their last known
 * state.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scenewidget.bean.ShortcutCommandBean;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;
import com.tuya.smart.scenewidget.iview.SceneContract;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The scene widget's data side: the tap-to-run scenes of the current home as widget items, and
 * running one of them with its progress shown on the item.
 */
public class ScenePresenter implements SceneContract.Presenter {
    /**
     * Run state shown on a widget item; executeCommand sets EXECUTING, then SUCCESS or FAILURE.
     */
    public enum ItemStatus {
        NORMAL, EXECUTING, SUCCESS, FAILURE
    }

    private final Context context;
    private final SceneContract.View view;
    /**
     * Maps a scene id to its last run state. Entries are only added or replaced, never removed, so
     * a state stays until that scene's next run replaces it.
     */
    private final HashMap<String, ItemStatus> statuses = new HashMap<>();

    public ScenePresenter(Context context, SceneContract.View view) {
        this.context = context;
        this.view = view;
        // The view is told its presenter here, so constructing the presenter is enough to connect
        // the two.
        view.setPresenter(this);
    }

    /** Shows the cached items first, then asks the cloud for the current home's scenes. */
    @Override
    public void loadData() {
        // A home id of 0 means there is no current home: only the none-content tip is shown and no
        // request is made.
        if (SceneUtils.getCurrentFamilyId() == 0) {
            view.updateNoneContentTip();
            return;
        }
        AbsFamilyService familyService = (AbsFamilyService) AppServices.getServiceManager().findServiceByName(AbsFamilyService.class.getName());
        view.updateTitle(familyService.getCurrentHomeName());
        // Cached items are redrawn at once, before the request below returns, so the widget is not
        // blank while it waits.
        if (!SceneDataManager.getInstance().getWidgetItems().isEmpty()) {
            view.notifyGridViewUpdate();
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        long homeId = SceneUtils.getCurrentFamilyId();
        if (homeId == 0) {
            view.updateNoneContentTip();
            return;
        }
        SceneCacheDataManager.getInstance().getSceneListWithHomeId(homeId, new SceneCacheDataManager.SceneDataRequestListener() {
            @Override
            public void onSuc(List<SmartSceneBean> smartScenes, List<SmartSceneBean> manualScenes) {
                // Only manualScenes become items; the automation list passed first is not used, so
                // the widget lists tap-to-run scenes only.
                List<WidgetItemBean> items = new ArrayList<>();
                for (SmartSceneBean scene : manualScenes) {
                    WidgetItemBean item = new WidgetItemBean();
                    item.setId(scene.getId());
                    item.setName(scene.getName());
                    item.setIconUrl(scene.getCoverIcon());
                    item.setColor(scene.getCoverColor());
                    // Copies the stored run state onto the new item, so a scene that is running or
                    // just finished keeps that state across a refresh. Scenes never run keep the
                    // item's default.
                    ItemStatus status = statuses.get(scene.getId());
                    if (status != null) {
                        item.status = status;
                    }
                    items.add(item);
                }
                view.updateGridView(items);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the grid is redrawn from what it already has rather than cleared.
                view.notifyGridViewUpdate();
            }
        });
    }

    @Override
    public void executeCommand(ShortcutCommandBean command) {
        final String sceneId = command.getId();
        // Marked EXECUTING before the request so the item shows progress at once. Example: running
        // s1 gives {s1: EXECUTING}, then on success {s1: SUCCESS}.
        setStatus(sceneId, ItemStatus.EXECUTING);
        TuyaHomeSdk.newSceneInstance(sceneId).executeScene(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                setStatus(sceneId, ItemStatus.FAILURE);
            }

            @Override
            public void onSuccess() {
                setStatus(sceneId, ItemStatus.SUCCESS);
            }
        });
    }

    /**
     * Stores the state first, then hands the whole map to SceneDataManager and asks the view to
     * redraw, so the redraw sees the new state.
     */
    private void setStatus(String sceneId, ItemStatus status) {
        statuses.put(sceneId, status);
        SceneDataManager.getInstance().updateItemStatus(statuses);
        view.notifyGridViewUpdate();
    }
}
