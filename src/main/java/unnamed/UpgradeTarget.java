/*
 * Describes what an upgrade applies to, either a single device or a group, and is built through
 * Builder. The target type is looked up once from the SDK's cached data and then stored.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class UpgradeTarget {
    private String devId;
    private boolean forced;
    private long groupId;
    private boolean enabled;
    /**
     * Null until getType first runs; after that the stored value is returned even if the device or
     * group data changes.
     */
    private Integer cachedType;

    private UpgradeTarget(String devId, long groupId, boolean enabled, boolean forced) {
        this.devId = devId;
        this.groupId = groupId;
        this.enabled = enabled;
        this.forced = forced;
    }

    public int getType() {
        if (cachedType == null) {
            cachedType = 0;
            // A positive group id selects the group path. A group gives 2 only when it exists, has
            // a non-empty meshId and has type 1, and 3 otherwise.
            if (groupId > 0) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                cachedType = groupBean != null && !TextUtils.isEmpty(groupBean.getMeshId())
                        && groupBean.getType() == 1 ? 2 : 3;
            } else {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                // A device gives 1 only when it exists and is BLE mesh; a missing device gives 4.
                cachedType = null != deviceBean && deviceBean.isBleMesh() ? 1 : 4;
            }
        }
        return cachedType;
    }

    public String getDevId() {
        return devId;
    }


    public static class Builder {
        String devId;
        boolean forced;
        /**
         * The default of -1 makes getType take the device path unless setGroupId is given a
         * positive value.
         */
        long groupId = -1;

        boolean enabled;

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setEnabled(boolean isEnabled) {
            enabled = isEnabled;
            return this;
        }

        public UpgradeTarget build() {
            return new UpgradeTarget(devId, groupId, enabled, forced);
        }
    }
}
