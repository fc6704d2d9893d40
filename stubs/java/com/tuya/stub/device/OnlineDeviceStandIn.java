package com.tuya.stub.device;

import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;

/**
 * Stand-in for a device that is online by itself but bound to no home: an NB-IoT or GPRS device
 * on the cellular network, a device whose QR code gives its uuid, or a Zigbee sub-device waiting
 * for a gateway's window. Powered on, it registers at the cloud (table "unboundDevices"): an NB-IoT
 * device under its hid, with the code printed on it known to the cloud (table "qrcodes": bind by
 * that hid); a GPRS device under its device id, which its code gives; a QR-code device with the
 * code giving its uuid; a Zigbee one marked for a gateway. The cloud binds it when the app asks.
 */
public class OnlineDeviceStandIn implements AutoCloseable {
    public enum Kind { NB, GPRS, QR, ZIGBEE }

    public final String uuid;
    /** What the device's printed code reads. */
    public final String code;

    public OnlineDeviceStandIn(Kind kind, String uuid, String productId, String name) {
        this.uuid = uuid;
        JSONObject dev = new JSONObject();
        dev.put("uuid", uuid);
        dev.put("productId", productId);
        dev.put("name", name);
        JSONObject action = new JSONObject();
        JSONObject data = new JSONObject();
        if (kind == Kind.NB) {
            dev.put("hid", "hid-" + uuid);
            code = "nb://hid-" + uuid;
            data.put("id", "hid-" + uuid);
            action.put("actionName", "device_net_conn_bind_nb");
        } else if (kind == Kind.QR) {
            code = "qr://" + uuid;
            data.put("uuid", uuid);
            action.put("actionName", "device_net_conn_multi_ver");
        } else {
            code = kind == Kind.GPRS ? "gprs-" + uuid : null;
            dev.put(kind == Kind.GPRS ? "devId" : "zigbee", kind == Kind.GPRS ? code : (Object) true);
        }
        if (action.containsKey("actionName")) {
            action.put("actionData", data);
            CloudStandIn.state().put("qrcodes", code, action);
        }
        CloudStandIn.state().put("unboundDevices", uuid, dev);
    }

    /** Powered off: no longer waiting to be bound. */
    @Override
    public void close() {
        CloudStandIn.state().remove("unboundDevices", uuid);
    }
}
