/*
 * Lists the door locks a doorbell device can bind, and binds one of them. Each DoorLockBusiness
 * callback becomes a handler message: 4100 for the query and 4102 for the bind, with result 10001
 * on success and 10000 on failure. The business object is created together with the model and
 * released in onDestroy. Each request is skipped when that object is null.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.camera.doorbellpanel.bean.DoorLockBean;
import com.tuya.smart.ipc.camera.doorbellpanel.contract.DoorbellRemoteUnlockBindContract;

import java.util.ArrayList;

public class RemoteUnlockBindModel extends BaseModel implements DoorbellRemoteUnlockBindContract.IDoorbellRemoteUnlockBindModel {
    /**
     * Created eagerly with the model. The null checks below are the only guard before each
     * request.
     */
    private DoorLockBusiness doorLockBusiness = new DoorLockBusiness();

    public RemoteUnlockBindModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        if (this.doorLockBusiness != null) {
            this.doorLockBusiness.onDestroy();
        }

    }

    @Override
    public void queryDoorLocks(String devId) {
        if (this.doorLockBusiness != null) {
            // The bindable-lock query reports through message 4100.
            this.doorLockBusiness.getBindableLocks(devId, new Business.ResultListener<ArrayList<DoorLockBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    this.handleFailure(response, locks, apiName);
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    this.handleSuccess(response, locks, apiName);
                }

                public void handleFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    // A failed query still sends the list the listener received as obj, which may
                    // be null, rather than the error text.
                    RemoteUnlockBindModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4100, 10000, locks));
                }

                public void handleSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    // On success the list of bindable locks is the obj for the caller to show.
                    RemoteUnlockBindModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4100, 10001, locks));
                }
            });
        }

    }

    @Override
    public void bindDoorLock(String devId, String lockDevId) {
        if (this.doorLockBusiness != null) {
            this.doorLockBusiness.bindLock(devId, lockDevId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                    this.handleFailure(response, result, apiName);
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                    this.handleSuccess(response, result, apiName);
                }

                public void handleFailure(BusinessResponse response, Boolean result, String apiName) {
                    // A failed bind carries the response's error text.
                    RemoteUnlockBindModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4102, 10000, response.getErrorMsg()));
                }

                public void handleSuccess(BusinessResponse response, Boolean result, String apiName) {
                    // A successful bind sends only result 10001, with no obj.
                    RemoteUnlockBindModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(4102, 10001));
                }
            });
        }

    }
}
