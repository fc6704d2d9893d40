/*
 * Sends the panel's multi-control requests through one linkage business object. Each posts its
 * result through BaseModel's helpers with its own pair of codes: group links 1005/1006,
 * menu-switch detail 1009/1010, and the group expression 1003/1004. loadSceneName and
 * loadSceneStatus both post 1007 on success and 1008 on failure, so the handler cannot tell from
 * the code which one answered. onDestroy releases the business object.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;

public class PanelLinkModel extends BaseModel {

    private LinkageBusiness linkBusiness;

    public PanelLinkModel(Context context, SafeHandler handler) {
        super(context, handler);
        linkBusiness = new LinkageBusiness();
    }

    public void loadGroupLinks(final String groupId, final String devId) {
        // On success the parsed bean is forwarded unchanged. On failure only the response's error
        // code and message are posted, and the bean the listener received is not passed on.
        linkBusiness.queryMultiControlList(groupId, devId, new Business.ResultListener<PanelMutilGroupLinkBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PanelMutilGroupLinkBean linkBean, String s) {
                resultError(1006, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PanelMutilGroupLinkBean linkBean, String s) {
                resultSuccess(1005, linkBean);
            }
        });
    }

    public void loadMenuSwitchDetail(String groupId) {
        linkBusiness.getDeviceDatapoints(groupId, new Business.ResultListener<MenuSwitchDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MenuSwitchDetailBean localLinkBean, String s) {
                resultError(1010, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MenuSwitchDetailBean localLinkBean, String s) {
                resultSuccess(1009, localLinkBean);
            }
        });
    }

    public void loadGroupMutilExpr(final String devId) {
        // The request sent is saveMultiControlExpr for the device id, and its parsed bean is
        // posted under 1003.
        linkBusiness.saveMultiControlExpr(devId, new Business.ResultListener<GroupMutilExprBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupMutilExprBean s, String s2) {
                resultError(1004, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, GroupMutilExprBean data, String s) {
                resultSuccess(1003, data);
            }
        });
    }

    public void loadSceneName(final long sceneId) {
        // Calls disableMultiControl with sceneId. Success forwards the response's raw getResult()
        // rather than the string the listener received.
        linkBusiness.disableMultiControl(sceneId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s2) {
                resultError(1008, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s2) {
                resultSuccess(1007, businessResponse.getResult());
            }
        });
    }

    public void loadSceneStatus(final long groupId) {
        // Replies have the same shape as loadSceneName, but this calls enableMultiControl and
        // passes the long id through.
        linkBusiness.enableMultiControl(groupId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s2) {
                resultError(1008, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s2) {
                resultSuccess(1007, businessResponse.getResult());
            }
        });
    }


    @Override
    public void onDestroy() {
        linkBusiness.onDestroy();
    }
}
