package com.tuya.sdk.bluetooth;

/**
 * UpgradePacketCodec's MD5 helpers under the name the P1 security delegate calls them by.
 */
public class HashHelper extends UpgradePacketCodec {
}
