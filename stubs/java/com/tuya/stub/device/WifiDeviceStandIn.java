package com.tuya.stub.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for an unpaired Wi-Fi device (EZ or AP mode) on this machine: it listens on a UDP port
 * (127.0.0.1) for the pairing frame {ssid, passwd, token} the app sends, joins when the ssid and
 * password are those of the router it is told about, and activates itself at the cloud
 * (tuya.device.active at the tuya.cloud.url setting) with the token, its uuid and product, and
 * its ip, mac, firmware version and time zone.
 * A frame for another network or with a wrong password is ignored, as a device would fail to join.
 * Once joined, when the LAN service's discovery port is set (tuya.lan.discovery.port), it is on the
 * local network too: a LanDeviceStandIn of its own (127.0.0.N, port tuya.lan.port) that announces it
 * each second and takes control frames as the device, which reports its points to the cloud.
 */
public class WifiDeviceStandIn implements AutoCloseable {
    public final String uuid;
    public final String productId;
    public final String name;
    private final String routerSsid;
    private final String routerPassword;
    private final DatagramSocket socket;
    private volatile boolean closed;
    private static final AtomicInteger LAN_HOSTS = new AtomicInteger();
    private volatile LanDeviceStandIn lan;
    /** The cloud's answer to the activation ({devId, localKey}), once joined. */
    public volatile JSONObject activation;

    public WifiDeviceStandIn(int port, String uuid, String productId, String name,
                             String routerSsid, String routerPassword) throws Exception {
        this.uuid = uuid;
        this.productId = productId;
        this.name = name;
        this.routerSsid = routerSsid;
        this.routerPassword = routerPassword;
        // Bound to the loopback address, so only senders on this machine reach it, while a device
        // waiting to pair hears its whole network.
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
        String discovery = System.getProperty("tuya.lan.discovery.port");
        if (activation != null && discovery != null) {
            try {
                joinLan(Integer.parseInt(discovery));
            } catch (Exception e) {
                // closed
            }
        }
    }

    private void joinLan(int discovery) throws Exception {
        final String devId = activation.getString("devId");
        lan = new LanDeviceStandIn(devId, activation.getString("localKey"), "3.3") {
            @Override
            protected synchronized JSONObject take(JSONObject sent) {
                if (!sent.isEmpty()) {
                    System.out.println("LAN: " + name + " takes " + sent);
                    try {
                        CloudStandIn.state().publishDps(devId, sent);
                    } catch (Exception e) {
                        // an offline device takes nothing
                    }
                }
                return (JSONObject) CloudStandIn.state().get("devices", devId).getJSONObject("dps").clone();
            }
        };
        int port = Integer.getInteger("tuya.lan.port", 0);
        int bound = lan.start("127.0.0." + LAN_HOSTS.incrementAndGet(), port);
        if (port == 0) {
            System.setProperty("tuya.lan.port", String.valueOf(bound));
        }
        while (!closed) {
            lan.announce(discovery);
            Thread.sleep(1000);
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
        if (lan != null) {
            try {
                lan.stop();
            } catch (Exception e) {
                // already closed
            }
        }
    }
}
