/*
 * Loads and saves the list of devices kept in sync with a device through LinkageBusiness,
 * reporting each outcome to the handler under its own message code. onDestroy cancels the business
 * object's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DevLinkBean;

import java.util.ArrayList;
import java.util.List;

public class LinkSyncModel extends BaseModel {
    private final int MSG_GET_LINK_SYNC_SUCCESS = 2;
    private final int MSG_GET_LINK_SYNC_FAIL = 1;
    private final int MSG_SAVE_LINK_SYNC_SUCCESS = 4;
    private final int MSG_SAVE_LINK_SYNC_FAIL = 3;

    private LinkageBusiness business = new LinkageBusiness();

    public LinkSyncModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadDevSync(String devId) {
        // Uses the list endpoint, not the query endpoint that LinkDevListModel calls.
        business.listDevSync(devId, new Business.ResultListener<ArrayList<DevLinkBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DevLinkBean> result, String errorMsg) {
                resultError(MSG_GET_LINK_SYNC_FAIL, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DevLinkBean> result, String errorMsg) {
                // The result is passed on as received, including a null list.
                resultSuccess(MSG_GET_LINK_SYNC_SUCCESS, result);
            }
        });
    }

    public void saveDevSync(String devId, List<DevLinkBean> linkedDevices) {
        // The server receives only the devices' ids, joined into one string by LinkageBusiness.
        business.saveDevSync(devId, linkedDevices, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String errorMsg) {
                resultError(MSG_SAVE_LINK_SYNC_FAIL, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String errorMsg) {
                // Success sends a bare message with no payload, unlike the other outcomes, which
                // go through the BaseModel helpers.
                mHandler.sendEmptyMessage(MSG_SAVE_LINK_SYNC_SUCCESS);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.cancelAll();
    }
}
