/*
 * Wraps the home SDK's do-not-disturb calls and reports each result through the base model's
 * resultSuccess and resultError under a numeric code: 101 read setting, 201 device list, 301 and
 * 302 add, 401 period list, 501 remove, 601 and 602 modify, 701 change setting. Only add and
 * modify report failures; the other calls at most log them, so their callers get no reply on
 * error. Logging runs only while isNeedLog is true.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.message.base.model.nodisturb.INoDisturbModel;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;

import java.util.ArrayList;

public class NoDisturbModelImpl extends BaseModel implements INoDisturbModel {
    /**
     * Kept only for the log calls.
     */
    private Context context;

    /**
     * Nothing in this class sets it to true, so the log calls are skipped as the code stands.
     */
    private boolean isNeedLog = false;

    public NoDisturbModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Cancels the message instance's requests rather than tracking this model's own calls.
        TuyaHomeSdk.getMessageInstance().cancelAll();
    }


    @Override
    public void getDNDList() {
        // Success delivers the period list under code 401.
        TuyaHomeSdk.getMessageInstance().getDNDList(new ITuyaDataCallback<ArrayList<DeviceAlarmNotDisturbVO>>() {
            @Override
            public void onSuccess(ArrayList<DeviceAlarmNotDisturbVO> result) {
                handleDndList(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failure only logs; no code is sent.
                if (isNeedLog) {
                    ToastUtils3.log(context, "refreshList onFailure");
                }
            }

            private void handleDndList(ArrayList<DeviceAlarmNotDisturbVO> result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "refreshList onSuccess:");
                }
                resultSuccess(401, result);
            }
        });
    }

    @Override
    public void removeDND(long id) {

        // Success delivers the server's Boolean under code 501; failure only logs.
        TuyaHomeSdk.getMessageInstance().removeDNDWithTimerId(id, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "removeNodisturbList onFailure:");
                }
            }

            private void handleResult(Boolean result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "removeNodisturbList onSuccess:");
                }
                resultSuccess(501, result);
            }
        });
    }

    @Override
    public void modifyDND(long id, String startH, String startM, String endH, String endM) {
        // Success sends 601 with the server's Boolean; failure sends 602 with the error code and
        // message.
        TuyaHomeSdk.getMessageInstance().modifyDNDWithTimerId(id, startH, startM, endH, endM, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                handleResult(success);
            }

            @Override
            public void onError(String errorCode, String message) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "editNodisturbAlarm onFailure:");
                }
                resultError(602, errorCode, message);
            }

            private void handleResult(Boolean success) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "editNodisturbAlarm onSuccess:");
                }
                resultSuccess(601, success);
            }
        });

    }

    @Override
    public void setDNDSetting(boolean isClose) {
        // Code 701 carries the requested isClose value, not the server's answer, and is sent only
        // when the server returns true; a false result or an error sends nothing.
        TuyaHomeSdk.getMessageInstance().setDeviceDNDSetting(isClose, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbSetting onFailure");
                }
            }

            private void handleResult(Boolean result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbSetting onSuccess:" + result);
                }
                if (result) resultSuccess(701, isClose);
            }
        });
    }


    @Override
    public void getDNDSetting() {
        // Code 101 carries the setting value the server returns.
        TuyaHomeSdk.getMessageInstance().getDeviceDNDSetting(new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbStatus onFailure");
                }
            }

            private void handleResult(Boolean result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbSetting onSuccess:" + result);
                }
                resultSuccess(101, result);
            }
        });
    }


    @Override
    public void getDNDDeviceList() {
        // Success delivers the device list under code 201; failure only logs.
        TuyaHomeSdk.getMessageInstance().getDNDDeviceList(new ITuyaDataCallback<ArrayList<NodisturbDevicesBean>>() {
            @Override
            public void onSuccess(ArrayList<NodisturbDevicesBean> result) {
                handleDevices(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbDeviceList onFailure");
                }
            }

            private void handleDevices(ArrayList<NodisturbDevicesBean> result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbDeviceList onSuccess");
                }
                resultSuccess(201, result);
            }
        });
    }


    @Override
    public void addDND(String startH, String startM, String endH, String endM) {
        // Success sends 301 with the Long the server returns; failure sends 302 with the error
        // code and message.
        TuyaHomeSdk.getMessageInstance().addDNDWithStartTime(startH, startM, endH, endM, new ITuyaDataCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                handleResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbAddAlarm onFailure");
                }
                resultError(302, errorCode, errorMessage);
            }

            private void handleResult(Long result) {
                if (isNeedLog) {
                    ToastUtils3.log(context, "noDisturbAddAlarm onSuccess");
                }
                resultSuccess(301, result);
            }
        });
    }
}
