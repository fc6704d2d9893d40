/*
 * Keeps, per proxy mac, which meshes claim the session and how many sends are still in flight, and
 * uses the key's presence in sessions as the open/closed flag. Send adds the key and subscribes to
 * Data Out only when it was absent, and onProxyPdu ignores notifications from a mac without it.
 * Only closeIfIdle and the disconnect handling in linkListener remove it. Each send increments
 * pending before its first write, and done decrements it after the last answer, so a session never
 * closes while a send is still writing. The instance lock guards all map state, while decryption
 * and listener calls run outside it.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's proxy sessions into SIG meshes, by session id (the mac of the proxy node): network
 * PDUs go out as proxy PDUs (in segments when longer than one write) to the node's Mesh Proxy Data In; what the node sends on Mesh
 * Proxy Data Out (its segments joined) is opened with the session's network key and the application key, or the
 * source node's device key, and handed to the status listeners waiting for it. A mesh claims a
 * session while it sends; a session no mesh claims and no listener waits on is closed (its
 * notifications are no longer read) until the next message opens it again.
 */
public class MeshSessionManager {
    public static final UUID PROXY_SERVICE_UUID = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_DATA_IN_UUID = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_DATA_OUT_UUID = UUID.fromString("00002ade-0000-1000-8000-00805f9b34fb");

    private static final MeshSessionManager INSTANCE = new MeshSessionManager();

    /** A status message from a node: true when the listener is done (it is then removed). */
    public interface StatusListener {
        boolean onStatus(int src, int opcode, byte[] params);
    }

    /**
     * Maps a session mac to the mesh ids that claim it; the key's presence is what marks the
     * session open.
     */
    private final Map<String, Set<String>> sessions = new HashMap<>();
    /**
     * Maps a session mac to the number of sends whose writes have not finished; a missing key
     * counts as 0.
     */
    private final Map<String, Integer> pending = new HashMap<>();
    /**
     * Maps a unicast address to its device key, read for incoming messages whose AKF is 0.
     */
    private final Map<Integer, byte[]> deviceKeys = new HashMap<>();
    /** The segments of a proxy PDU a node is sending, by its mac. */
    private final Map<String, java.io.ByteArrayOutputStream> segments = new HashMap<>();
    /**
     * Copy-on-write, so onProxyPdu can remove a finished listener while iterating and other
     * threads can add listeners without the lock.
     */
    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();

