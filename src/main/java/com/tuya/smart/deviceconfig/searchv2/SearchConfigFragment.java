/*
 * Shows a nearby-device search on a status line and a frame of device names. onViewCreated builds
 * the host presenter and starts its permission check. The host then calls back through the view
 * methods, and each found device becomes a name placed at the area the host gives. Activity and
 * permission results are passed on to the host. onDestroy hands the found devices on before
 * releasing the host.
 */
package com.tuya.smart.deviceconfig.searchv2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SearchConfigHostPresenter;

/**
 * The search for nearby devices, in its plainest form: a status line, the found devices' names
 * placed where the host presenter puts their icons, and "next" (host: startConfig). The search
 * starts once location may be used; a page left without "next" hands the devices found on
 * (host: refreshDevices).
 */
public class SearchConfigFragment extends Fragment implements Contract.View {
    private SearchConfigHostPresenter presenter;
    private TextView status;
    private FrameLayout icons;
    /**
     * Keyed by device config id. The LinkedHashMap keeps the first insertion order for
     * getShownNames. A second device with the same id adds another view but replaces the entry, so
     * the count and updateDeviceName then reach only the newer view.
     */
    private final Map<String, TextView> shown = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(inflater.getContext());
        status.setText("Searching for devices nearby");
        root.addView(status);
        icons = new FrameLayout(inflater.getContext());
        // Height 0 with weight 1 lets the icon frame take all the height the status line and
        // button leave.
        root.addView(icons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button next = new Button(inflater.getContext());
        next.setText("Next");
        next.setOnClickListener(v -> presenter.startConfig());
        root.addView(next);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only after the widgets exist, because the host may call the view methods as soon
        // as checkPermissions runs.
        presenter = new SearchConfigHostPresenter(requireActivity(), this);
        presenter.checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can only reach the host once onViewCreated has created it. Earlier results are
        // dropped.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // leaving without "next": the devices found are handed to the home (host: refreshDevices)
            presenter.refreshDevices();
            presenter.onDestroy();
        }
    }

    public SearchConfigHostPresenter getPresenter() {
        return presenter;
    }

    /** The names of the devices shown, in the order found. */
    public java.util.List<String> getShownNames() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (TextView text : shown.values()) {
            names.add(text.getText().toString());
        }
        return names;
    }

    public String getStatus() {
        return status.getText().toString();
    }

    @Override
    public void showDeviceIcon(Rect rect, DeviceScanConfigBean configBean) {
        // The rect is in the icon frame's own coordinates. For example, a rect from (40,100) to
        // (140,160) gives a 100 by 60 name placed 40 from the left and 100 from the top.
        TextView icon = new TextView(requireContext());
        icon.setText(configBean.getDeviceConfigName());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        icons.addView(icon, params);
        shown.put(configBean.getDeviceConfigId(), icon);
        // The count is the map's size, so duplicate ids do not raise it.
        status.setText(shown.size() + " devices found");
    }

    @Override
    public void showSearchTimeout() {
        status.setText("No device found");
    }

    @Override
    public void showWifiPasswordPrompt() {
        status.setText("Choose the Wi-Fi network to find more devices");
    }

    @Override
    public void showLoading() {
        status.setText("Adding");
    }

    @Override
    public void hideLoading() {
        // Replaces the "Adding" text with the current count.
        status.setText(shown.size() + " devices found");
    }

    @Override
    public void updateDeviceName(String configId, String name) {
        // An id that was never shown is ignored.
        TextView icon = shown.get(configId);
        if (icon != null) {
            icon.setText(name);
        }
    }

    @Override
    public void onSingleOrNoGateway() {
    }

    @Override
    public void showTip(String tip) {
        Toast.makeText(requireContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGatewayName(String name) {
        // Overwrites the status line, so the device count is gone until the next device or
        // hideLoading.
        status.setText(name);
    }

    @Override
    public void showConfigFailed(int configType) {
        status.setText("Pairing failed");
    }

    @Override
    public void setWifiInfoReceived(boolean received) {
    }
}
