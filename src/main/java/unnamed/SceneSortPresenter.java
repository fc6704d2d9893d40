/*
 * Backs the scene sort page. loadScenes pulls manual or smart scenes from the shared scene data
 * manager straight into the view, while sorting and the single-scene call go to a model that
 * answers through the base handler. handleMessage turns the model's codes into error handling, a
 * toast, closing the page or a delete confirmation. Both success codes tell the family event
 * center that scenes changed.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.model.ISceneSortModel;
import com.tuya.smart.scene.main.view.ISceneSortView;

import java.util.List;

public class SceneSortPresenter extends BasePresenter {
    private Context context;
    private ISceneSortView sceneSortView;
    private ISceneSortModel sceneSortModel;

    public SceneSortPresenter(Context context, ISceneSortView sceneSortView) {
        this.context = context;
        sceneSortModel = new SceneSortDeleteModel(context, mHandler);
        this.sceneSortView = sceneSortView;
    }

    public void sortScenes(List<SmartSceneBean> sceneBeenList) {
        sceneSortModel.sortScenes(sceneBeenList);
    }

    public void updateScene(SmartSceneBean scene) {
        // The call goes to the model's delete method, and the delete success toast comes from
        // message 1502 below.
        sceneSortModel.deleteScene2(scene);
    }

    public void loadScenes(int sortType) {
        List<SmartSceneBean> sceneBeanList = null;
        // 0 loads manual scenes and any other value loads smart scenes, so an unknown type falls
        // to the smart list.
        if (sortType == 0) {
            sceneBeanList = SceneDataModelManager.getInstance().getManualSceneBeans();
            sceneSortView.showScenes(sceneBeanList);
        } else {
            sceneBeanList = SceneDataModelManager.getInstance().getSmartSceneBeans();
            sceneSortView.showScenes(sceneBeanList);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1503:
                Result result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(context, result.getErrorCode(), result.getError());
                break;
            case 1501:
                sceneSortView.showToast(AppResources13.StringIds.ty_sort_fail);
                break;
            case 1500:
                sceneSortView.finishActivity();
                // The page is closed before the update notice is sent, so listeners hear about it
                // after the finish request.
                FamilyEventCenter.notifySceneUpdated();
                break;
            case 1502:
                sceneSortView.showToast(AppResources13.StringIds.ty_del_scene_succ);
                sceneSortView.onSceneDeleted();
                FamilyEventCenter.notifySceneUpdated();
                break;
            default:
                break;
        }

        // Every message, handled or not, is still passed to the base presenter and its result is
        // returned.
        return super.handleMessage(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
