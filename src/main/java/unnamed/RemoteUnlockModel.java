/*
 * Lists the door locks already bound to a doorbell device, and removes one of them. Each
 * DoorLockBusiness callback becomes a handler message: 4103 for the list and 4104 for removal,
 * with result 10001 on success and 10000 on failure. The business object is created together with
 * the model and released in onDestroy. Each request is skipped when that object is null.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.camera.doorbellpanel.bean.DoorLockBean;
import com.tuya.smart.ipc.camera.doorbellpanel.contract.DoorbellRemoteUnlockContract;

import java.util.ArrayList;

public class RemoteUnlockModel extends BaseModel implements DoorbellRemoteUnlockContract.IDoorbellRemoteUnlockModel {
    private DoorLockBusiness doorLockBusiness = new DoorLockBusiness();

    public RemoteUnlockModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        if (this.doorLockBusiness != null) {
            this.doorLockBusiness.onDestroy();
        }

    }

    @Override
    public void fetchDoorLocks(String devId) {
        if (this.doorLockBusiness != null) {
            // The bound-lock query reports through message 4103.
            this.doorLockBusiness.getBoundLocks(devId, new Business.ResultListener<ArrayList<DoorLockBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    this.handleFailure(response, locks, apiName);
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    this.handleSuccess(response, locks, apiName);
                }

                public void handleFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    // Unlike the bindable-lock query, a failure here sends the response's error
                    // text instead of the list.
                    RemoteUnlockModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4103, 10000, response.getErrorMsg()));
                }

                public void handleSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                    // On success the bound-lock list is the obj.
                    RemoteUnlockModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4103, 10001, locks));
                }
            });
        }

    }

    @Override
    public void removeDoorLock(String devId, String lockDevId) {
        if (this.doorLockBusiness != null) {
            this.doorLockBusiness.removeLock(devId, lockDevId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                    this.handleFailure(response, result, apiName);
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                    this.handleSuccess(response, result, apiName);
                }

                public void handleFailure(BusinessResponse response, Boolean result, String apiName) {
                    // A failed removal carries the response's error text.
                    RemoteUnlockModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4104, 10000, response.getErrorMsg()));
                }

                public void handleSuccess(BusinessResponse response, Boolean result, String apiName) {
                    // A successful removal sends only result 10001, with no obj.
                    RemoteUnlockModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(4104, 10001));
                }
            });
        }

    }
}
