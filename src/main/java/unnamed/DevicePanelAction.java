/*
 * Panel action for a single device. Its title is the device's name from the home SDK's cached
 * data. openPanel routes to the "panelAction" page with the device id and a more-type code, or
 * shows a toast when the target is flagged unsupported.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DevicePanelAction extends PanelAction {

    DevicePanelAction(PanelTarget2 target) {
        super(target);
    }

    @Override
    public String getTitle() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(target.getDevId());
        // Falls back to an empty title when the device is not in the cache.
        return deviceBean == null ? "" : deviceBean.getName();
    }

    @Override
    public void openPanel(Activity context) {
        if (!target.isUnsupported()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "gotoPanelMore");
            bundle.putInt("extra_panel_more_type", getMoreType());
            bundle.putString("extra_panel_dev_id", target.getDevId());
            bundle.putString("extra_panel_name", getTitle());
            // -1 stands for "no group", which is the same as PanelTarget2.Builder's default group
            // id.
            bundle.putLong("extra_panel_group_id", -1L);
            SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(context, "panelAction", bundle));
        } else {
            ToastUtils3.showToast(context, StringResources.Strings.taste_device_support);
        }
    }

    /**
     * Returns 4 for a taste target; otherwise 2 when the cached device supports groups and 1 when
     * it does not. Subclasses override this to send other codes.
     */
    public int getMoreType(){
        if(target.isTaste()){
            return 4;
        }else{
            return isGroupSupported() ? 2 : 1;
        }
    }

    boolean isGroupSupported(){
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(target.getDevId());
        return deviceBean != null && deviceBean.isSupportGroup();
    }
}
