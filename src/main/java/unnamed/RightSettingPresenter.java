/*
 * Shared base for the member presenters. It holds the view, reports whether the server grants the
 * rights feature, and turns scene and room grant replies into counts. Subclasses supply their
 * model through getModel and call super.handleMessage, which is how codes 31 to 34 reach this
 * class.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.familymember.model.IRightSettingModel;
import com.tuya.smart.familymember.view.IRightSettingView;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.List;

public abstract class RightSettingPresenter extends BasePresenter {

    private IRightSettingView view;
    /**
     * Null until the first reply. After that it holds true or false for the presenter's lifetime.
     */
    private Boolean cachedAuth;

    RightSettingPresenter(Context context, IRightSettingView view) {
        this.view = view;
    }

    // The server answer is requested once and cached for later calls.
    public void checkRights(final Context context, final long familyId, final long memberId, final int currentRole, final int role, final boolean link) {
        // A call made before the first reply still finds the cache null and starts its own
        // request. A failure stores false, so later calls report false without asking again.
        if (cachedAuth == null) {
            RightSettingRequest request = new RightSettingRequest();
            request.queryAuth(new Business.ResultListener<Boolean>() {
                public void onFailure(BusinessResponse bizResponse, Boolean o, String apiName) {
                    cachedAuth = false;
                    view.onRightsChecked(context, familyId, memberId, currentRole, role, false, link);
                }

                public void onSuccess(BusinessResponse bizResponse, Boolean o, String apiName) {
                    // Boolean.parseBoolean returns true only for the text "true" in any letter
                    // case. Any other result, including null, caches false.
                    cachedAuth = Boolean.parseBoolean(bizResponse.getResult());
                    view.onRightsChecked(context, familyId, memberId, currentRole, role, cachedAuth, link);
                }
            });
        } else {
            view.onRightsChecked(context, familyId, memberId, currentRole, role, cachedAuth, link);
        }
    }


    /**
     * The two loads run without waiting for each other. Their replies arrive as messages 31 and 32
     * for scenes and 33 and 34 for rooms.
     */
    public void updateRights(final long familyId, final long memberId) {
        getModel().loadSceneAuthList(familyId, memberId);
        getModel().loadRoomAuthList(familyId, memberId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 32: {
                Result resultData = (Result) msg.obj;
                view.showSceneAuthError(resultData.error, resultData.errorCode);
                break;
            }
            case 31: {
                List<SceneAuthBean> sceneAuthBeans = (List<SceneAuthBean>) ((Result) msg.obj).obj;
                // Counts only granted scenes. For example, three beans of which two report isAuth
                // give the view 2, and a null list gives 0.
                int count = 0;
                if (sceneAuthBeans != null) {
                    for (SceneAuthBean bean : sceneAuthBeans) {
                        if (bean.isAuth()) {
                            count++;
                        }
                    }
                }
                view.showAuthorizedSceneCount(count);
                break;
            }

            case 34: {
                Result resultData = (Result) msg.obj;
                view.showRoomAuthError(resultData.error, resultData.errorCode);
                break;
            }
            case 33: {
                List<RoomAuthBean> roomAuthList = (List<RoomAuthBean>) ((Result) msg.obj).obj;
                // Counts granted rooms in the same way, giving 0 for a null list.
                int count = 0;
                if (roomAuthList != null) {
                    for (RoomAuthBean roomAuthBean : roomAuthList) {
                        if (roomAuthBean.isAuth()) {
                            count++;
                        }
                    }
                }
                view.showAuthorizedRoomCount(count);
                break;
            }
        }
        return super.handleMessage(msg);
    }

    /**
     * Used by updateRights. Each subclass returns the model it built on the shared handler.
     */
    protected abstract IRightSettingModel getModel();
}
