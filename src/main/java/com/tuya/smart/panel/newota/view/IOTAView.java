/*
 * A namespace only: it declares no methods of its own and just nests IOTAControlModel.
 */
package com.tuya.smart.panel.newota.view;

/**
 * Firmware upgrade parts.
 */
public interface IOTAView {
    /** Told each upgrade status change (status, upgrade type, message, extra value). */
    interface IOTAControlModel {
        void onStatusChanged(int otaStatus, int otaType, String error, Object arg);
    }
}
