/*
 * Process-wide singleton shared by every LAN user. startService creates a single-thread executor
 * and the discovery socket, and stopService shuts both down. In between, sendData runs each
 * exchange on that one thread, so frames to all devices go out one at a time in submission order.
 * Devices sit in an insertion-ordered map guarded by its own lock, and each change is copied out
 * before listeners are called, so listeners never run under the lock. Listener lists are
 * copy-on-write, so a callback may add or remove listeners.
 */
package com.tuya.sdk.hardware;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.hardware.bean.HResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The LAN service: keeps the devices found on the local network and exchanges frames with them
 * over TCP (port from the setting tuya.lan.port, 6668 by default). A frame sent is
 * seq, type, length, data; a frame answered is seq, type, code, length, data. While started it
 * hears the devices' announcements (UDP datagrams holding a JSON HgwBean {gwId, ip, version},
 * port of the setting tuya.lan.discovery.port, 6666 by default) and adds each device found.
 */
public class HardwareServiceManager {
    private static final HardwareServiceManager INSTANCE = new HardwareServiceManager();

    /**
     * Keyed by gwId. A repeated announcement replaces the stored bean but keeps its original place
     * in iteration order.
     */
    private final Map<String, HgwBean> devices = new LinkedHashMap<>();
    private final List<HardwareResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    private final List<HardwareConfigListener> configListeners = new CopyOnWriteArrayList<>();
    private final List<HardwareFindListener> findListeners = new CopyOnWriteArrayList<>();
    private final List<HardwareOnlineListener> onlineListeners = new CopyOnWriteArrayList<>();
    private final List<HardwareStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while the service runs; startService, stopService and sendData use it as
     * the running flag.
     */
    private ExecutorService executor;
    private DatagramSocket discovery;
    /**
     * Guarded by this and incremented before each send, so the first frame carries 1.
     */
    private int seq;

    public static HardwareServiceManager getInstance() {
        return INSTANCE;
    }

    /** Result of a control frame; hasReallySent is 1 when the frame went out. */
    public interface ControlCallback {
        void onError(int codeNotify, String code, String msg);

        void onSuccess(int hasReallySent);
    }

