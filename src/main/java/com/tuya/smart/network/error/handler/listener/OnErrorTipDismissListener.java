/*
 * A callback with no arguments, so onDismiss carries no data about which tip closed.
 */
package com.tuya.smart.network.error.handler.listener;

/**
 * Told when an error tip goes away.
 */
public interface OnErrorTipDismissListener {
    void onDismiss();
}
