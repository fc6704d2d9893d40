/*
 * An alert with two buttons whose actions setListener supplies: the positive button reconnects and
 * the negative one goes home.
 */
package com.tuya.smart.netpool.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Told when a device did not come back after a network switch: onReconnect() reconnect the device, onGoHome() go
 * home.
 */
public class TimeOutDialog extends AlertDialog {

    public interface TimeOutDialogListener {
        void onReconnect();

        void onGoHome();
    }

    public TimeOutDialog(Context context) {
        super(context);
    }

    /**
     * Call this before the dialog is shown, and never with null, since each click calls the
     * listener.
     */
    public void setListener(final TimeOutDialogListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), (dialog, which) -> listener.onReconnect());
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (dialog, which) -> listener.onGoHome());
    }
}
