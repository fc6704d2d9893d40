/*
 * Single entry point for the per-home security interfaces. Each getter passes the gid to the
 * matching Api class's getInstance and returns the result typed as the interface. SecuritySdk is a
 * singleton held in Holder and has no fields of its own.
 */
package unnamed;

import com.tuya.smart.optimus.security.base.api.ITuyaSecurityBaseSdk;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityAlarm;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityArmed;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityEmergency;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityGateway;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityModeSetting;

public class SecuritySdk implements ITuyaSecurityBaseSdk {
    public ITuyaSecurityAlarm getAlarmSdk(long gid) {
        return SecurityAlarmApi.getInstance(gid);
    }


    public ITuyaSecurityEmergency getEmergencySdk(long gid) {
        return SecurityEmergencyApi.getInstance(gid);
    }

    public ITuyaSecurityModeSetting getModeSettingSdk(long gid) {
        return SecurityModeSettingApi.getInstance(gid);
    }

    public ITuyaSecurityArmed getArmedSdk(long gid) {
        return SecurityArmedApi.getInstance(gid);
    }

    public ITuyaSecurityGateway getGatewaySdk(long gid) {
        return SecurityGatewayApi.getInstance(gid);
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the object.
     */
    private SecuritySdk() {
    }

    public static SecuritySdk getInstance() {
        return SecuritySdk.Holder.INSTANCE;
    }

    static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static SecuritySdk INSTANCE = new SecuritySdk();
    }
}
