/*
 * getOptions looks up the cached DeviceBean for devId and, when one is found, nests the bundle
 * built by devInfo; a null devId or a device absent from the cache gives an empty Bundle. devInfo
 * is static and package-visible, so it works on any DeviceBean passed in.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Launch options of a plain device panel: "devInfo" from the cached device.
 */
public class FallbackLaunchOptions implements LaunchOptionsProvider {
    protected final Activity activity;
    protected final String devId;

    public FallbackLaunchOptions(Activity activity, String devId) {
        this.activity = activity;
        this.devId = devId;
    }

    @Override
    public Bundle getOptions() {
        Bundle options = new Bundle();
        DeviceBean device = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null) {
            options.putBundle("devInfo", devInfo(device));
        }
        return options;
    }

    /**
     * Flattens the device into plain bundle values: id, name and product id as strings, two flags,
     * the data points serialized to JSON text, and the schema.
     */
    static Bundle devInfo(DeviceBean device) {
        Bundle devInfo = new Bundle();
        devInfo.putString("devId", device.getDevId());
        devInfo.putString("name", device.getName());
        devInfo.putString("productId", device.getProductId());
        // Boolean.TRUE.equals turns a null flag into false instead of unboxing null, e.g.
        // getIsOnline() null gives isOnline false.
        devInfo.putBoolean("isOnline", Boolean.TRUE.equals(device.getIsOnline()));
        devInfo.putBoolean("isShare", Boolean.TRUE.equals(device.getIsShare()));
        // A device with no dps map still gets the text "{}", so the key always holds a JSON
        // object.
        devInfo.putString("dps", device.getDps() == null ? "{}" : JSON.toJSONString(device.getDps()));
        devInfo.putString("schema", device.getSchema());
        return devInfo;
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void onDestroy() {
    }
}
