/*
 * Template for the four fast-batch actions: a subclass supplies only its opcode number and
 * parameter bytes. execute checks the shared MeshConfigManager session and builds the vendor
 * opcode. It seals the message with the session's network bundle and app key, frames it as a proxy
 * PDU, and writes it to the session's proxy node through the shared BLE client. Success means the
 * write went out, not that any node answered.
 */
package com.tuya.sdk.bluetooth;

import android.content.Context;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.util.UUID;

/**
 * A vendor message of the fast batch (opcode 0xC0 | op, then the company id 0x07D0 low byte
 * first) sent to a mesh address through the node the phone's SIG session is linked to: the
 * network PDU sealed with the session's keys goes, as one complete proxy PDU, to the node's Mesh
 * Proxy Data In characteristic. Fails when the session is not one of the given mesh.
 */
public abstract class FastVendorAction {
    public static final UUID PROXY_SERVICE_UUID = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_DATA_IN_UUID = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");
    public static final int TTL = 5;

    protected abstract int getOpcode();

    protected abstract byte[] getParameters();

    public void execute(Context context, String meshType, String meshId, String sessionMeshId, byte[] dst,
                        final MeshCallbacks.Callback2 callback) {
        MeshConfigManager session = MeshConfigManager.getInstance();
        NetworkKeyBundle bundle = session.getNetworkKeyBundle();
        byte[] appKey = session.getAppKey();
        // All of these must hold or nothing is sent: the caller's mesh id equals the session's,
        // and the bundle, app key and proxy mac exist.
        if (meshId == null || !meshId.equals(sessionMeshId) || bundle == null || appKey == null || session.getProxyMac() == null) {
            callback.onFailure("20019", meshType + " mesh " + meshId + " is not connected");
            return;
        }
        // Three-byte vendor opcode: 0xC0 | op, then the company id low byte first. Op 2 gives C2
        // D0 07.
        byte[] opcode = {(byte) (0xC0 | getOpcode()), (byte) 0xD0, (byte) 0x07};
        // Sealed from the session's local address to dst with TTL 5, using the app key and a value
        // SecureUtils derives from it.
        byte[] pdu = bundle.createMessage(0, session.getLocalAddress(), dst, appKey, opcode,
                SecureUtils.deriveKey(appKey), 0, TTL, getParameters());
        // A message the bundle could not build fails before any write.
        if (pdu == null) {
            callback.onFailure("20019", "message not built");
            return;
        }
        // The spare first byte stays 0, the proxy header for a complete network PDU; a 20-byte PDU
        // becomes 21 bytes.
        byte[] proxyPdu = new byte[pdu.length + 1];
        System.arraycopy(pdu, 0, proxyPdu, 1, pdu.length);
        BluetoothClientHolder.getInstance().getClient().write(session.getProxyMac(), PROXY_SERVICE_UUID, PROXY_DATA_IN_UUID,
                proxyPdu, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        // Write code 0 counts as success; any other code goes to onFailure as
                        // text.
                        if (code == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(String.valueOf(code), "write fail");
                        }
                    }
                });
    }
}
