/*
 * Exposes the ITuyaSecurityAlarm features for one home by forwarding each call, with the stored
 * home id, to AlarmModel. Only one instance exists. Each getInstance call overwrites its home id,
 * so every holder uses the home from the most recent getInstance call.
 */
package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityAlarm;

import java.util.ArrayList;

public class SecurityAlarmApi implements ITuyaSecurityAlarm {

    /**
     * Stays 0 until getInstance runs; it is the only state the interface methods read.
     */
    private long homeId = 0;
    private AlarmModel alarmModel = new AlarmModel();

    private SecurityAlarmApi() {
    }

    /**
     * A null homeId throws NullPointerException when setHomeId unboxes it into the long field.
     */
    public static SecurityAlarmApi getInstance(Long homeId) {
        InstanceHolder.instance.setHomeId(homeId);
        return InstanceHolder.instance;
    }

    private void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    @Override
    public void getAlarmMessages(ITuyaResultCallback<ArrayList<AlarmMessageBean>> callback) {
        alarmModel.getAlarmMessages(homeId, callback);
    }

    @Override
    public void setAlarmEnabled(String status, ITuyaResultCallback<Boolean> callback) {
        alarmModel.setAlarmEnabled(homeId, status, callback);
    }

    @Override
    public void getAlarmActions(ITuyaResultCallback<ArrayList<AlarmActionBean>> callback) {
        alarmModel.getAlarmActions(homeId, callback);
    }

    @Override
    public void getAlarmContacts(ITuyaResultCallback<ArrayList<AlarmContactBean>> callback) {
        alarmModel.getAlarmContacts(homeId, callback);
    }

    @Override
    public void setAlarmMode(Integer status, ITuyaResultCallback<Boolean> callback) {
        alarmModel.setAlarmMode(homeId, status, callback);
    }

    static class InstanceHolder {
        private static SecurityAlarmApi instance = new SecurityAlarmApi();
    }
}