    public synchronized void startService(Context context) {
        // A second start while running does nothing and does not notify state listeners again.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            // If the port cannot be bound, the service still counts as started, only without
            // discovery.
            listenForDevices();
            for (HardwareStateListener listener : stateListeners) {
                listener.onStart();
            }
        }
    }

    private void listenForDevices() {
        final DatagramSocket socket;
        try {
            // Created unbound so address reuse can be set before bind.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(Integer.getInteger("tuya.lan.discovery.port", 6666)));
        } catch (Exception e) {
            L.e("HardwareServiceManager", "cannot hear devices: " + e.getMessage());
            return;
        }
        discovery = socket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                // Ends once stopService closes the socket: receive throws, and the loop condition
                // then fails.
                while (!socket.isClosed()) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                        HgwBean bean = JSON.parseObject(new String(packet.getData(), 0, packet.getLength(),
                                StandardCharsets.UTF_8), HgwBean.class);
                        // Announcements without a gwId are ignored because the id is the map key.
                        if (bean != null && bean.getGwId() != null) {
                            addHgw(bean);
                        }
                    } catch (Exception e) {
                        // closed, or not an announcement
                    }
                }
            }
        }, "lan-discovery");
        // A daemon thread, so a discovery thread left blocked does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    public void justStopService(Context context) {
        stopService(context);
    }

    public synchronized void stopService(Context context) {
        if (executor != null) {
            // Sends already queued still run after shutdown; later calls see a null executor and
            // fail with 11001.
            executor.shutdown();
            executor = null;
            if (discovery != null) {
                discovery.close();
                discovery = null;
            }
            for (HardwareStateListener listener : stateListeners) {
                listener.onStop();
            }
        }
    }

    public void addListener(HardwareResponseListener listener) {
        responseListeners.add(listener);
    }

    public void addListener(HardwareConfigListener listener) {
        configListeners.add(listener);
    }

    public void addListener(HardwareFindListener listener) {
        findListeners.add(listener);
    }

    public void addListener(HardwareOnlineListener listener) {
        onlineListeners.add(listener);
    }

    public void addListener(HardwareStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeListener(HardwareResponseListener listener) {
        responseListeners.remove(listener);
    }

    public void removeListener(HardwareFindListener listener) {
        findListeners.remove(listener);
    }

    public void removeListener(HardwareOnlineListener listener) {
        onlineListeners.remove(listener);
    }

    /**
     * Listeners get a snapshot outside the lock, so each onFind receives the full device list.
     * Every announcement, even a repeat, fires onFind and onDevUpdate(true) again.
     */
    public void addHgw(HgwBean hgwBean) {
        List<HgwBean> found;
        synchronized (devices) {
            devices.put(hgwBean.getGwId(), hgwBean);
            found = new ArrayList<>(devices.values());
        }
        for (HardwareFindListener listener : findListeners) {
            listener.onFind(found);
        }
        for (HardwareOnlineListener listener : onlineListeners) {
            listener.onDevUpdate(hgwBean, true);
        }
    }

    /**
     * The sessionId is not used.
     */
    public void addHgw(HgwBean hgwBean, String sessionId) {
        addHgw(hgwBean);
    }

    public List<HgwBean> queryDev() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /**
     * Only a device that was present produces onDevUpdate(false); an unknown id does nothing.
     */
    public void deleteDev(String devId) {
        HgwBean removed;
        synchronized (devices) {
            removed = devices.remove(devId);
        }
        if (removed != null) {
            for (HardwareOnlineListener listener : onlineListeners) {
                listener.onDevUpdate(removed, false);
            }
        }
    }

    /**
     * Unlike deleteDev, removes the device without telling online listeners.
     */
    public void removeHgwFromMonitorService(String devId) {
        synchronized (devices) {
            devices.remove(devId);
        }
    }

    public void sendData(final String devId, final int type, final byte[] data, final SendResultCallback callback) {
        final HgwBean hgwBean;
        synchronized (devices) {
            hgwBean = devices.get(devId);
        }
        ExecutorService service = executor;
        // The error is reported on the caller's thread before any I/O when the device is unknown
        // or the service is stopped.
        if (hgwBean == null || service == null) {
            callback.onError("11001", "device is not in the local network: " + devId);
            return;
        }
        final int frameSeq;
        synchronized (this) {
            // Taken under the lock so concurrent callers get distinct numbers, for example 5 and
            // 6.
            frameSeq = ++seq;
        }
        service.execute(new Runnable() {
            @Override
            public void run() {
                HResponse response;
                // Each frame uses a new connection, which try-with-resources closes after the
                // answer is read.
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(hgwBean.getIp(),
                            Integer.parseInt(System.getProperty("tuya.lan.port", "6668"))), 3000);
                    socket.setSoTimeout(5000);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // Big-endian ints form a 12-byte header before the payload, so 4 data bytes
                    // make a 16-byte frame.
                    out.writeInt(frameSeq);
                    out.writeInt(type);
                    out.writeInt(data.length);
                    out.write(data);
                    out.flush();
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    // The answer's seq and type are kept as sent back and are not checked against
                    // the request.
                    int answerSeq = in.readInt();
                    int answerType = in.readInt();
                    int code = in.readInt();
                    // readFully blocks until the announced number of bytes arrive or the 5 s read
                    // timeout fires.
                    byte[] answer = new byte[in.readInt()];
                    in.readFully(answer);
                    response = new HResponse(devId, answerType, code, answerSeq, hgwBean.getVersion(), answer);
                } catch (Exception e) {
                    callback.onError("11002", "lan send error: " + e.getMessage());
                    return;
                }
                // onSuccess is called before the response listeners, all on the executor thread,
                // so a slow listener delays every later frame.
                callback.onSuccess();
                for (HardwareResponseListener listener : responseListeners) {
                    listener.onDevResponse(response);
                }
            }
        });
    }
}
