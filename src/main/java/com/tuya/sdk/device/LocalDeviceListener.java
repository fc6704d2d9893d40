/*
 * Connects the LAN hardware service to the SDK: start registers one instance as both its status
 * and data-point listener before the service starts. Online changes and point reports are posted
 * to the main thread, where the device cache is updated or a report is dispatched; key and
 * protocol-version queries are answered at once from the cache.
 */
package com.tuya.sdk.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.DeviceEventDispatcher;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.hardware.ILocalDpMessageRespListener;
import com.tuya.smart.interior.hardware.ILocalOnlineStatusListener;
import com.tuya.smart.interior.hardware.ITuyaHardware;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The devices' side of the LAN service: a device heard on the local network is marked locally
 * online with its address (so DeviceControlModel sends to it there first), and the points a LAN
 * device reports reach the device listeners as a report from the device channel does.
 */
public final class LocalDeviceListener implements ILocalOnlineStatusListener, ILocalDpMessageRespListener {
    /**
     * The one shared instance; it also marks that start has run, and is guarded by the
     * synchronized start.
     */
    private static LocalDeviceListener started;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the LAN service once, with this listener. */
    public static synchronized void start(Context context) {
        if (started == null) {
            started = new LocalDeviceListener();
            // A hardware plugin must already be registered, since PluginManager.service returns
            // null for an interface nobody registered.
            ITuyaHardware lan = PluginManager.service(ITuyaHardwarePlugin.class).getHardwareInstance();
            lan.setDevLocalOnlineStatusListener(started);
            lan.setDevDpMessageListener(started);
            lan.startService(context);
        }
    }

    @Override
    public void onDevUpdate(final HgwBean hgwBean, final boolean onLine) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // A device that went offline loses its LAN bean, so getLpv then answers null for
                // it.
                DeviceBean dev = DeviceCacheManager.getInstance().getDev(hgwBean.getGwId());
                if (dev != null) {
                    dev.setHgwBean(onLine ? hgwBean : null);
                    dev.setIsLocalOnline(onLine);
                }
            }
        });
    }

    @Override
    public String getLpv(String devId) {
        DeviceBean dev = DeviceCacheManager.getInstance().getDev(devId);
        // The protocol version comes from the LAN bean, so it is null until the device has been
        // heard locally.
        return dev == null || dev.getHgwBean() == null ? null : dev.getHgwBean().getVersion();
    }

    @Override
    public String getLocalKey(String devId) {
        DeviceBean dev = DeviceCacheManager.getInstance().getDev(devId);
        return dev == null ? null : dev.getLocalKey();
    }

    @Override
    public boolean isDataUpdated(String devId, int function, int value) {
        // Both overloads answer true for any device, function and value.
        return true;
    }

    @Override
    public boolean isDataUpdated(String devId, int function) {
        return true;
    }

    @Override
    public void onLocalDpReceivedSuccess(final String devId, final String dps, long t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Built in the shape of a channel report, e.g. devId "lamp1" with dps
                // "{\"1\":true}" gives {"devId":"lamp1","dps":{"1":true}}.
                JSONObject report = new JSONObject();
                report.put("devId", devId);
                report.put("dps", JSON.parseObject(dps));
                TuyaHomeSdk.getDeviceEventDispatcher().onDeviceMessage(devId, DeviceEventDispatcher.PROTOCOL_DP_REPORT, report);
            }
        });
    }

    @Override
    public void onLocalDpSubDeviceReceivedSuccess(String devId, String cid, int ctype, String dps, long t) {
        // cid is the sub-device's node id behind the gateway
        DeviceBean sub = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(devId, cid);
        // If no sub-device with this node id is known under the gateway, the report goes out under
        // the cid itself.
        onLocalDpReceivedSuccess(sub == null ? cid : sub.getDevId(), dps, t);
    }

    /**
     * Zigbee group reports, LAN errors and other LAN data are received but ignored.
     */
    @Override
    public void onLocalDpZigbeeGroupReceivedSuccess(String devId, String mbid, String dps) {
    }

    @Override
    public void onLocalDpReceivedError(String devId, String code, String error) {
    }

    @Override
    public void onLocalDataReceived(String devId, int type, JSONObject data) {
    }
}
