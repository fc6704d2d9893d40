/*
 * Wraps two multi-control requests for a sync-control screen: loading a group's sync control and
 * changing its multi-control group. Each reports through BaseModel's result helpers with its own
 * pair of message codes: 0 and 1 for loading failure and success, 2 and 3 for saving.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DeviceSyncControlBean;
import com.tuya.smart.control.view.IDevSyncControl;

public class DevSyncControlModel extends BaseModel implements IDevSyncControl.IDevSyncControlModel {

    /**
     * One business object serves both requests and is released in onDestroy.
     */
    LinkageMultiControlBusiness syncBusiness;

    public DevSyncControlModel(Context context, SafeHandler handler) {
        super(context, handler);
        syncBusiness = new LinkageMultiControlBusiness();
    }

    @Override
    public void onDestroy() {
        syncBusiness.onDestroy();
    }

    @Override
    public void loadSyncControl(long groupId, String specSign) {
        // On failure only the response's error code and message are posted, under code 0. On
        // success the parsed bean is posted under code 1.
        syncBusiness.querySyncControl(groupId, specSign, new Business.ResultListener<DeviceSyncControlBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceSyncControlBean deviceSyncControlBean, String s) {
                resultError(0, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceSyncControlBean deviceSyncControlBean, String s) {
                resultSuccess(1, deviceSyncControlBean);
            }
        });
    }

    @Override
    public void saveSyncControl(long groupId, String specCode, long handleId, long relation) {
        syncBusiness.changeMultiControlGroup(groupId, specCode, handleId, relation, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(2, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The Boolean result is not forwarded. Success is signalled by code 3 with a null
                // payload, so the handler must not read anything from it.
                resultSuccess(3, null);
            }
        });
    }
}
