/*
 * Holds the bytes of one write together with where and how it is sent. The constructor turns null
 * data into an empty array, and getPackets cuts a fresh copy into chunks on every call. The
 * outcome reaches the listener through onSuccess, or through onFailure and onError. Target,
 * address, sequence, timeout, retry count and the no-response flag are set through setters before
 * the request is handed on. The level has no setter here and keeps NORMAL.
 */
package com.tuya.sdk.ble.service.request;

import com.tuya.sdk.bluetooth.CommandListener;

import java.util.UUID;

/**
 * One request to a BLE device: its bytes, cut into chunks of at most CHUNK_SIZE for writing, the
 * service and characteristic they go to, its sequence number and level, and the listener that
 * hears whether it was written.
 */
public class XRequest {
    public static final int CHUNK_SIZE = 20;

    /** BLOCK requests are the only ones a writer takes while it is set to BLOCK. */
    public enum Level {
        NORMAL,
        BLOCK
    }

    private final byte[] data;
    private final CommandListener listener;
    private UUID serviceUuid;
    private UUID characteristicUuid;
    private String mac;
    private int sequence;
    private boolean alternateWrite;
    private boolean noResponse;
    private Level level = Level.NORMAL;
    private long timeout;
    private int retryCount;

    public XRequest(byte[] data, CommandListener listener) {
        // Null data becomes an empty array, so getPackets and its length arithmetic never see
        // null.
        this.data = data == null ? new byte[0] : data;
        this.listener = listener;
    }

    public byte[][] getPackets() {
        // Ceiling division: 45 bytes give (45 + 19) / 20 = 3 chunks. An empty request still yields
        // one chunk, of length zero.
        int count = Math.max(1, (data.length + CHUNK_SIZE - 1) / CHUNK_SIZE);
        byte[][] packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            int from = i * CHUNK_SIZE;
            // Only the last chunk can be shorter; for 45 bytes it gets 45 - 40 = 5.
            int len = Math.min(CHUNK_SIZE, data.length - from);
            packets[i] = new byte[len];
            System.arraycopy(data, from, packets[i], 0, len);
        }
        return packets;
    }

    /**
     * A null listener is allowed, and the outcome is then dropped.
     */
    public void onSuccess() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void onFailure(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    /** A request that could not be sent (e.g. the link broke) fails like a failed write. */
    public void onError(Exception e) {
        onFailure(e);
    }

    public String getMac() {
        return mac;
    }

    /**
     * Reads the same field as getServiceUuid.
     */
    public UUID getService() {
        return serviceUuid;
    }

    public UUID getCharacteristic() {
        return characteristicUuid;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(UUID serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public void setCharacteristicUuid(UUID characteristicUuid) {
        this.characteristicUuid = characteristicUuid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** A request the device does not answer (OTA data packets). */
    public void setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
    }

    public boolean isNoResponse() {
        return noResponse;
    }

    public boolean isAlternateWrite() {
        return alternateWrite;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Level getLevel() {
        return level;
    }
}
