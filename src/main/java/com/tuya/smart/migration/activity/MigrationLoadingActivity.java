/*
 * Keeps a single text view showing the gateway's migration stage: onCreate builds the presenter,
 * has it register its listener and load the gateway icons, and the presenter calls updateStatus as
 * stages arrive. onDestroy passes the release on to the presenter.
 */
package com.tuya.smart.migration.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.migration.view.IMigrationLoadingView;

import unnamed.BaseActivity2;
import unnamed.MigrationLoadingPresenter;

/**
 * Shows the state of a running sub-device migration until the gateway reports it finished.
 */
public class MigrationLoadingActivity extends BaseActivity2 implements IMigrationLoadingView {
    private MigrationLoadingPresenter presenter;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        setContentView(status);
        presenter = new MigrationLoadingPresenter(this, this, getIntent());
        presenter.registerListener();
        presenter.loadDeviceIcons();
    }

    /**
     * Only the two matched stages get their own text; anything else, null included, falls through
     * to the device-config text. Calling equals on the constant never throws, so "OS_CONFIG_INIT"
     * gives the OS text, while an unknown or null state gives device config init.
     */
    @Override
    public void updateStatus(String state) {
        // the gateway's stage (DEVICE_CONFIG_INIT, DEVICE_DATA_INIT, OS_CONFIG_INIT) as the user reads it
        status.setText("DEVICE_DATA_INIT".equals(state) ? com.tuya.smart.R.string.ty_migration_device_data_init
                : "OS_CONFIG_INIT".equals(state) ? com.tuya.smart.R.string.ty_migration_os_config_init
                : com.tuya.smart.R.string.ty_migration_device_config_init);
    }

    @Override
    public void showGatewayIcons(String sourceIcon, String targetIcon) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
