/*
 * Listens for gateway announcements on a UDP port and forwards each parsed bean to the current
 * listener. registerGwSearchListener opens the socket and starts a reader thread only once; later
 * calls just swap the listener. unRegisterGwSearchListener clears the listener and closes the
 * socket, which makes the blocked receive throw and ends the thread.
 */
package com.tuya.sdk.hardware;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.api.IGwSearchListener;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * Hears gateways' announcements on the local network: UDP datagrams holding a JSON HgwBean
 * {gwId, ip, productKey, version, active}, on the port of setting tuya.gw.discovery.port
 * (default 6667). Each is handed to the listener on the main thread.
 */
public class GwBroadcastSearcher implements ITuyaGwSearcher {
    private static final String TAG = "GwBroadcastSearcher";
    public static final int DEFAULT_PORT = 6667;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because each main-thread post reads it fresh; announcements queued before an
     * unregister are therefore dropped.
     */
    private volatile IGwSearchListener listener;
    private DatagramSocket socket;

    @Override
    public synchronized void registerGwSearchListener(IGwSearchListener listener) {
        this.listener = listener;
        // A second registration keeps the open socket and thread and replaces only the listener.
        if (socket != null) {
            return;
        }
        try {
            socket = new DatagramSocket(null);
            // Reuse must be set before bind, which is why the socket is created unbound; other
            // sockets on the device can then share the port.
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(Integer.getInteger("tuya.gw.discovery.port", DEFAULT_PORT)));
        } catch (SocketException e) {
            L.e(TAG, "cannot listen for gateways: " + e.getMessage());
            socket = null;
            return;
        }
        // The thread keeps its own reference because unregister sets the field to null.
        final DatagramSocket listening = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                while (!listening.isClosed()) {
                    // One buffer serves every packet; each bean is parsed before the next receive
                    // overwrites it. A datagram longer than 2048 bytes is cut short and usually
                    // fails to parse.
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        listening.receive(packet);
                    } catch (Exception e) {
                        return;
                    }
                    final HgwBean bean;
                    try {
                        bean = JSON.parseObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8), HgwBean.class);
                    } catch (Exception e) {
                        // A datagram that is not valid JSON for HgwBean is skipped without ending
                        // the loop.
                        continue;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            IGwSearchListener current = listener;
                            if (current != null && bean != null) {
                                current.onDevFind(bean);
                            }
                        }
                    });
                }
            }
        }, "gw-search").start();
    }

    @Override
    public synchronized void unRegisterGwSearchListener() {
        listener = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
