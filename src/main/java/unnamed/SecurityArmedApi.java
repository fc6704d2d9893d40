/*
 * Exposes the ITuyaSecurityArmed features for one home by forwarding every call, with the stored
 * home id, to its own ArmedModel. Unlike SecurityAlarmApi, each instance owns a separate model,
 * and nothing here calls that model's onDestroy.
 */
package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.SosAlarmType;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityArmed;

import java.util.ArrayList;

public class SecurityArmedApi implements ITuyaSecurityArmed {

    /**
     * Set once by getInstance and not changed afterwards; a null homeId there throws
     * NullPointerException on unboxing.
     */
    private long homeId = 0;
    private ArmedModel armedModel = new ArmedModel();

    private SecurityArmedApi() {
    }

    private void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    /**
     * Each call returns an instance bound to the given homeId, so holders do not share a home.
     */
    public static SecurityArmedApi getInstance(Long homeId) {
        SecurityArmedApi api = new SecurityArmedApi();
        api.setHomeId(homeId);
        return api;
    }

    @Override
    public void switchHomeMode(String name, ITuyaResultCallback<String> callback) {
        // The mode name passes through getArmModeName, which runs the switch request and returns
        // the reply's String body.
        armedModel.getArmModeName(homeId, name, callback);
    }

    @Override
    public void getHomeMode(ITuyaResultCallback<HomeModeGetBean> callback) {
        armedModel.getHomeMode(homeId, callback);
    }

    @Override
    public void getBypassDetails(ITuyaResultCallback<ArrayList<BypassDetailBean>> callback) {
        armedModel.getBypassDetails(homeId, callback);
    }

    @Override
    public void setSosAlarmType(SosAlarmType sosAlarmType, ITuyaResultCallback<Boolean> callback) {
        // sosAlarmType must not be null, because ArmedModel reads its type before sending.
        armedModel.setSosAlarmType(homeId, sosAlarmType, callback);
    }

    @Override
    public void getDpAbnormalList(ITuyaResultCallback<ArrayList<DpAbnormalBean>> callback) {
        armedModel.getDpAbnormalList(homeId, callback);
    }

    @Override
    public void getHomeInfo(ITuyaResultCallback<HomeInfoBean> callback) {
        armedModel.getHomeInfo(homeId, callback);
    }
}
