/*
 * Receives MQTT retain-channel messages and push alarms from TuyaHomeSdk and forwards the relevant
 * ones to AlarmProtocolManager for the registered listeners. Registering a gateway listener
 * subscribes this singleton to MQTT, and registering a protocol listener subscribes it to push
 * alarms. The unregister methods only remove the listener from AlarmProtocolManager, so this
 * object stays subscribed to the SDK. MQTT data is forwarded only for devices cached for the
 * current homeId.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.push.bean.PushAlarmBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener;
import com.tuya.smart.sdk.api.ITuyaGetBeanCallback;

import java.util.List;
import java.util.Map;

/**
 * 安防告警和网关状态的监听
 */
public class SecurityAlarmListener implements ITuyaMqttRetainChannelListener, ITuyaGetBeanCallback<PushAlarmBean> {

    /**
     * Key for IgnoreDeviceCache lookups; set by SecurityGatewayApi.getInstance.
     */
    private Long homeId = 0L;

    private SecurityAlarmListener() {
    }

    public static SecurityAlarmListener getInstance() {
        return InstanceHolder.instance;
    }

    public void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    /**
     * 日常的网关mqtt监听
     */
    public void registerGatewayListener(ITuyaGatewayListener listener) {
        AlarmProtocolManager.getInstance().addGatewayListener(listener);
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(this);
    }

    /**
     * 注册告警处理的有关监听
     */
    public void registerProtocolListener(ITuyaProtocolListener listener) {
        TuyaHomeSdk.getPushInstance().registerPushAlarmListener(this);
        AlarmProtocolManager.getInstance().addProtocolListener(listener);
    }

    public void unregisterProtocolListener(ITuyaProtocolListener listener) {
        AlarmProtocolManager.getInstance().removeProtocolListener(listener);
    }

    public void unregisterGatewayListener(ITuyaGatewayListener listener) {
        AlarmProtocolManager.getInstance().removeGatewayListener(listener);
    }

    @Override
    public void onMessageReceived(MqttMessageBean bean) {
        // Messages with any other protocol number are ignored.
        if (bean.getProtocol() == 702) {
            handleIgnoreDevice(bean.getData());
        }
    }

    /**
     * 收到告警推送
     */
    @Override
    public void onResult(PushAlarmBean result) {
        onPushAlarm(result);
    }

    public void onPushAlarm(PushAlarmBean bean) {
        // A null bean, or a bean without datas, is dropped silently; only the datas map is
        // re-serialized to JSON for dispatch.
        Map<String, Object> datas = bean != null ? bean.getDatas() : null;
        if (datas != null) {
            Object bizType = datas.get("bizType");
            //只转发安防告警
            if ("securityAlertMsg".equals(bizType)) {
                AlarmProtocolManager.getInstance().dispatchMqttMessage(JSON.toJSONString(datas));
            }
        }
    }

    /**
     * 处理忽略的某设备状态的消息
     */
    private void handleIgnoreDevice(JSONObject object) {
        // Expects a nested data object with devId, type and value. Example: if the cache for
        // homeId holds ["d1"] and a message has devId "d1", type IGNORE_DEVICE and value set to a
        // JSON array string, that array is parsed and passed on. An empty or missing cache drops
        // every message. When the cache is non-empty and the nested data is missing, the devId
        // read throws NullPointerException.
        JSONObject jsonObject = object.getJSONObject("data");
        List<String> list = IgnoreDeviceCache.getInstance().getDeviceIds(homeId);
        if (list != null && list.size() > 0) {
            if (list.contains(jsonObject.getString("devId"))) {
                if ("IGNORE_DEVICE".equals(jsonObject.getString("type"))) {
                    AlarmProtocolManager.getInstance().notifyGatewayData(JSONObject.parseArray(jsonObject.getString("value")));
                }
            }
        }
    }

    static class InstanceHolder {
        private static SecurityAlarmListener instance = new SecurityAlarmListener();
    }

}
