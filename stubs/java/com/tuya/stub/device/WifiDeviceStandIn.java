package com.tuya.stub.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for an unpaired Wi-Fi device (EZ or AP mode) on this machine: it listens on a UDP port
 * (127.0.0.1) for the pairing frame {ssid, passwd, token} the app sends, joins when the ssid and
 * password are those of the router it is told about, and activates itself at the cloud
 * (tuya.device.active at the tuya.cloud.url setting) with the token, its uuid and product, and
 * its ip, mac, firmware version and time zone.
 * A frame for another network or with a wrong password is ignored, as a device would fail to join.
 */
public class WifiDeviceStandIn implements AutoCloseable {
    public final String uuid;
    public final String productId;
    public final String name;
    private final String routerSsid;
    private final String routerPassword;
    private final DatagramSocket socket;
    private volatile boolean closed;
    /** The cloud's answer to the activation ({devId, localKey}), once joined. */
    public volatile JSONObject activation;

    public WifiDeviceStandIn(int port, String uuid, String productId, String name,
                             String routerSsid, String routerPassword) throws Exception {
        this.uuid = uuid;
        this.productId = productId;
        this.name = name;
        this.routerSsid = routerSsid;
        this.routerPassword = routerPassword;
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::listen, "wifi-device-" + uuid);
        thread.setDaemon(true);
        thread.start();
    }

    private void listen() {
        byte[] buffer = new byte[2048];
        while (!closed && activation == null) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                JSONObject frame = JSON.parseObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                if (routerSsid.equals(frame.getString("ssid")) && routerPassword.equals(frame.getString("passwd"))) {
                    activation = activate(frame.getString("token"));
                }
            } catch (Exception e) {
                if (closed) {
                    return;
                }
            }
        }
    }

    private JSONObject activate(String token) throws Exception {
        JSONObject post = new JSONObject();
        post.put("token", token);
        post.put("uuid", uuid);
        post.put("productId", productId);
        post.put("name", name);
        // what the device tells of itself: its address on the network, its mac, firmware and clock's zone
        post.put("ip", socket.getLocalAddress().getHostAddress());
        post.put("mac", String.format("10:d5:61:%02x:%02x:%02x", uuid.hashCode() >> 16 & 0xFF, uuid.hashCode() >> 8 & 0xFF, uuid.hashCode() & 0xFF));
        post.put("verSw", "1.0.0");
        post.put("timezoneId", java.util.TimeZone.getDefault().getID());
        JSONObject call = new JSONObject();
        call.put("a", "tuya.device.active");
        call.put("v", "1.0");
        call.put("postData", post);
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("tuya.cloud.url")).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(call.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.getBooleanValue("success") ? answer.getJSONObject("result") : null;
        }
    }

    @Override
    public void close() {
        closed = true;
        socket.close();
    }
}
