/*
 * Panel target keyed by a device id. prepare looks up the cached device bean in the home SDK data
 * instance and returns false when none is found. open hands that bean to the panel caller service.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DevicePanelTarget extends PanelTarget<String, DeviceBean> {

    private AbsPanelCallerService panelCallerService;

    public DevicePanelTarget(String devId, AbsPanelCallerService service) {
        super(devId);
        this.panelCallerService = service;
    }

    @Override
    public boolean prepare() {
        result = TuyaHomeSdk.getDataInstance().getDeviceBean(key);
        return result != null;
    }

    @Override
    public void open(Activity activity) {
        // Call this only after prepare has returned true, because result stays null until then.
        panelCallerService.goPanel(activity, result);
    }
}
