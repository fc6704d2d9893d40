/*
 * Static helpers that connect device and group panels to the home SDK's data cache and to services
 * found through the service registry. When a lookup finds no service, the helpers return 0 or do
 * nothing rather than throw. UI-facing calls are posted to the activity's UI thread or to React's
 * UI queue thread. A group can be turned into a DeviceBean so that code written for single devices
 * can show it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.bean.PanelParams;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.rnplugin.tyrctstandardgroupmanager.TYRCTStandardGroupManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.Map;

public class FamilyPanelUtils {

    /**
     * 转换群组实体
     */
    public static DeviceBean groupBeanToDeviceBean(GroupBean mGroup) {
        // The group's product must be in the local cache, because productBean is dereferenced
        // below to read the panel config.
        ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(mGroup.getProductId());
        DeviceBean deviceBean = new DeviceBean();
        // The numeric group id becomes the string device id, so group 1234 gives "1234".
        deviceBean.setDevId(mGroup.getId() + "");
        deviceBean.setDps(mGroup.getDps());
        deviceBean.setIsShare(mGroup.isShare());
        deviceBean.setLocalKey(mGroup.getLocalKey());
        deviceBean.setProductId(mGroup.getProductId());
        deviceBean.setTime(mGroup.getTime());
        deviceBean.setPv(mGroup.getPv());
        deviceBean.setProductBean(productBean);
        // A converted group is always marked as online.
        deviceBean.setIsOnline(true);
        deviceBean.setName(mGroup.getName());
        deviceBean.setIconUrl(mGroup.getIconUrl());
        deviceBean.setPanelConfig(productBean.getPanelConfig());
        deviceBean.setDpCodes(mGroup.getDpCodes());
        return deviceBean;
    }

    /**
     * Get current family ID.
     * 获取当前所在家庭ID
     */
    public static long getCurrentFamilyId(Activity activity) {
        AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());

        // Returns 0 when the family service is not registered.
        if (familyService != null) {
            return familyService.b();
        }
        return 0;
    }

    /**
     * Looks up a room by its name through the family service, and returns 0 when the service is
     * missing or no room has that name.
     */
    public static long getRoomId(String roomName) {
        AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            RoomBean roomBean = familyService.getRoomByName(roomName);
            if (roomBean != null) {
                return roomBean.getRoomId();
            }
        }
        return 0;
    }

    //刷新首页
    public static void refreshHomepage(ReactApplicationContext reactContext) {
        final AbsHomepageService homepageService = (AbsHomepageService) ServiceManager.getInstance().getService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            // The homepage is told about the change on React's UI queue thread, not on the calling
            // thread.
            reactContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    homepageService.notifyRoomsChanged();
                }
            });
        }
    }

    //开启面板
    public static void openPanel(final Activity activity, final DeviceBean deviceBean) {
        final AbsPanelCallerService panelCallerService = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
        // Returns silently when any of the three is null, so the caller gets no sign that no panel
        // opened.
        if (deviceBean == null || activity == null || panelCallerService == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panelCallerService.goPanel(activity, deviceBean);
            }
        });

    }

    public static void fillPanelParams(Activity activity, ApiParams apiParams, String deviceId) {
        PanelParams.Builder builder = new PanelParams.Builder();
        builder.devId(deviceId);
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // The pid is set only when the device is in the local cache, so otherwise the params carry
        // just the devId and uiId.
        if (device != null) {
            builder.pid(device.getProductId());
        }
        builder.uiId(ActivityExtras.e(activity));
        apiParams.setPanelParams(builder.build());
    }

    //dp状态回调
    public static void sendDpCodeChange(ReactContext reactContext, Map<String, Object> data) {
        // Drops the event when the context is gone or its Catalyst instance is not active, because
        // the native module cannot be reached then.
        if (reactContext == null)
            return;
        if (!reactContext.hasActiveCatalystInstance())
            return;
        reactContext.getNativeModule(TYRCTStandardGroupManager.class).onDpCodeChange(MapConverter.a((Object) data));
    }

    public static void gotoPanelMore(Activity mActivity, boolean shared, int type, String devId, String groupName, long groupId){
        // Only non-shared targets get the more page, and for shared ones the call does nothing.
        if (!shared) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "gotoPanelMore");
            bundle.putInt("extra_panel_more_type", type);
            bundle.putString("extra_panel_dev_id", devId);
            bundle.putLong("extra_panel_group_id", groupId);
            bundle.putString("extra_panel_name", groupName);
            // Sends the type, ids and name as bundle extras through the scheme router to the
            // panelAction target, with action gotoPanelMore.
            SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(mActivity, "panelAction", bundle));
        }
    }

}
