/*
 * A plain description of a BLE session to open: the device address, the characteristics whose
 * notifications and indications feed the protocol, the connect timeout, the result callback and a
 * key provider. TaskBuilder fills one BleTask in place; its alias methods map other callers' names
 * onto the same fields.
 */
package com.tuya.sdk.bluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * A BLE session to open: the device address, the characteristics whose notifications and
 * indications feed the protocol, the connect timeout and who hears the outcome.
 */
public class BleTask {
    public String address;
    /**
     * Final lists that the builder appends to; a pair added twice is kept twice.
     */
    public final List<DeviceConfig.UuidPair> notifyItems = new ArrayList<>();
    public final List<DeviceConfig.UuidPair> indicateItems = new ArrayList<>();
    /**
     * Receives the values that arrive on the subscribed characteristics.
     */
    public BleDevice protocol;
    public long timeoutMs;
    public BleConnectCallback callback;
    /** Gives the session's keys by key slot. */
    public KeyProvider keyProvider;

    /**
     * Every call changes the single task made here, and no field is checked on build.
     */
    public static class TaskBuilder {
        private final BleTask task = new BleTask();

        public TaskBuilder setAddress(String address) {
            task.address = address;
            return this;
        }

        public TaskBuilder addNotifyItem(DeviceConfig.UuidPair pair) {
            task.notifyItems.add(pair);
            return this;
        }

        public TaskBuilder addIndicateItem(DeviceConfig.UuidPair pair) {
            task.indicateItems.add(pair);
            return this;
        }

        public TaskBuilder setProtocol(BleDevice protocol) {
            task.protocol = protocol;
            return this;
        }

        public TaskBuilder setTimeoutMs(long timeoutMs) {
            task.timeoutMs = timeoutMs;
            return this;
        }

        public TaskBuilder setCallback(BleConnectCallback callback) {
            task.callback = callback;
            return this;
        }

        /** NormalDelegate's names: the device address, indicated and notified characteristics. */
        public TaskBuilder setDevUuid(String address) {
            return setAddress(address);
        }

        /**
         * Appends to indicateItems, and each call adds one more pair instead of replacing an
         * earlier one.
         */
        public TaskBuilder setServiceUuid(DeviceConfig.UuidPair pair) {
            return addIndicateItem(pair);
        }

        /**
         * Appends to notifyItems, just like addNotifyItem.
         */
        public TaskBuilder addServiceUuid(DeviceConfig.UuidPair pair) {
            return addNotifyItem(pair);
        }

        public TaskBuilder setNotificationListener(final NotificationListener listener) {
            // A method reference turns the listener into a BleDevice, so notified values go to its
            // onNotify with the same three arguments.
            return setProtocol(listener::onNotify);
        }

        /**
         * The int is widened to the long field, so the value is kept exactly.
         */
        public TaskBuilder setTimeout(int timeoutMs) {
            return setTimeoutMs(timeoutMs);
        }

        public TaskBuilder setKeyProvider(KeyProvider keyProvider) {
            task.keyProvider = keyProvider;
            return this;
        }

        /**
         * Hands out the builder's own instance, so builder calls made after build still change the
         * returned task.
         */
        public BleTask build() {
            return task;
        }
    }
}
