/*
 * Keeps at most one mesh link. startClient searches for the mesh's code, takes the first node
 * found, connects to it and subscribes to its notify characteristic. Only after that is the status
 * CONNECTED and an online query sent. Each notification is decrypted with the mesh key and a nonce
 * built from the node's mac. It then goes either to every TuyaBlueMeshDevice of the mesh as online
 * and offline sets, or to LightDpParser as node data. A drop of the node, a failed connect or a
 * failed subscribe all end in lost, which marks the mesh's devices offline.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The phone's link into a home's Bluetooth mesh (TuyaHomeSdk.getTuyaBlueMeshClient()): searches
 * for a node advertising the mesh's name, connects through it, listens to what the mesh
 * reports through that node and hands it to the mesh's {@link TuyaBlueMeshDevice}. Reports come
 * as 20-byte notifications: sequence (3), source address (2), check (2), then, sealed with the
 * mesh key, opcode, vendor id (2) and 10 parameter bytes.
 */
public class TuyaBlueMeshClient implements ITuyaBlueMeshClient {
    public static final String TAG = "TuyaBlueMeshClient";
    public static final UUID NOTIFY_UUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
    /** Online report: up to five (address, online) pairs. */
    public static final byte OP_STATUS_REPORT = (byte) 0xDC;
    /** Asks the mesh for its online report. */
    public static final byte OP_STATUS_QUERY = (byte) 0xDA;
    /**
     * Search time used by the one-argument startClient: one minute.
     */
    public static final long DEFAULT_SEARCH_MS = 60000L;

    private final Set<String> meshIds = new HashSet<>();
    private BleMeshSearcher searcher;
    private BlueMeshBean mesh;
    /**
     * Mac of the node the link goes through; it is null while searching or unlinked.
     */
    private String nodeMac;
    private MeshClientStatusEnum status = MeshClientStatusEnum.DISCONNECTED;

