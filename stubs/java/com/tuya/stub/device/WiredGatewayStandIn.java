package com.tuya.stub.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CloudStandIn;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a wired (Ethernet) gateway on this machine: it announces itself on the local
 * network (a UDP datagram {gwId, ip, productKey, version, active} to the discovery port), listens
 * on its UDP port at its own loopback address (127.0.0.1 unless given; several gateways share the port,
 * each at its address) for the pairing frame {"token"}, and then activates itself at the cloud with the
 * token, its uuid and product (tuya.device.active); once active it no longer announces itself.
 */
public class WiredGatewayStandIn implements AutoCloseable {
    public final String uuid;
    private final String host;
    private final String productId;
    private final String name;
    private final DatagramSocket socket;
    private volatile boolean closed;
    /** Whether the cloud activated it. */
    private volatile boolean active;

    public WiredGatewayStandIn(int port, String uuid, String productId, String name) throws Exception {
        this("127.0.0.1", port, uuid, productId, name);
    }

    public WiredGatewayStandIn(String host, int port, String uuid, String productId, String name) throws Exception {
        this.host = host;
        this.uuid = uuid;
        this.productId = productId;
        this.name = name;
        socket = new DatagramSocket(port, InetAddress.getByName(host));
        Thread thread = new Thread(this::listen, "wired-gateway-" + uuid);
        thread.setDaemon(true);
        thread.start();
    }

    /** Announces the gateway once to the discovery port on this machine (while it is not active). */
    public void announce(int discoveryPort) throws Exception {
        if (active) {
            return;
        }
        JSONObject bean = new JSONObject();
        bean.put("gwId", uuid);
        bean.put("ip", host);
        bean.put("productKey", productId);
        bean.put("version", "3.3");
        bean.put("active", false);
        byte[] data = bean.toJSONString().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket out = new DatagramSocket()) {
            out.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), discoveryPort));
        }
    }

    private void listen() {
        byte[] buffer = new byte[2048];
        while (!closed) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                JSONObject frame = JSON.parseObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                JSONObject post = new JSONObject();
                post.put("token", frame.getString("token"));
                post.put("uuid", uuid);
                post.put("productId", productId);
                post.put("name", name);
                JSONObject call = new JSONObject();
                call.put("a", "tuya.device.active");
                call.put("v", "1.0");
                call.put("postData", post);
                active = CloudStandIn.answer(call).getBooleanValue("success");
                return;
            } catch (Exception e) {
                if (closed) {
                    return;
                }
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        socket.close();
    }
}
