/*
 * Builds its page in code from two TextViews and runs one pairing through ConfigProgressPresenter.
 * Launcher packs the pairing inputs into intent extras; onCreate reads them back, gives the
 * presenter any found devices, and starts the pairing; the presenter then drives the View methods,
 * which set the status and countdown text. Success sets RESULT_OK and finishes, and onDestroy
 * releases the presenter.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.deviceconfig.base.contract.ConfigProgressContract;

import unnamed.ConfigError;
import unnamed.ConfigProgressPresenter;
import unnamed.DeviceConfigType;

/**
 * The pairing progress and its result, in its plainest form: a status line. It pairs with the
 * extras it was opened with (ConfigProgressPresenter) and, once the device is paired, opens the
 * after-pairing screen; a failed Wi-Fi pairing opens its report.
 */
public class DeviceConfigAndResultActivity extends Activity implements ConfigProgressContract.View {
    /**
     * Extra keys shared by Launcher and onCreate; renaming one on only one side breaks the
     * hand-off.
     */
    public static final String EXTRA_SSID = "ssid";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_UUID = "uuid";
    public static final String EXTRA_DEV_ID = "devId";
    public static final String EXTRA_MAC = "mac";
    public static final String EXTRA_HGW = "hgwBean";
    public static final String EXTRA_CONFIG_TYPE = "config_type";

    /** Opens this screen (Companion.launch, or a.a). */
    public static final Launcher Companion = new Launcher();
    /**
     * The same Launcher object under a second name.
     */
    public static final Launcher a = Companion;

    public static final class Launcher {
        public void launch(Activity activity, String ssid, String password, String token, String uuid, String devId,
                           String mac, HgwBean hgwBean, DeviceConfigType type) {
            Intent intent = new Intent(activity, DeviceConfigAndResultActivity.class);
            intent.putExtra(EXTRA_SSID, ssid);
            intent.putExtra(EXTRA_PASSWORD, password);
            intent.putExtra(EXTRA_TOKEN, token);
            intent.putExtra(EXTRA_UUID, uuid);
            intent.putExtra(EXTRA_DEV_ID, devId);
            intent.putExtra(EXTRA_MAC, mac);
            // HgwBean travels as a Serializable extra and is read back with getSerializableExtra;
            // null is passed where there is none.
            intent.putExtra(EXTRA_HGW, (java.io.Serializable) hgwBean);
            // The type is stored as its int and mapped back in onCreate with getFromType.
            intent.putExtra(EXTRA_CONFIG_TYPE, type.getType());
            activity.startActivity(intent);
        }

        public void a(Activity activity, String ssid, String password, String token, DeviceConfigType type) {
            // The short form passes empty strings for uuid, devId and mac, no HgwBean, and no
            // "devices" extra.
            launch(activity, ssid, password, token, "", "", "", null, type);
        }

        /** A mesh gateway (configId: its device id; devices: the found devices as JSON) for a result. */
        public void a(Activity activity, String configId, String ssid, String password, String token, String uuid,
                      String devices, HgwBean hgwBean, int requestCode, DeviceConfigType type) {
            Intent intent = new Intent(activity, DeviceConfigAndResultActivity.class);
            intent.putExtra(EXTRA_DEV_ID, configId);
            intent.putExtra(EXTRA_SSID, ssid);
            intent.putExtra(EXTRA_PASSWORD, password);
            intent.putExtra(EXTRA_TOKEN, token);
            intent.putExtra(EXTRA_UUID, uuid);
            // This key is a literal here and in onCreate, not a constant, so both must be changed
            // together.
            intent.putExtra("devices", devices);
            intent.putExtra(EXTRA_HGW, (java.io.Serializable) hgwBean);
            intent.putExtra(EXTRA_CONFIG_TYPE, type.getType());
            // Started for a result so the caller sees the RESULT_OK set when the device is paired.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private TextView status;
    private TextView countdown;
    private ConfigProgressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        countdown = new TextView(this);
        android.widget.LinearLayout page = new android.widget.LinearLayout(this);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        page.addView(status);
        page.addView(countdown);
        setContentView(page);
        Intent intent = getIntent();
        // With no type extra the pairing is treated as EZ.
        DeviceConfigType type = DeviceConfigType.getFromType(intent.getIntExtra(EXTRA_CONFIG_TYPE, DeviceConfigType.EZ.getType()));
        presenter = new ConfigProgressPresenter(this, this);
        // Only the mesh-gateway launcher puts a "devices" extra; other launches pass whatever
        // parseArray makes of a missing extra.
        presenter.setSearchDeviceBeans(JSON.parseArray(intent.getStringExtra("devices"), SearchDeviceBean.class));
        presenter.startConfig(intent.getStringExtra(EXTRA_SSID), intent.getStringExtra(EXTRA_PASSWORD),
                intent.getStringExtra(EXTRA_TOKEN), intent.getStringExtra(EXTRA_UUID),
                intent.getStringExtra(EXTRA_DEV_ID), intent.getStringExtra(EXTRA_MAC),
                (HgwBean) intent.getSerializableExtra(EXTRA_HGW), type);
    }

    /** What the screen says now. */
    public String getStatus() {
        return status.getText().toString();
    }

    @Override
    public void showDeviceFound() {
        status.setText("Device found");
    }

    @Override
    public void showDeviceRegistered() {
        status.setText("Device registered");
    }

    @Override
    public void showDevicePaired() {
        status.setText("Device added");
        // The result is set before finish so a caller that used startActivityForResult receives
        // RESULT_OK.
        startActivity(new Intent(this, DeviceBaseBindSuccessActivity.class));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTimeLeft(long seconds) {
        // For example 45 seconds shows as "45" followed by the localized seconds suffix.
        countdown.setText(seconds + getString(com.tuya.smart.R.string.ty_countdown_second));
    }

    @Override
    public void showConfigFailure(int configType) {
        // The countdown is cleared so a stale number does not stay beside the failure text.
        status.setText(com.tuya.smart.R.string.ty_activator_add_device_failure);
        countdown.setText("");
        // the failure page of this pairing type, where it can be reported
        ConfigFailureActivity.start(this, configType);
    }

    @Override
    public void showFailureMessage(String message) {
        status.setText(message);
    }

    @Override
    public void showRouterError(ConfigError error) {
        // The error is shown through its toString.
        status.setText("Failed: " + error);
    }

    @Override
    public void showRetryError(ConfigError error) {
        status.setText("Failed: " + error);
    }

    @Override
    public void showQrConfigFailure() {
        status.setText("Failed");
    }

    @Override
    public void showBleConfigFailure() {
        status.setText("Failed");
    }

    @Override
    public void showMeshGwConfigFailure() {
        status.setText("Failed");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released when the screen goes, so it no longer calls back into a
        // destroyed activity.
        presenter.onDestroy();
    }
}
