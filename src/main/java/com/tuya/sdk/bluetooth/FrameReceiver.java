/*
 * All four methods return null by default. Each receiver overrides only its own pair, and the
 * other pair keeps answering null for it.
 */
package com.tuya.sdk.bluetooth;

/**
 * Reassembles the frames a device notifies. BaseReceiver (plain frames) answers
 * getInitPacket/onDataReceived, V1PlusDataReceiver (encrypted frames) getSessionKey/parseDataReceived.
 */
public interface FrameReceiver {
    default byte[] getInitPacket() {
        return null;
    }

    default byte[] onDataReceived(byte[] data) {
        return null;
    }

    default byte[] getSessionKey() {
        return null;
    }

    default byte[] parseDataReceived(byte[] data) {
        return null;
    }
}
