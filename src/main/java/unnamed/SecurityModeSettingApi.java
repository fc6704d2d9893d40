/*
 * Exposes the ITuyaSecurityModeSetting features, namely delay dates, delay times and per-mode
 * device settings. Every call is forwarded, with the stored home id, to a ModeSettingModel owned
 * by this instance.
 */
package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityModeSetting;

import java.util.ArrayList;

/**
 * 场景模式设置的api
 */
public class SecurityModeSettingApi implements ITuyaSecurityModeSetting {

    /**
     * Fixed after getInstance; a null homeId there throws NullPointerException on unboxing.
     */
    private long homeId = 0;
    private ModeSettingModel modeSettingModel = new ModeSettingModel();

    private SecurityModeSettingApi() {
    }

    private void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    /**
     * Each call returns an instance bound to the given homeId, so holders do not share a home.
     */
    public static SecurityModeSettingApi getInstance(Long homeId) {
        SecurityModeSettingApi api = new SecurityModeSettingApi();
        api.setHomeId(homeId);
        return api;
    }

    @Override
    public void getDelayDates(ITuyaResultCallback<ArrayList<DelayDateBean>> callback) {
        modeSettingModel.getDelayDates(homeId, callback);
    }

    @Override
    public void getDelayTime(String mode, ITuyaResultCallback<DelayTimeBean> callback) {
        modeSettingModel.getDelayTime(homeId, mode, callback);
    }

    @Override
    public void saveDelayTime(String mode, int number, int type, ITuyaResultCallback<Boolean> callback) {
        // number and type are handed to the model unchanged, with no range check here.
        modeSettingModel.saveDelayTime(homeId, mode, number, type, callback);
    }

    @Override
    public void saveModeSettings(String mode, ArrayList<SaveModeSettingBean> bean, ITuyaResultCallback<Boolean> callback) {
        // The mode string and list go to the model as given; null or empty values are not screened
        // here.
        modeSettingModel.saveModeSettings(homeId, mode, bean, callback);
    }

    @Override
    public void getModeSettingDevices(String mode, ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>> callback) {
        modeSettingModel.getModeSettingDevices(homeId, mode, callback);
    }
}
