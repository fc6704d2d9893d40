/*
 * Gives gateway-level access. Listener registration is handed to the shared SecurityAlarmListener,
 * while ignored-device lookup and arm-mode changes go through a per-instance ArmedModel. Because
 * registration lives in that singleton, listeners registered through one instance stay active and
 * can be removed through any other. SecurityAlarmListener forwards MQTT data only for devices it
 * finds in the cache that getIgnoredDeviceIds fills, so that call has to succeed first.
 */
package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityGateway;

import java.util.ArrayList;

public class SecurityGatewayApi implements ITuyaSecurityGateway {
    private long homeId = 0;
    private ArmedModel armedModel = new ArmedModel();

    private SecurityGatewayApi() {
    }

    private void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    /**
     * Each call returns an instance bound to the given homeId. Also pushes the home to
     * SecurityAlarmListener, so its ignore-device cache lookups follow whichever home last
     * requested this API.
     */
    public static SecurityGatewayApi getInstance(Long homeId) {
        SecurityGatewayApi api = new SecurityGatewayApi();
        api.setHomeId(homeId);
        SecurityAlarmListener.getInstance().setHomeId(homeId);
        return api;
    }

    @Override
    public void registerGatewayListener(ITuyaGatewayListener listener) {
        SecurityAlarmListener.getInstance().registerGatewayListener(listener);
    }

    @Override
    public void registerProtocolListener(ITuyaProtocolListener listener) {
        SecurityAlarmListener.getInstance().registerProtocolListener(listener);
    }

    @Override
    public void unregisterGatewayListener(ITuyaGatewayListener listener) {
        SecurityAlarmListener.getInstance().unregisterGatewayListener(listener);
    }

    @Override
    public void unregisterProtocolListener(ITuyaProtocolListener listener) {
        SecurityAlarmListener.getInstance().unregisterProtocolListener(listener);
    }

    @Override
    public void getIgnoredDeviceIds(ITuyaResultCallback<ArrayList<String>> callback) {
        // Fills IgnoreDeviceCache for this instance's home as a side effect.
        armedModel.getIgnoredDeviceIds(homeId, callback);
    }

    @Override
    public void setArmMode(String devId, ArmModeStatus status, ITuyaResultCallback<Boolean> callback) {
        // The home id is not used; the request targets devId only.
        armedModel.setArmMode(devId, status, callback);
    }
}