    /** A session ends with the link to its proxy node. */
    private final BleConnectStatusListener linkListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == BluetoothClient.STATUS_DISCONNECTED) {
                synchronized (MeshSessionManager.this) {
                    // Iterates a copy of the keys because entries are removed in the loop. The
                    // match ignores case, so a disconnect reported with a differently cased mac
                    // still ends the session.
                    for (String session : new ArrayList<>(sessions.keySet())) {
                        if (session.equalsIgnoreCase(mac)) {
                            sessions.remove(session);
                            pending.remove(session);
                        }
                    }
                }
            }
        }
    };

    public static MeshSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a network PDU through the proxy node mac for the mesh meshId, opening the session
     * (reading the node's notifications) when it is not open.
     */
    public void send(final String mac, String meshId, byte[] networkPdu, final MeshCallbacks.Callback2 callback) {
        // The failure goes straight to callback, so callback must not be null; nothing is counted
        // as pending in this case.
        if (mac == null || networkPdu == null) {
            callback.onFailure("MESSAGE_CREATE_FAILED", "no proxy node or message");
            return;
        }
        BluetoothClient client = BluetoothClientHolder.getInstance().getClient();
        boolean open;
        synchronized (this) {
            // Read before the put below, so only the first send to a closed session registers the
            // link listener and subscribes to Data Out.
            open = sessions.containsKey(mac);
            Set<String> meshes = sessions.get(mac);
            if (meshes == null) {
                meshes = new HashSet<>();
                sessions.put(mac, meshes);
            }
            meshes.add(meshId);
            // Counted before any write, so a releaseSession or onProxyPdu in between sees the send
            // as pending and keeps the session.
            pending.put(mac, pendingOf(mac) + 1);
        }
        if (!open) {
            client.registerConnectStatusListener(mac, linkListener);
            client.notify(mac, PROXY_SERVICE_UUID, PROXY_DATA_OUT_UUID, new BleNotifyResponse() {
                @Override
                public void onNotify(String address, UUID service, UUID character, byte[] value) {
                    onProxyPdu(mac, value);
                }

                @Override
                public void onResponse(int code) {
                }
            });
        }
        // Type 0 marks a network PDU. Segments always returns at least one proxy PDU, so
        // writeProxyPdus has an index 0 to write.
        writeProxyPdus(client, mac, MeshPduWriter.segments(0, networkPdu, MeshPduWriter.WRITE_SIZE), 0, callback);
    }

    /** Writes the proxy PDUs of one network PDU in order, from index on. */
    private void writeProxyPdus(final BluetoothClient client, final String mac, final List<byte[]> proxyPdus,
                                final int index, final MeshCallbacks.Callback2 callback) {
        client.write(mac, PROXY_SERVICE_UUID, PROXY_DATA_IN_UUID, proxyPdus.get(index), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // A successful answer with segments left moves on to the next one. The send ends,
                // with one callback and one done, on the first failure or after the last segment.
                if (code == BluetoothClient.CODE_SUCCESS && index + 1 < proxyPdus.size()) {
                    writeProxyPdus(client, mac, proxyPdus, index + 1, callback);
                    return;
                }
                if (code == BluetoothClient.CODE_SUCCESS) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(String.valueOf(code), "write fail");
                }
                done(mac);
            }
        });
    }

    /** Remembers a node's device key, to open the configuration statuses it sends. */
    public synchronized void putDeviceKey(int address, byte[] deviceKey) {
        deviceKeys.put(address, deviceKey);
    }

    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        listeners.remove(listener);
    }

    /** The mesh meshId no longer claims the session; it closes once nothing waits on it. */
    public synchronized void releaseSession(String sessionId, String meshId) {
        Set<String> meshes = sessions.get(sessionId);
        if (meshes != null) {
            meshes.remove(meshId);
            // Removing the mesh may leave the session idle; an unknown sessionId is ignored.
            closeIfIdle(sessionId);
        }
    }

    private synchronized void done(String mac) {
        // Clamped at 0, so the count never goes negative.
        pending.put(mac, Math.max(0, pendingOf(mac) - 1));
        closeIfIdle(mac);
    }

    private int pendingOf(String mac) {
        Integer count = pending.get(mac);
        return count == null ? 0 : count;
    }

    private void closeIfIdle(String mac) {
        Set<String> meshes = sessions.get(mac);
        // A session stays open while any mesh claims it, any send is writing, or any status
        // listener is registered, since the listeners are shared by all sessions.
        if (meshes != null && meshes.isEmpty() && pendingOf(mac) == 0 && listeners.isEmpty()) {
            sessions.remove(mac);
        }
    }

    /** A proxy PDU the node sent: a network PDU (type 0) of the session's mesh, whole or in segments (SAR). */
    void onProxyPdu(String mac, byte[] value) {
        NetworkKeyBundle bundle = MeshConfigManager.getInstance().getNetworkKeyBundle();
        byte[] pdu;
        synchronized (this) {
            // Drops notifications for closed sessions, anything received before a network key
            // exists, headers with no payload byte, and proxy PDUs whose type (low six bits) is
            // not 0.
            if (!sessions.containsKey(mac) || bundle == null || value == null || value.length < 2 || (value[0] & 0x3F) != 0) {
                return;
            }
            int sar = value[0] & 0xC0;
            // A complete or first segment starts a fresh buffer, discarding any unfinished PDU
            // from the same node.
            if (sar == MeshPduWriter.SAR_COMPLETE || sar == MeshPduWriter.SAR_FIRST) {
                segments.put(mac, new java.io.ByteArrayOutputStream());
            }
            java.io.ByteArrayOutputStream joined = segments.get(mac);
            // A continuation or last segment with no first segment before it is dropped.
            if (joined == null) {
                return;
            }
            joined.write(value, 1, value.length - 1);
            // Example: a 20-byte first segment and an 8-byte last segment join into a 26-byte
            // network PDU, handed on only when the last one arrives.
            if (sar == MeshPduWriter.SAR_FIRST || sar == MeshPduWriter.SAR_CONTINUATION) {
                return;
            }
            pdu = segments.remove(mac).toByteArray();
        }
        // Runs outside the lock. Message holds src, dst, AKF, the upper transport PDU and SEQ, in
        // the order openNetworkPdu builds them.
        byte[][] message = bundle.openNetworkPdu(pdu);
        if (message == null) {
            return;
        }
        int src = ByteArrayUtils2.bytesToInt(message[0]);
        byte[] key;
        synchronized (this) {
            // AKF 1 selects the application key; otherwise the source's device key from
            // putDeviceKey is used, and a missing one gives null, which openAccess rejects.
            key = message[2][0] == 1 ? MeshConfigManager.getInstance().getAppKey() : deviceKeys.get(src);
        }
        byte[] access = bundle.openAccess(message, key);
        if (access == null || access.length == 0) {
            return;
        }
        // The first byte fixes the opcode length: top bit clear means 1 byte, top bits 10 mean 2
        // bytes, 11 means 3. For example, 0x82 gives 2.
        int opcodeLength = (access[0] & 0x80) == 0 ? 1 : (access[0] & 0x40) == 0 ? 2 : 3;
        if (access.length < opcodeLength) {
            return;
        }
        int opcode = ByteArrayUtils2.bytesToInt(java.util.Arrays.copyOf(access, opcodeLength));
        byte[] params = java.util.Arrays.copyOfRange(access, opcodeLength, access.length);
        // Every listener sees every status, and those returning true are removed, which the
        // copy-on-write list allows during the loop.
        for (StatusListener listener : listeners) {
            if (listener.onStatus(src, opcode, params)) {
                listeners.remove(listener);
            }
        }
        synchronized (this) {
            // Removing listeners may leave the session idle, so the session is checked again.
            closeIfIdle(mac);
        }
    }
}
