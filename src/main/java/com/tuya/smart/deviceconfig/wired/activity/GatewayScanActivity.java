/*
 * Shows fixed text while GatewayScanPresenter searches for gateways. The presenter drives
 * everything else through the IScanGateway calls: toasts, a showing check, and closing the screen.
 */
package com.tuya.smart.deviceconfig.wired.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.deviceconfig.wired.view.IScanGateway;

import unnamed.GatewayScanPresenter;

/** Searching wired gateways on the local network, in its plainest form (GatewayScanPresenter). */
public class GatewayScanActivity extends Activity implements IScanGateway {
    private GatewayScanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Searching for gateways");
        setContentView(text);
        presenter = new GatewayScanPresenter(this, this);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isShowing() {
        // The screen counts as showing until finish() has been called, even while it is paused or
        // in the background.
        return !isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate and released here, after the activity's own
        // teardown.
        presenter.onDestroy();
    }
}
