/*
 * Loads and saves the scenes a family member may use, forwarding both requests to a model built on
 * the inherited handler. Replies come back through handleMessage, which picks the view method by
 * message code and then hands the message to the base presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.familymember.model.IScenePickModel;
import com.tuya.smart.familymember.view.IScenePickView;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.List;

public class ScenePickPresenter extends BasePresenter {

    private IScenePickModel model;
    private IScenePickView view;

    public ScenePickPresenter(Context context, IScenePickView view) {
        this.model = new ScenePickModel(context, mHandler);
        this.view = view;
    }

    /**
     * The result arrives asynchronously, as described by the codes in handleMessage.
     */
    public void loadScenes(long familyId, long memberId) {
        model.loadAuthScenes(familyId, memberId);
    }

    /**
     * The list is sent unchanged. A message 4 reply hands the saved list to onScenesSaved, and
     * message 5 reports an error.
     */
    public void saveScenes(long familyId, long memberId, List<SceneAuthBean> sceneAuths) {
        model.saveAuthScenes(familyId, memberId, sceneAuths);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 2 and 3 are for the load, 4 and 5 for the save. Code 1 also carries a scene list,
        // but it goes to view.showManualScenes rather than view.showAutoScenes.
        switch (msg.what) {
            case 3: {
                Result resultData = (Result) msg.obj;
                view.showLoadError(resultData.error, resultData.errorCode);
                break;
            }
            case 2: {
                // An unchecked cast, so the list reaches the view as received, null included.
                List<SceneAuthBean> sceneAuthBeans = (List<SceneAuthBean>) ((Result) msg.obj).obj;
                view.showAutoScenes(sceneAuthBeans);
                break;
            }
            case 5: {
                Result resultData = (Result) msg.obj;
                view.showSaveError(resultData.error, resultData.errorCode);
                break;
            }
            case 4: {
                List<SceneAuthBean> sceneAuths = (List<SceneAuthBean>) ((Result) msg.obj).obj;
                view.onScenesSaved(sceneAuths);
                break;
            }
            case 1: {
                List<SceneAuthBean> sceneAuths = (List<SceneAuthBean>) ((Result) msg.obj).obj;
                view.showManualScenes(sceneAuths);
                break;
            }

        }
        // Every code, handled here or not, also reaches BasePresenter, whose return value is
        // passed back.
        return super.handleMessage(msg);
    }
}
