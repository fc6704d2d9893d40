/*
 * Holds the settings for one connection, set once by the constructor and read through getters:
 * target address, deadline, characteristic pairs and a retry count. BleConnectAction uses
 * getTimeout as its handler delay in milliseconds and checks the notify and required pairs after
 * service discovery.
 */
package com.tuya.sdk.bluetooth;

import java.util.List;
import java.util.UUID;

public class DeviceConfig {
    public String mac;

    /**
     * 连接超时
     */
    public long timeout;

    /**
     * Notify pair list
     */
    public List<UuidPair> notifyPairs;
    /**
     * Checked the same way as notifyPairs after discovery.
     */
    public List<UuidPair> requiredPairs;
    public int retryCount;

    public String getMac() {
        return mac;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public List<UuidPair> getRequiredPairs() {
        return requiredPairs;
    }

    public List<UuidPair> getNotifyPairs() {
        return notifyPairs;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Couples a characteristic UUID with the service UUID it must be found under.
     */
    public static class UuidPair {
        public UUID serviceUuid;
        public UUID characteristicUuid;
        /**
         * Defaults to true; pairs set to false are skipped by the post-discovery check, making
         * them optional.
         */
        public boolean required = true;

        public UuidPair(UUID serviceUuid, UUID characteristicUuid) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
        }

        public UuidPair(UUID serviceUuid, UUID characteristicUuid, boolean required) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.required = required;
        }
    }

    public DeviceConfig(String mac, long timeout, List<UuidPair> notifyPairs, List<UuidPair> requiredPairs, int retryCount) {
        this.mac = mac;
        this.timeout = timeout;
        this.notifyPairs = notifyPairs;
        this.requiredPairs = requiredPairs;
        this.retryCount = retryCount;
    }
}
