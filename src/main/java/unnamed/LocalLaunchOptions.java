/*
 * Each getOptions call builds a bundle whose only entry is the nested devInfo bundle. The group id
 * comes from the activity's extras, and the group and device come from the SDK's data instance.
 * onDestroy has nothing to release.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * Launch options of a group panel: "devInfo" of the group's first device, with the group's id and
 * name. devId, when given, names the device to describe instead.
 */
public class LocalLaunchOptions implements LaunchOptionsProvider {
    private final Activity activity;
    private final String devId;

    public LocalLaunchOptions(Activity activity, String devId) {
        this.activity = activity;
        this.devId = devId;
    }

    @Override
    public Bundle getOptions() {
        Bundle options = new Bundle();
        long groupId = ActivityExtras.getGroupId(activity);
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        // devId takes precedence; otherwise the group's first device is used, or null when the
        // group is unknown or has no devices.
        DeviceBean device = devId != null ? TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                : group != null && group.getDeviceBeans() != null && !group.getDeviceBeans().isEmpty()
                ? group.getDeviceBeans().get(0) : null;
        // With no device, devInfo starts empty, so it may hold only the group fields or nothing at
        // all.
        Bundle devInfo = device == null ? new Bundle() : FallbackLaunchOptions.devInfo(device);
        // These are written after devInfo is built, so they override any same-named entries; for
        // an unknown group they are left out.
        if (group != null) {
            devInfo.putLong("groupId", groupId);
            devInfo.putString("name", group.getName());
        }
        options.putBundle("devInfo", devInfo);
        return options;
    }

    @Override
    public void onDestroy() {
    }
}
