/*
 * Singleton that turns device events into spoken prompts through TtsServiceImpl, which delegates
 * to PodsServiceExecutor. start registers this class's listener. Every device-list change picks an
 * "ej"-category device and restarts a polling loop on a main-thread handler that reads that
 * device's BLE signal strength. After three weak readings in a row it speaks a far-away warning.
 * Data-point updates from other devices that change exactly one point produce prompts for door,
 * contact and switch codes. Every prompt passes shouldRemind first, which needs an "ej" device and
 * a headset connection and also picks the prompt type.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.pods.tts.ITuyaTtsListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TtsOperateManager {
    private static final TtsOperateManager instance = new TtsOperateManager();
    /**
     * Overwritten by shouldRemind before each prompt, from the "ej" device's data point "1".
     */
    private TtsType ttsType = TtsType.LOWER_NORMAL;
    /**
     * Carries only the RSSI polling runnable, so removeCallbacksAndMessages(null) stops the loop.
     */
    private Handler handler;
    // 外区间+远离提醒次数
    private int outAreaCount = 0;
    // 内区间+靠近提醒次数
    private int inAreaCount = 0;

    private TtsOperateManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static TtsOperateManager getInstance() {
        return instance;
    }


    public void onResume() {
        start();
    }

    /**
     * Any running poll loop is cancelled here and starts again only on the next device-list event.
     */
    public void start() {
        ttsService.init();
        ttsService.addListener(ttsListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        // destroy already clears the executor's listener, so removeListener after it changes
        // nothing further.
        ttsService.destroy();
        ttsService.removeListener(ttsListener);
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Add, remove and bulk-update events all re-run the device choice and restart polling.
     */
    private ITuyaTtsListener ttsListener = new ITuyaTtsListener() {
        @Override
        public void onDpUpdate(String devId, String dps) {
            handleDpsUpdate(devId, dps);
        }

        @Override
        public void onDeviceAdded(String devId) {
            onDeviceListChanged();
        }

        @Override
        public void onDeviceRemoved(String devId) {
            onDeviceListChanged();
        }

        @Override
        public void onDevicesUpdated() {
            onDeviceListChanged();
        }
    };

    private TtsServiceImpl ttsService = new TtsServiceImpl();

    private void handleDpsUpdate(String devId, String dps) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        // Updates from the "ej" device itself never produce a prompt.
        if (TextUtils.equals(deviceBean.getDeviceCategory(), "ej")) {
            return;
        }
        LinkedHashMap<String, Object> dpMap = JSONObject.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });

        Map<String, SchemaBean> schemaMap = null;
        // Any failure along the product and schema chain leaves an empty map, so no data point
        // matches and nothing is spoken.
        try {
            schemaMap = deviceBean.getProductBean().getSchemaInfo().getSchemaMap();
        } catch (Exception ignore) {
        }
        if (schemaMap == null) {
            schemaMap = new HashMap<>();
        }

        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);

        String roomName = "";
        if (roomBean != null) {
            roomName = roomBean.getName();
        }
        StringBuilder tips = new StringBuilder();
        // An update that changes two or more points at once, such as {"1":true,"2":false}, is
        // logged and skipped.
        if (dpMap.values().size() > 1) {
            L.w("TuyaTtsOperateManager", "parseDpsUpdate() called with: devId = [" + deviceBean.getName() + "], dps = [" + dps + "]");
            // 同一时间数据点有变更就不播报了
            return;
        }
        for (Map.Entry<String, Object> eachEntry : dpMap.entrySet()) {
            L.d("TuyaTtsOperateManager", "parseDpsUpdate() called with: devId = [" + deviceBean.getName() + "], dps = [" + eachEntry.getKey() + "],value = " + eachEntry.getValue());
            if (schemaMap.containsKey(eachEntry.getKey())) {
                SchemaBean schemaBean = schemaMap.get(eachEntry.getKey());
                if (schemaBean == null) {
                    continue;
                }
                switch (schemaBean.getCode()) {
                    case "closed_opened":
                        // closed_opened is announced only when its value reads "opened";
                        // doorcontact_state only when its value parses as true; switch always
                        // produces either the on or the off text.
                        if (TextUtils.equals(String.valueOf(eachEntry.getValue()), "opened")) {
                            // Prompt is room name, then device name, two spaces, then the
                            // localized tip; roomName is empty when the device has no room.
                            tips.append(roomName).append(deviceBean.getName()).append("  ")
                                    .append(AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_closed_opened_tips));
                        }
                        break;

                    case "doorcontact_state":
                        if (toBoolean(eachEntry.getValue())) {
                            tips.append(roomName).append(deviceBean.getName()).append("  ")
                                    .append(AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_doorcontact_state_tips));
                        }
                        break;
                    case "switch":
                        if (toBoolean(eachEntry.getValue())) {
                            tips.append(roomName).append(deviceBean.getName()).append("  ")
                                    .append(AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_switch_on_tips));
                        } else {
                            tips.append(roomName).append(deviceBean.getName()).append("  ")
                                    .append(AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_switch_off_tips));
                        }
                        break;
                    default:
                }
            }
        }
        if (!TextUtils.isEmpty(tips) && shouldRemind()) {
            ttsService.speak(ttsType, tips.toString());
        }
    }

    private void stopMonitor() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears any earlier loop so only one runs. The first check comes 5000 ms later, and the
     * runnable then re-posts itself.
     */
    private void startRssiMonitor(String devId) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads signal strength only while the device is locally online over BLE and auto
                // remind (data point "2") is true. Otherwise both counters reset.
                if (TuyaHomeSdk.getBleManager().isBleLocalOnline(devId) && isAutoRemindEnabled()) {
                    TuyaHomeSdk.getBleManager().readBleRssi(devId, new BleRssiListener() {
                        @Override
                        public void onResult(boolean isSuccess, int rssi) {
                            if (!isSuccess) {
                                return;
                            }
                            // A reading of -70 or lower counts as weak and resets the near count.
                            // A stronger reading adds to the near count, but the far count is
                            // cleared only once two strong readings have been seen.
                            if (rssi <= -70) {
                                outAreaCount++;
                                inAreaCount = 0;
                            } else {
                                inAreaCount++;
                            }
                            L.d("TuyaTtsOperateManager", "onResult() called with: isSuccess = [" + isSuccess + "], rssi = [" + rssi + "] outAreaRemindTime= " + outAreaCount + ",inAreaRemindTime = " + inAreaCount);
                            if (inAreaCount >= 2) {
                                outAreaCount = 0;
                            }
                            // 连续远离3次+当前不靠近算远离。
                            if (outAreaCount == 3 && inAreaCount == 0 && shouldRemind()) {
                                // The spoken text is the same far-away string joined twice.
                                ttsService.speak(ttsType, AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_far_away_tips) + AppServices.getApplication().getString(PodsResources.StringIds.ty_ej_device_far_away_tips));
                            }
                        }
                    });
                } else {
                    inAreaCount = 0;
                    outAreaCount = 0;
                }
                // Uses the counter values at this point, which need not include the reading just
                // requested. A far count of 1 or 2 polls again after 3000 ms; otherwise after 5000
                // ms.
                if (outAreaCount > 0 && outAreaCount < 3) {
                    // 外区间+远离提醒次数大于0加快远离提醒
                    handler.postDelayed(this, 3000);
                } else {
                    // 否则按照正常频率提醒
                    handler.postDelayed(this, 5000);
                }
            }
        }, 5000);
    }

    /**
     * Returns false when no "ej" device exists. Otherwise it sets ttsType to PAUSE_RESUME when
     * data point "1" reads "interrupt", to LOWER_NORMAL when it holds anything else, and then
     * returns the headset check.
     */
    private boolean shouldRemind() {
        DeviceBean deviceBean = findOnlineDevice();
        if (deviceBean != null) {
            // 设定当前的提醒策略
            Map<String, Object> dps = deviceBean.getDps();
            if (dps != null) {
                ttsType = TextUtils.equals("interrupt", String.valueOf(dps.get("1"))) ? TtsType.PAUSE_RESUME : TtsType.LOWER_NORMAL;
            }
            // 判断当前是否连接 蓝牙耳机
            return isBluetoothConnected();
        }
        return false;
    }

    /**
     * Any headset profile state other than disconnected counts, including connecting and
     * disconnecting. An exception or a missing adapter gives false.
     */
    public boolean isBluetoothConnected() {
        boolean isBluetoothOn = false;
        try {
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) != BluetoothProfile.STATE_DISCONNECTED) {
                    isBluetoothOn = true;
                }
            }
        } catch (Exception ignore) {
        }
        return isBluetoothOn;
    }

    /**
     * Returns the first "ej" device, replaced by every later one that is online. With A offline, B
     * online and C online it returns C; with only A offline it returns A.
     */
    private DeviceBean findOnlineDevice() {
        List<DeviceRespBean> deviceRespBeans = TuyaHomeSdk.getDataInstance().getDevRespBeanList();
        if (deviceRespBeans == null) {
            return null;
        }
        DeviceBean onlineDevice = null;
        for (DeviceRespBean deviceRespBean : deviceRespBeans) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceRespBean.getDevId());
            if (deviceBean == null) {
                continue;
            }
            if (TextUtils.equals(deviceBean.getDeviceCategory(), "ej")) {
                if (onlineDevice == null || deviceBean.getIsOnline()) {
                    onlineDevice = deviceBean;
                }
            }
        }
        return onlineDevice;
    }

    /**
     * Restarting the loop delays the next reading by 5000 ms but keeps the current counters.
     */
    private void onDeviceListChanged() {
        DeviceBean deviceBean = findOnlineDevice();
        if (deviceBean != null) {
            startRssiMonitor(deviceBean.getDevId());
        } else {
            stopMonitor();
        }
    }

    private boolean isAutoRemindEnabled() {
        DeviceBean deviceBean = findOnlineDevice();
        if (deviceBean != null) {
            try {
                // True only when data point "2" reads "true" ignoring case. A missing dps map
                // throws and gives false.
                return Boolean.parseBoolean(String.valueOf(deviceBean.getDps().get("2")));
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private boolean toBoolean(Object o) {
        try {
            // A null value becomes "null" and parses as false.
            return Boolean.parseBoolean(String.valueOf(o));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
