/*
 * Contract for the wired-gateway search screen: it shows short messages, reports whether it is
 * still visible, and closes.
 */
package com.tuya.smart.deviceconfig.wired.view;

/** The screen searching wired gateways. */
public interface IScanGateway {
    void showToast(String message);

    /** Whether the screen is still shown (then it may open the list or ask to retry). */
    boolean isShowing();

    void finishActivity();
}
