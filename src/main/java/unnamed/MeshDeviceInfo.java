/*
 * Describes a panel target, either a device or a group, and is built through its Builder. On first
 * request it sorts the target into one of four mesh types and caches the answer. A positive group
 * id makes the target a group; otherwise the device id is looked up in the home data cache.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class MeshDeviceInfo {
    private String devId;

    private long groupId;

    private Integer cachedMeshType;

    private boolean forceRefresh;

    private boolean enableCache;

    public static class Builder {
        String devId;
        /**
         * Defaults to -1, and any id at or below 0 makes the target count as a device.
         */
        long groupId = -1;
        boolean forceRefresh;
        boolean enableCache;

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setGroupId(long groupId){
            this.groupId = groupId;
            return this;
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public MeshDeviceInfo build() {
            return new MeshDeviceInfo(this.devId, this.groupId, this.forceRefresh, this.enableCache);
        }
    }

    private MeshDeviceInfo(String devId, long groupId, boolean forceRefresh, boolean enableCache) {
        this.devId = devId;
        this.groupId = groupId;
        this.forceRefresh = forceRefresh;
        this.enableCache = enableCache;
    }

    // 1: BLE mesh device, 2: BLE mesh group, 3: other group, 4: other device
    public int getMeshType() {
        // The type is computed on the first call and cached, and later calls return it without
        // reading the home data again.
        if (cachedMeshType  == null) {
            // Holds a placeholder value until a branch below assigns a type from 1 to 4.
            cachedMeshType = 0;
            if (groupId > 0) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                // A group is BLE mesh only when it is cached, has a non-empty mesh id and has type
                // 1. For example, group 5 with a mesh id and type 1 gives 2, while an uncached
                // group gives 3.
                if (groupBean != null && !TextUtils.isEmpty(groupBean.getMeshId()) && groupBean.getType() == 1) {
                    cachedMeshType = 2;
                } else {
                    cachedMeshType = 3;
                }
            } else {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

                // A device missing from the cache falls to 4, the same as a non-mesh device.
                if (deviceBean != null && deviceBean.isBleMesh()) {
                    cachedMeshType = 1;
                } else {
                    cachedMeshType = 4;
                }
            }
        }
        return cachedMeshType;
    }

    public String getDevId() {
        return devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