    /**
     * Registered per mac in connect and unregistered in stopClient. It reacts only to a disconnect
     * of the current node.
     */
    private final BleConnectStatusListener connectListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int state) {
            if (state == BluetoothClient.STATUS_DISCONNECTED && TextUtils.equals(mac, nodeMac)) {
                L.d(TAG, "mesh node lost " + mac);
                lost();
            }
        }
    };

    @Override
    public void initMesh(String meshId, Object initParam) {
        meshIds.add(meshId);
    }

    @Override
    public void destroyMesh(String meshId) {
        meshIds.remove(meshId);
        if (mesh != null && TextUtils.equals(mesh.getMeshId(), meshId)) {
            stopClient();
        }
    }

    @Override
    public void startClient(BlueMeshBean meshBean) {
        startClient(meshBean, DEFAULT_SEARCH_MS);
    }

    @Override
    public void startClient(BlueMeshBean meshBean, long searchTimeMs) {
        if (meshBean == null) {
            return;
        }
        // A second start for the same mesh while connecting or connected is ignored. Any other
        // start tears down the present link first.
        if (status != MeshClientStatusEnum.DISCONNECTED && mesh != null
                && TextUtils.equals(mesh.getMeshId(), meshBean.getMeshId())) {
            return;
        }
        stopClient();
        mesh = meshBean;
        status = MeshClientStatusEnum.CONNECTING;
        searcher = new BleMeshSearcher(TuyaBaseSdk.getApplication());
        searcher.searchByName(meshBean.getCode(), searchTimeMs, new SearchCallback() {
            @Override
            public void onDeviceFound(SearchDeviceBean bean) {
                // Only the first match is taken. Later matches are ignored because nodeMac is
                // already set.
                if (nodeMac == null && status == MeshClientStatusEnum.CONNECTING) {
                    nodeMac = bean.getMacAdress();
                    stopSearch();
                    connect(nodeMac);
                }
            }

            @Override
            public void onSearchCanceled() {
            }

            @Override
            public void onSearchStopped() {
                // When the search ends with no node, the status drops back to DISCONNECTED so a
                // later startClient can try again. lost is not called, so devices are not marked
                // offline here.
                if (nodeMac == null && status == MeshClientStatusEnum.CONNECTING) {
                    status = MeshClientStatusEnum.DISCONNECTED;
                }
            }
        });
    }

    private void connect(final String mac) {
        final BluetoothClient client = BluetoothClientHolder.getInstance().getClient();
        client.registerConnectStatusListener(mac, connectListener);
        client.connect(mac, null, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // The answer is dropped if the client has since moved to another node or been
                // stopped, which leaves nodeMac null.
                if (!TextUtils.equals(mac, nodeMac)) {
                    return;
                }
                if (code != BluetoothClient.CODE_SUCCESS) {
                    lost();
                    return;
                }
                client.notify(mac, MeshMessage.SERVICE_UUID, NOTIFY_UUID, new BleNotifyResponse() {
                    @Override
                    public void onNotify(String address, UUID service, UUID character, byte[] value) {
                        onReport(value);
                    }

                    @Override
                    public void onResponse(int code) {
                        if (code != BluetoothClient.CODE_SUCCESS) {
                            lost();
                            return;
                        }
                        // CONNECTED is set only once notifications are on, so send refuses
                        // commands until reports can be heard.
                        status = MeshClientStatusEnum.CONNECTED;
                        L.d(TAG, "mesh connected through " + mac);
                        onLinked(mac, mesh);
                        // Passing null means nobody hears the outcome of this first query.
                        queryStatus(null);
                    }
                });
            }
        });
    }

    /** The phone is linked into the mesh through the node mac. */
    void onLinked(String mac, BlueMeshBean mesh) {
    }

    /** The link through the node mac is gone. */
    void onUnlinked(String mac) {
    }

    /**
     * Unlike stopClient, this tells every device of the current mesh that it is offline.
     */
    private void lost() {
        if (nodeMac != null) {
            onUnlinked(nodeMac);
        }
        nodeMac = null;
        status = MeshClientStatusEnum.DISCONNECTED;
        if (mesh != null) {
            for (TuyaBlueMeshDevice device : TuyaBlueMeshPlugin.devices(mesh.getMeshId())) {
                device.onMeshOffline();
            }
        }
    }

    /** Asks the mesh, through the connected node, for its online report. */
    void queryStatus(MeshCallbacks.Callback2 callback) {
        send(OP_STATUS_QUERY, 0xFFFF, new byte[0], callback);
    }

    /** Sends one command through the connected node to a mesh address (0xFFFF: every node). */
    void send(byte opcode, int meshAddress, byte[] params, MeshCallbacks.Callback2 callback) {
        // Fails at once with 13006 when not linked, the same code the device layer uses for a
        // missing link.
        if (status != MeshClientStatusEnum.CONNECTED || nodeMac == null) {
            if (callback != null) {
                callback.onFailure("13006", "mesh_off_line");
            }
            return;
        }
        // Every command goes out encrypted with the mesh key to the proxy node's mac, addressed
        // inside the mesh to meshAddress.
        new MeshMessageBuilder().setAddress(nodeMac).setMeshAddress(meshAddress).setCommand(opcode)
                .setData(params).setKey(meshKey()).setEncrypted(true).setCallback(callback)
                .build().send();
    }

    private void onReport(byte[] value) {
        // Only full 20-byte frames are handled. Shorter values, and reports arriving while no mesh
        // is set, are dropped silently.
        if (value == null || value.length < 20 || mesh == null) {
            return;
        }
        // Decrypts a copy so the stack's buffer is left untouched. A null result means the check
        // did not match.
        byte[] frame = AesCcm.ccmDecrypt(meshKey(), reportNonce(value), value.clone());
        if (frame == null) {
            L.e(TAG, "report check failed");
            return;
        }
        // Byte 7 is the opcode: after sequence 0-2, source 3-4 and check 5-6.
        if (frame[7] == OP_STATUS_REPORT) {
            Set<Integer> online = new HashSet<>();
            Set<Integer> offline = new HashSet<>();
            // i takes 10, 12, 14, 16 and 18, giving five (address, flag) pairs. Address 0 marks an
            // empty slot, and any non-zero flag means online. Only one byte is read per address.
            for (int i = 10; i + 1 < 20; i += 2) {
                int address = frame[i] & 0xFF;
                if (address == 0) {
                    continue;
                }
                if (frame[i + 1] != 0) {
                    online.add(address);
                } else {
                    offline.add(address);
                }
            }
            for (TuyaBlueMeshDevice device : TuyaBlueMeshPlugin.devices(mesh.getMeshId())) {
                device.onMeshStatus(online, offline);
            }
        } else {
            // a node's data points (the product's parser reports them to the mesh's listener)
            byte[] params = new byte[10];
            System.arraycopy(frame, 10, params, 0, params.length);
            // The source is little-endian: byte 3 = 0x05 and byte 4 = 0x00 give address 5, node id
            // "05".
            int source = (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8;
            new LightDpParser().parseRawDps(mesh.getMeshId(), frame[7], params, TuyaBlueMeshDevice.nodeId(source));
        }
    }

    /** The first four bytes of the node's mac, the report's sequence and its source's low byte. */
    private byte[] reportNonce(byte[] value) {
        // Bytes 0-3 are the mac's last four octets in reverse, so AA:BB:CC:DD:EE:FF gives FF EE DD
        // CC. Bytes 4-6 are the sequence, and byte 7 is the source's low byte.
        byte[] nonce = new byte[8];
        String[] parts = nodeMac.split(":");
        for (int i = 0; i < 4; i++) {
            nonce[i] = (byte) Integer.parseInt(parts[parts.length - 1 - i], 16);
        }
        System.arraycopy(value, 0, nonce, 4, 3);
        nonce[7] = value[3];
        return nonce;
    }

    /** The mesh's local key, which the mesh's nodes share. */
    byte[] meshKey() {
        // The key's UTF-8 bytes are fitted to 16: a longer key is cut, and a shorter one is padded
        // with zero bytes.
        String key = mesh == null || mesh.getLocalKey() == null ? "" : mesh.getLocalKey();
        byte[] bytes = new byte[16];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, bytes.length));
        return bytes;
    }

    @Override
    public void stopClient() {
        stopSearch();
        // nodeMac is cleared before disconnecting, so a late connect response for this mac finds
        // it changed and does nothing.
        String mac = nodeMac;
        nodeMac = null;
        status = MeshClientStatusEnum.DISCONNECTED;
        if (mac != null) {
            BluetoothClient client = BluetoothClientHolder.getInstance().getClient();
            client.unregisterConnectStatusListener(mac, connectListener);
            client.disconnect(mac);
            onUnlinked(mac);
        }
    }

    @Override
    public void stopSearch() {
        if (searcher != null) {
            searcher.stopSearch();
            searcher = null;
        }
    }

    /** Whether the phone is linked into this mesh now. */
    boolean isConnected(String meshId) {
        // TuyaBlueMeshDevice uses this to decide whether commands can go through this link.
        return status == MeshClientStatusEnum.CONNECTED && mesh != null && TextUtils.equals(mesh.getMeshId(), meshId);
    }

    @Override
    public MeshClientStatusEnum getStatus() {
        return status;
    }
}
