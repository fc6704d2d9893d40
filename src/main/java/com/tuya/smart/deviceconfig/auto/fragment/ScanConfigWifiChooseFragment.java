/*
 * Builds a vertical form in code, then creates WifiChoosePresenter and calls prefillWifiInfo at
 * once; the show methods set the two fields. The button asks the presenter to load, and the
 * entered text is read back through getSsid and getPassword.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.base.contract.IWifiChooseView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.WifiChoosePresenter;

/**
 * Choosing the Wi-Fi a found device should join, in its plainest form: network name, password and
 * next (WifiChoosePresenter posts them as code 1004). Argument "is_support_5g_wifi": the device
 * takes 5 GHz networks, so no band warning.
 */
public class ScanConfigWifiChooseFragment extends BaseFragment implements IWifiChooseView {
    private EditText ssidView;
    private EditText passwordView;
    private WifiChoosePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ssidView = new EditText(inflater.getContext());
        // Tags take the place of ids, so the fields and the button can be found with
        // findViewWithTag.
        ssidView.setTag("ssid");
        ssidView.setHint(R.string.activator_wifi_name);
        passwordView = new EditText(inflater.getContext());
        passwordView.setTag("password");
        passwordView.setHint(R.string.activator_wifi_password);
        // The password variation masks the typed text.
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button next = new Button(inflater.getContext());
        next.setTag("next");
        next.setText(android.R.string.ok);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is set in onViewCreated, which runs before the view can take a tap.
                presenter.loadWifiInfo();
            }
        });
        layout.addView(ssidView);
        layout.addView(passwordView);
        layout.addView(next);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No arguments, or a missing key, count as not 5 GHz-capable.
        boolean support5g = getArguments() != null && getArguments().getBoolean("is_support_5g_wifi");
        presenter = new WifiChoosePresenter(getActivity(), this, this, support5g);
        // Runs after onCreateView, so the fields it may fill already exist.
        presenter.prefillWifiInfo();
    }

    @Override
    public void showSsid(String ssid) {
        ssidView.setText(ssid);
    }

    @Override
    public void showPassword(String password) {
        passwordView.setText(password);
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void changeWifi() {
        // Moves focus to the network name so another one can be typed.
        ssidView.requestFocus();
    }

    @Override
    public void showNoWifi() {
        // Clears only the network name; the password stays as typed.
        ssidView.setText("");
    }

    @Override
    public String getSsid() {
        // Read at the moment it is asked for, so it returns whatever is typed then.
        return ssidView.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordView.getText().toString();
    }

    @Override
    public boolean needCheck5G() {
        // Always asks for the band check, whatever is_support_5g_wifi says; that flag goes to the
        // presenter instead.
        return true;
    }

    @Override
    public boolean canShowDialog() {
        // Dialogs may show only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
