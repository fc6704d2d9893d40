/*
 * Immutable event that holds the result of NetworkUtil.isNetworkAvailable at the moment of the
 * broadcast.
 */
package com.tuya.smart.android.base.event;

/**
 * The phone's network is now available or not.
 */
public class NetWorkStatusEventModel {

    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
