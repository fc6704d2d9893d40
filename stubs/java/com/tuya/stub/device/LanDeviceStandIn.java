package com.tuya.stub.device;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for a Wi-Fi device controlled over the local network: listens on a TCP port of this
 * machine for the frames the LAN service sends (seq, type, length, data) and answers each
 * (seq, type, code, length, data). A control frame (7 or 13) sets its data points and is answered
 * by a status frame (8) with all of them; a query (10 or 16) is answered with all of them; other
 * frames get code 1. Protocol 3.3 payloads are AES-encrypted with the local key. It announces
 * itself ({gwId, ip, version}) with a UDP datagram to the LAN service's discovery port.
 */
public class LanDeviceStandIn {
    private final String devId;
    private final String localKey;
    private final String version;
    private final JSONObject dps = new JSONObject();
    private ServerSocket server;

    public LanDeviceStandIn(String devId, String localKey, String version) {
        this.devId = devId;
        this.localKey = localKey;
        this.version = version;
    }

    /** Starts listening on a free port of 127.0.0.1 and returns the port. */
    public int start() throws Exception {
        return start("127.0.0.1", 0);
    }

    /** Starts listening on the address and port (0: a free one) and returns the port. */
    public int start(String ip, int port) throws Exception {
        // Binds whatever address and port it is given, 0 picking a free one, where a real device
        // on the Tuya LAN protocol listens on TCP port 6668.
        server = new ServerSocket(port, 5, InetAddress.getByName(ip));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                // Reads one frame per connection, answers it and closes the socket, where a real
                // device keeps its TCP connection open for many frames and heartbeats.
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (Exception e) {
                    // closed or a broken frame: wait for the next one
                }
            }
        }, "lan-device-" + devId);
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    public void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    public void announce(int discoveryPort) throws Exception {
        JSONObject bean = new JSONObject();
        bean.put("gwId", devId);
        bean.put("ip", server.getInetAddress().getHostAddress());
        bean.put("version", version);
        byte[] data = bean.toJSONString().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), discoveryPort));
        }
    }

    public synchronized JSONObject getDps() {
        return (JSONObject) dps.clone();
    }

    /** The device takes the points of a control frame and answers with all of its points. */
    protected synchronized JSONObject take(JSONObject sent) {
        dps.putAll(sent);
        return getDps();
    }

    private void answer(Socket socket) throws Exception {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        // Expects a bare frame of seq, type, length and data, without the 0x000055AA prefix, CRC
        // and 0x0000AA55 suffix that real Tuya LAN frames carry.
        int seq = in.readInt();
        int type = in.readInt();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        int answerType = type;
        int code = 0;
        JSONObject reply = new JSONObject();
        JSONObject points = null;
        if (type == 7 || type == 13) {
            JSONObject request = JSONObject.parseObject(new String(crypt(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8));
            points = take(request.getJSONObject("dps"));
            answerType = 8;
        } else if (type != 10 && type != 16) {
            code = 1;
        }
        reply.put("devId", devId);
        reply.put("dps", points == null ? take(new JSONObject()) : points);
        reply.put("t", System.currentTimeMillis() / 1000);
        byte[] out = crypt(Cipher.ENCRYPT_MODE, reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        DataOutputStream output = new DataOutputStream(socket.getOutputStream());
        output.writeInt(seq);
        output.writeInt(answerType);
        output.writeInt(code);
        output.writeInt(out.length);
        output.write(out);
        output.flush();
    }

    private byte[] crypt(int mode, byte[] data) throws Exception {
        if (!"3.3".equals(version)) {
            return data;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(localKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }
}
