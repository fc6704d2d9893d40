package com.tuya.stub.device;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.CloudState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a home security gateway (an alarm hub with a motion sensor) on this machine. It is
 * paired over Wi-Fi (EZ/AP) as WifiDeviceStandIn is (product "wifigw", the cloud catalogue's Wi-Fi
 * gateway); once activated it tells the cloud that it is
 * its home's security gateway (tuya.device.security.report, event "online"). It takes the app's
 * arm-mode messages on the device channel (protocol 701, IGNORE_DEVICE_QUERY with the mode) and
 * answers the sensors it leaves out of that mode (protocol 702, IGNORE_DEVICE: none). Armed
 * "away", its sensors trip once the mode's delay (the cloud's "modeSettings") has passed: the
 * Zigbee sensors joined to it that the mode's settings choose, or with none chosen its own motion
 * sensor; it reports a burglary alarm of each (event "BURGLARY", with the sensor's device id);
 * "disarmed" ends the home's open alarms (event "disarmed"). Time passes for it in run(), a tenth
 * of a second a call.
 */
public class SecurityGatewayStandIn implements AutoCloseable, Runnable {
    private static final Map<String, SecurityGatewayStandIn> PAIRED = new ConcurrentHashMap<>();
    private final WifiDeviceStandIn wifi;
    private String devId;
    /** Tenths of a second left before the motion sensor trips; -1 while not armed away. */
    private volatile int tripIn = -1;

    public SecurityGatewayStandIn(int port, String uuid, String name, String routerSsid, String routerPassword) throws Exception {
        wifi = new WifiDeviceStandIn(port, uuid, "wifigw", name, routerSsid, routerPassword);
        CloudStandIn.registerDeviceProtocol(701, r -> {
            SecurityGatewayStandIn gateway = PAIRED.get(r.postData.getString("devId"));
            if (gateway == null) {
                // no security gateway of this machine: the device keeps the message
                r.state.put("deviceCommands", r.state.nextId(), r.postData);
                return true;
            }
            gateway.onArmMode(r.state, r.postData.getJSONObject("data").getString("value"));
            return true;
        });
    }

    private void onArmMode(CloudState state, String mode) {
        JSONObject ignored = new JSONObject();
        ignored.put("devId", devId);
        ignored.put("type", "IGNORE_DEVICE");
        ignored.put("value", new JSONArray().toJSONString());
        state.channel.publish(devId, 702, new JSONObject().fluentPut("data", ignored));
        tripIn = -1;
        if ("disarmed".equals(mode)) {
            report("disarmed");
        } else if ("away".equals(mode)) {
            JSONObject dev = state.get("devices", devId);
            JSONObject setting = dev == null ? null : state.get("modeSettings", dev.getLongValue("homeId") + "/away");
            JSONObject delay = setting == null ? null : setting.getJSONObject("delay");
            tripIn = delay == null ? 0 : delay.getIntValue("time") * 10;
            if (tripIn == 0) {
                trip(state);
            }
        }
    }

    private void trip(CloudState state) {
        tripIn = -1;
        JSONObject gateway = state.get("devices", devId);
        JSONObject setting = gateway == null ? null : state.get("modeSettings", gateway.getLongValue("homeId") + "/away");
        JSONArray chosen = setting == null ? null : setting.getJSONArray("devices");
        boolean tripped = false;
        for (JSONObject sensor : state.where("devices", "parentId", devId)) {
            for (int i = 0; chosen != null && i < chosen.size(); i++) {
                if (sensor.getString("devId").equals(chosen.getJSONObject(i).getString("devId")) && chosen.getJSONObject(i).getBooleanValue("selected")) {
                    report("BURGLARY", sensor.getString("devId"));
                    tripped = true;
                }
            }
        }
        if (!tripped) {
            report("BURGLARY", devId);
        }
    }

    private void report(String event) {
        report(event, devId);
    }

    private void report(String event, String from) {
        JSONObject call = new JSONObject();
        call.put("a", "tuya.device.security.report");
        call.put("v", "1.0");
        call.put("postData", new JSONObject().fluentPut("devId", from).fluentPut("event", event));
        CloudStandIn.answer(call);
    }

    @Override
    public void run() {
        if (devId == null && wifi.activation != null) {
            devId = wifi.activation.getString("devId");
            PAIRED.put(devId, this);
            report("online");
        } else if (tripIn > 0 && --tripIn == 0) {
            trip(CloudStandIn.state());
        }
    }

    @Override
    public void close() {
        if (devId != null) {
            PAIRED.remove(devId);
        }
        wifi.close();
    }
}
