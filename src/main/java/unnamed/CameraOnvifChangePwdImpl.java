/*
 * Sends an ONVIF password change through the inherited mqttManager and turns the reply event into
 * handler messages. changePassword passes the map on unchanged, and the answer arrives later in
 * onEventMainThread. That method first lets the superclass see the event, then drops any event
 * whose caller id is not this instance's identity hash. A result code of 1 leads to JSON parsing
 * of the event data, and any other result code sends message 2 carrying the error message string.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panelmore.model.ICameraOnvifChangePwdModel;

import java.util.Map;

public class CameraOnvifChangePwdImpl extends CameraPanelModel4 implements
        ICameraOnvifChangePwdModel {

    public CameraOnvifChangePwdImpl(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
    }

    @Override
    public void changePassword(Map<String, String> map) {
        this.mqttManager.changeOnvifPassword(map);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // only handle events that were requested by this instance
        if (event.getCallerId() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getType()) {
            case ON_VIF_CHANGE_PWD:
                if (event.getResultCode() == 1) {
                    try {
                        // A parse error, non-String data or a non-Integer errcode all fall into
                        // the catch and send nothing. A res other than "ok" or "failed" also sends
                        // nothing.
                        JSONObject obj = JSON.parseObject((String) event.getData());
                        if (obj != null) {
                            String res = (String) obj.get("res");
                            if ("ok".equals(res)) {
                                mHandler.sendEmptyMessage(1);
                            } else if ("failed".equals(res)) {
                                // A missing errcode unboxes null, throws, and is swallowed by the
                                // catch, so no message is sent.
                                int code = (Integer) obj.get("errcode");
                                Message msg = new Message();
                                msg.what = 2;
                                // msg.obj is an Integer here but a String in the else branch, so
                                // whatever handles what 2 must accept both types.
                                msg.obj = code;
                                mHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    String errmsg = event.getErrorMsg();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = errmsg;
                    mHandler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }
}
