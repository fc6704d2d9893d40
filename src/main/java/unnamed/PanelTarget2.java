/*
 * Describes what a panel opens, either one device or a group, plus the unsupported and taste
 * flags; instances are made through Builder. getType classifies the target once from the home
 * SDK's cached data and keeps the result. PanelActionFactory picks the action class from that
 * number.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * 产品类型:分组，mesh分组，单个设备
 */
public class PanelTarget2 {
    private String devId;
    /**
     * Any value above 0 makes this a group target; the builder's default of -1, or 0, means a
     * single device.
     */
    private long groupId;
    private boolean unsupported;
    private boolean taste;
    /**
     * Null until the first getType call; after that the cached value is returned, even if the SDK
     * data changes.
     */
    private Integer cachedType;

    private PanelTarget2(String devId, long groupId, boolean unsupported, boolean taste){
        this.devId = devId;
        this.groupId = groupId;
        this.unsupported = unsupported;
        this.taste = taste;
    }

    public int getType(){
        if(cachedType == null){
            cachedType = 0;
            // Group: 2 when the cached group has a mesh id and type 1; otherwise 3, which includes
            // a group missing from the cache.
            if(groupId > 0){
                GroupBean bean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if(bean != null && !TextUtils.isEmpty(bean.getMeshId()) && bean.getType() == 1){
                    cachedType = 2;
                }else{
                    cachedType = 3;
                }
            }else{
                DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                // Device: 1 for a BLE mesh device; 4 for any other device, or for one that is not
                // in the cache.
                if(bean != null && bean.isBleMesh()){
                    cachedType = 1;
                }else{
                    cachedType = 4;
                }
            }
        }
        return cachedType;
    }

    public String getDevId() {
        return devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public boolean isUnsupported(){
        return unsupported;
    }

    public boolean isTaste() {
        return taste;
    }

    public static class Builder {
        String devId;
        /**
         * -1 keeps the built target a single device unless setGroupId is called with a positive
         * id.
         */
        long groupId = -1;
        boolean unsupported;
        boolean taste;

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setUnsupported(boolean unsupported) {
            this.unsupported = unsupported;
            return this;
        }

        public Builder setTaste(boolean taste) {
            this.taste = taste;
            return this;
        }

        public PanelTarget2 build() {
            return new PanelTarget2(devId, groupId, unsupported, taste);
        }
    }
}
