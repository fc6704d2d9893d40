/*
 * Holds the connect settings that a caller builds once through the nested Builder. Each setter
 * writes straight into one options object, and build hands that same object back. The rest of the
 * code reads the options through the getters. The connect timeout is looked up per attempt, so
 * each attempt can use a different value.
 */
package com.tuya.sdk.blelib.connect.options;

import android.util.SparseIntArray;

/**
 * How a connection is attempted: retries and timeouts of connecting and of service discovery;
 * setConnectTimeoutTimes gives the n-th attempt its own timeout.
 */
public class BleConnectOptions {
    private int connectRetry;
    private int serviceDiscoverRetry;
    /**
     * Both timeouts default to 10000 when the builder never sets them.
     */
    private int connectTimeout = 10000;
    private int serviceDiscoverTimeout = 10000;
    /**
     * Maps an attempt number to its timeout. Attempts without an entry fall back to
     * connectTimeout.
     */
    private final SparseIntArray attemptTimeouts = new SparseIntArray();

    public int getConnectRetry() {
        return connectRetry;
    }

    public int getServiceDiscoverRetry() {
        return serviceDiscoverRetry;
    }

    public int getServiceDiscoverTimeout() {
        return serviceDiscoverTimeout;
    }

    /** Timeout of attempt number attempt (0 for the first). */
    public int getConnectTimeout(int attempt) {
        // Example: after setConnectTimeoutTimes(1, 15000) with the default timeout, attempt 0 gets
        // 10000 and attempt 1 gets 15000.
        return attemptTimeouts.get(attempt, connectTimeout);
    }

    public static class Builder {
        /**
         * Every call to build returns this same instance, so setters called after build still
         * change options that were already handed out.
         */
        private final BleConnectOptions options = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            options.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            options.connectTimeout = timeout;
            return this;
        }

        public Builder setConnectTimeoutTimes(int attempt, int timeout) {
            options.attemptTimeouts.put(attempt, timeout);
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            options.serviceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            options.serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
