package com.tuya.smart.netpool.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Told when a device did not come back after a network switch: a() reconnect the device, b() go
 * home.
 */
public class TimeOutDialog extends AlertDialog {

    public interface TimeOutDialogListener {
        void a();

        void b();
    }

    public TimeOutDialog(Context context) {
        super(context);
    }

    public void a(final TimeOutDialogListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), (dialog, which) -> listener.a());
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (dialog, which) -> listener.b());
    }
}
