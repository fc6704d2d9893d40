package com.tuya.stub.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;

/**
 * Stand-in for a camera paired by QR code: it reads the code the app shows ({"s": ssid,
 * "p": password, "t": token}; no network for a camera with its own), joins when the network is
 * the router it is told about (or none is given), and activates itself at the cloud with the
 * token, its uuid and product (tuya.device.active).
 */
public class QrCameraStandIn {
    public final String uuid;
    private final String productId;
    private final String name;
    private final String routerSsid;
    private final String routerPassword;

    public QrCameraStandIn(String uuid, String productId, String name, String routerSsid, String routerPassword) {
        this.uuid = uuid;
        this.productId = productId;
        this.name = name;
        this.routerSsid = routerSsid;
        this.routerPassword = routerPassword;
    }

    /** Reads the code; true when the camera joined and the cloud accepted its activation. */
    public boolean scan(String content) {
        JSONObject code = JSON.parseObject(content);
        String ssid = code.getString("s");
        if (ssid != null && !(ssid.equals(routerSsid) && routerPassword.equals(code.getString("p")))) {
            return false;
        }
        JSONObject post = new JSONObject();
        post.put("token", code.getString("t"));
        post.put("uuid", uuid);
        post.put("productId", productId);
        post.put("name", name);
        JSONObject call = new JSONObject();
        call.put("a", "tuya.device.active");
        call.put("v", "1.0");
        call.put("postData", post);
        return CloudStandIn.answer(call).getBooleanValue("success");
    }
}
