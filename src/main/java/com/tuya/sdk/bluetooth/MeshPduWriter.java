/*
 * Turns each mesh PDU into one or more proxy PDUs, puts them all in one list in the given order,
 * then walks that list with next. Each GATT write starts only from the answer to the previous one.
 * The first failed write ends the walk with that write's result code, and the writes after it are
 * never sent. Either way, done gets exactly one call.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Writes mesh PDUs of one type to a node's GATT input characteristic as proxy PDUs (Mesh Profile
 * 6.3.1): a PDU longer than one write goes out in segments (first, continuation, last), and the
 * writes follow one another, each after the last was answered.
 */
public class MeshPduWriter {
    public static final int SAR_COMPLETE = 0x00;
    public static final int SAR_FIRST = 0x40;
    public static final int SAR_CONTINUATION = 0x80;
    public static final int SAR_LAST = 0xC0;
    /** Bytes of one write with the default ATT MTU (23). */
    public static final int WRITE_SIZE = 20;

    /**
     * The service, characteristic and proxy PDU type (the low six bits of each header) are fixed
     * for every write of this writer.
     */
    private final UUID service;
    private final UUID character;
    private final int type;

    public MeshPduWriter(UUID service, UUID character, int type) {
        this.service = service;
        this.character = character;
        this.type = type;
    }

    /**
     * An empty pdus list calls done.onSuccess at once, with no write.
     */
    public void write(String mac, List<byte[]> pdus, MeshCallbacks.Callback2 done) {
        List<byte[]> writes = new ArrayList<>();
        for (byte[] pdu : pdus) {
            writes.addAll(segments(type, pdu, WRITE_SIZE));
        }
        next(mac, writes, 0, done);
    }

    /**
     * Index is the next write to send; reaching the list's size means every write was answered
     * with success.
     */
    private void next(final String mac, final List<byte[]> writes, final int index, final MeshCallbacks.Callback2 done) {
        if (index == writes.size()) {
            done.onSuccess();
            return;
        }
        BluetoothClientHolder.getInstance().getClient().write(mac, service, character, writes.get(index), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code != BluetoothClient.CODE_SUCCESS) {
                    done.onFailure(String.valueOf(code), "write fail");
                    return;
                }
                next(mac, writes, index + 1, done);
            }
        });
    }

    /** The proxy PDUs carrying one mesh PDU of the type, each at most size bytes. */
    public static List<byte[]> segments(int type, byte[] pdu, int size) {
        List<byte[]> out = new ArrayList<>();
        // One byte of each write goes to the SAR/type header, so a write of 20 carries 19 bytes of
        // the PDU. Size must be at least 2, or chunk is 0 and the loop never advances.
        int chunk = size - 1;
        // With size 20, a PDU of up to 19 bytes, or an empty one, goes out whole as a single
        // SAR_COMPLETE write.
        if (pdu.length <= chunk) {
            out.add(withHeader(SAR_COMPLETE | type, pdu, 0, pdu.length));
            return out;
        }
        // Example with size 20 and a 45-byte PDU: offsets 0 and 19 carry 19 bytes each (first,
        // continuation) and offset 38 carries the last 7, giving writes of 20, 20 and 8 bytes.
        for (int offset = 0; offset < pdu.length; offset += chunk) {
            int length = Math.min(chunk, pdu.length - offset);
            int sar = offset == 0 ? SAR_FIRST : (offset + length == pdu.length ? SAR_LAST : SAR_CONTINUATION);
            out.add(withHeader(sar | type, pdu, offset, length));
        }
        return out;
    }

    private static byte[] withHeader(int header, byte[] pdu, int offset, int length) {
        byte[] out = new byte[length + 1];
        out[0] = (byte) header;
        System.arraycopy(pdu, offset, out, 1, length);
        return out;
    }
}
