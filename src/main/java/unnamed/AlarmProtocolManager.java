/*
 * Routes alarm protocol messages to registered listeners. dispatchMqttMessage reads data.type from
 * a JSON message, maps it to a ProtocolType, parses the whole message again into the result bean
 * for that type, and calls the matching method on each protocol listener. notifyGatewayData
 * instead hands a gateway list to each gateway listener. The two listener sets are separate
 * TuyaConcurrentSet instances, filled and emptied through the add and remove methods, and one
 * shared instance is reached through getInstance. Listeners run on whichever thread calls
 * dispatchMqttMessage or notifyGatewayData.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.optimus.security.base.api.bean.armed.AlarmResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.CountDownResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeOnlineResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.NormalResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.PreModeResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.ProtocolType;
import com.tuya.smart.optimus.security.base.api.bean.armed.RealModeResult;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener;
import com.tuya.smart.optimus.security.base.sdk.utils.TuyaConcurrentSet;

public class AlarmProtocolManager {

    private boolean isInited;

    /**
     * Public, so callers can also build their own instances, whose listener sets are separate from
     * those of the shared one.
     */
    public AlarmProtocolManager() {
        isInited = false;
        protocolListeners = new TuyaConcurrentSet<>();
        gatewayListeners = new TuyaConcurrentSet<>();
    }

    /**
     * The JVM initialises the holder class on first use, so the shared instance is created lazily
     * and only once, without explicit locking.
     */
    public static AlarmProtocolManager getInstance() {
        return SingletonHolder.instance;
    }

    private TuyaConcurrentSet<ITuyaProtocolListener> protocolListeners;
    private TuyaConcurrentSet<ITuyaGatewayListener> gatewayListeners;

    public void addProtocolListener(ITuyaProtocolListener listener) {
        protocolListeners.add(listener);
    }

    public void removeProtocolListener(ITuyaProtocolListener listener) {
        protocolListeners.remove(listener);
    }

    public void addGatewayListener(ITuyaGatewayListener listener) {
        gatewayListeners.add(listener);
    }

    public void removeGatewayListener(ITuyaGatewayListener listener) {
        gatewayListeners.remove(listener);
    }


    /**
     * The message must contain a data object with a string type; if data is absent, getJSONObject
     * returns null and the call throws. For example, a message whose data.type maps to MODE_SWITCH
     * is parsed as a RealModeResult and passed to onModeSwitch of each protocol listener.
     */
    public void dispatchMqttMessage(String message) {
        L.e("yxxs", "dealMQTT52Info data is : " + message);
        JSONObject jsonObject = JSONObject.parseObject(message);
        String type = jsonObject.getJSONObject("data").getString("type");
        switch (ProtocolType.valueOfType(type)) {
            case NEW_ALARM:
                // Result beans are parsed from the full message, not from the data object alone,
                // so their fields must match the top-level message layout.
                AlarmResult alarmResult = JSON.parseObject(message, AlarmResult.class);
                notifyNewAlarm(alarmResult);
                break;

            case ALARM_UPDATE:
                // ALARM_UPDATE, ADD_GATEWAY_DEVICE and TAMPER_ALARM carry no payload; listeners
                // are only told that the event happened.
                notifyAlarmUpdate();
                break;

            case ALARM_STATE_NOTICE:
                AlarmResult alarmResult2 = JSON.parseObject(message, AlarmResult.class);
                notifyAlarmState(alarmResult2);
                break;
            case ALARM_VOICE_NOTICE:
                AlarmResult alarmResult3 = JSON.parseObject(message, AlarmResult.class);
                notifyAlarmVoice(alarmResult3);
                break;
            case ALARM_COUNTDOWN_NOTICE:
                CountDownResult countDownResult = JSON.parseObject(message, CountDownResult.class);
                notifyCountDown(countDownResult);
                break;

            case HOME_ONLINE_NOTICE:
                HomeOnlineResult onlineResult = JSON.parseObject(message, HomeOnlineResult.class);
                notifyHomeOnline(onlineResult);
                break;

            case ADD_GATEWAY_DEVICE:
                notifyAddGatewayDevice();
                break;

            case BYPASS_NOTICE:
                NormalResult bypassResult = JSON.parseObject(message, NormalResult.class);
                notifyBypass(bypassResult);
                break;

            case TAMPER_ALARM:
                notifyTamperAlarm();
                break;

            case PRE_MODE_SWITCH:
                PreModeResult preModeResult = JSON.parseObject(message, PreModeResult.class);
                notifyPreModeSwitch(preModeResult);
                break;

            case MODE_SWITCH:
                RealModeResult realModeResult = JSON.parseObject(message, RealModeResult.class);
                notifyModeSwitch(realModeResult);
                break;

            // Types that map to any other ProtocolType value are dropped without notice.
            default:
                break;
        }

    }

    /**
     * Called from outside the MQTT path; in this class gateway listeners only receive gateway
     * data, and protocol listeners only receive protocol events.
     */
    public void notifyGatewayData(JSONArray gatewayList) {
        for (ITuyaGatewayListener l : gatewayListeners.toList()) {
            l.onGatewayData(gatewayList);
        }
    }

    private void notifyPreModeSwitch(PreModeResult preModeResult) {
        // Each notify method walks the list from toList() rather than the set itself, and calls
        // listeners in that list's order.
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onPreModeSwitch(preModeResult);
        }
    }

    private void notifyModeSwitch(RealModeResult realModeResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onModeSwitch(realModeResult);
        }
    }

    private void notifyTamperAlarm() {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onTamperAlarm();
        }
    }

    private void notifyNewAlarm(AlarmResult alarmResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onNewAlarm(alarmResult);
        }
    }

    private void notifyAlarmUpdate() {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onAlarmUpdate();
        }
    }

    private void notifyAlarmState(AlarmResult alarmResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onAlarmState(alarmResult);
        }
    }

    private void notifyAlarmVoice(AlarmResult alarmResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onAlarmVoice(alarmResult);
        }
    }

    private void notifyCountDown(CountDownResult countDownResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onCountDown(countDownResult);
        }
    }

    private void notifyHomeOnline(HomeOnlineResult homeOnlineResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onHomeOnline(homeOnlineResult);
        }
    }

    private void notifyAddGatewayDevice() {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onAddGatewayDevice();
        }
    }

    private void notifyBypass(NormalResult normalResult) {
        for (ITuyaProtocolListener l : protocolListeners.toList()) {
            l.onBypass(normalResult);
        }
    }


    /**
     * Holds the shared instance; this nested class is loaded only when getInstance first reads it.
     */
    static class SingletonHolder {
        private static AlarmProtocolManager instance = new AlarmProtocolManager();
    }

}
