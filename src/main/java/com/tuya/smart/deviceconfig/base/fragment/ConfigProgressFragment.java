/*
 * Runs one pairing attempt and shows its stage as a single line of text. onViewCreated reads the
 * network, token, uuid and pairing type from the arguments and starts the presenter, which then
 * calls the show methods as pairing goes on. Each show method overwrites the line, so only the
 * latest stage is visible. The arguments must be set before the view is created, because they are
 * read there, and onDestroy releases the presenter.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.base.contract.ConfigProgressContract;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.ConfigError;
import unnamed.ConfigProgressPresenter;
import unnamed.DeviceConfigType;

/**
 * The pairing progress as a page (arguments: the Wi-Fi, token and "config_type"), in its plainest
 * form: a status line (ConfigProgressPresenter).
 */
public class ConfigProgressFragment extends BaseFragment implements ConfigProgressContract.View {
    private TextView status;
    private ConfigProgressPresenter presenter;

    /**
     * The arguments go on the fragment before it is added, so the fragment framework keeps them
     * when it recreates the fragment.
     */
    public static ConfigProgressFragment getFragment(Bundle arguments) {
        ConfigProgressFragment fragment = new ConfigProgressFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        status = new TextView(inflater.getContext());
        return status;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments still start a pairing: every getString then yields null, and getInt
        // falls back to the EZ type's number, which getFromType turns back into a type.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        presenter = new ConfigProgressPresenter(requireContext(), this);
        presenter.startConfig(args.getString("INTENT_CONFIG_DEV_SSID"), args.getString("INTENT_CONFIG_DEV_PASSWORD"),
                args.getString("INTENT_CONFIG_DEV_TOKEN"), args.getString("key_uuid"), null, null, null,
                DeviceConfigType.getFromType(args.getInt("config_type", DeviceConfigType.EZ.getType())));
    }

    /**
     * Returns whatever the last show call wrote. Before onCreateView this throws, because status
     * is still null.
     */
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
    }

    @Override
    public void showTimeLeft(long seconds) {
    }

    @Override
    public void showConfigFailure(int configType) {
        status.setText("Failed");
    }

    @Override
    public void showFailureMessage(String message) {
        status.setText(message);
    }

    @Override
    public void showRouterError(ConfigError error) {
        // Both error calls put the error's string form after the prefix, so the text shown depends
        // on ConfigError's toString.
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
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after onViewCreated ran, so a fragment destroyed before its
        // view was built skips the release.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
