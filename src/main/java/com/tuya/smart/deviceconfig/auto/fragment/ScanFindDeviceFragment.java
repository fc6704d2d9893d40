/*
 * Parses the found configs into a list and shows their names as a multiple-choice list; each check
 * is copied into the config's selected flag. On Add it sorts the ticked configs, queues single BLE
 * devices for one-by-one pairing, and passes the whole list to bindSelectedDevices.
 * onActivityResult shows a mesh gateway's failure and each BLE device's result. It moves to the
 * next queued device when a result page closes or no data came back.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.auto.view.IScanFindConfigView;
import com.tuya.smart.deviceconfig.base.activity.ConfigFailureActivity;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceConfigType;
import unnamed.ScanFindConfigPresenter;

/**
 * The devices a search found (argument "scanFindBeansJson": them as JSON), in its plainest form:
 * their names to tick and "add", which binds the ticked ones to the home, activates the ticked
 * lightning devices through their gateway, opens a ticked mesh gateway's dialog (ScanFindConfigPresenter),
 * whose failure it shows, and pairs the ticked single BLE devices one after another on their pages.
 */
public class ScanFindDeviceFragment extends Fragment implements IScanFindConfigView {
    private ScanFindConfigPresenter presenter;
    /**
     * Kept in list order, so one position indexes the same config in the adapter, the click
     * listener and check().
     */
    private final List<DeviceScanConfigBean> configs = new ArrayList<>();
    private ListView list;
    /** The ticked single BLE devices still to pair, and the one on its pairing page (request 2047). */
    private final List<DeviceScanConfigBean> bleQueue = new ArrayList<>();
    private DeviceScanConfigBean pairing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No arguments, a missing key or a null parse leave the list empty.
        List<DeviceScanConfigBean> found = getArguments() == null ? null
                : JSON.parseArray(getArguments().getString("scanFindBeansJson"), DeviceScanConfigBean.class);
        if (found != null) {
            configs.addAll(found);
        }
        List<String> names = new ArrayList<>();
        for (DeviceScanConfigBean config : configs) {
            names.add(config.getDeviceConfigName());
        }
        presenter = new ScanFindConfigPresenter(requireActivity(), this);
        presenter.setScanConfigs(configs);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        // In multiple-choice mode the list toggles the row's check before this listener runs, so
        // isItemChecked gives the new state.
        list.setOnItemClickListener((parent, view, position, id) ->
                configs.get(position).setSelected(list.isItemChecked(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button add = new Button(inflater.getContext());
        add.setText("Add");
        add.setOnClickListener(v -> {
            // ticked devices that a gateway's lightning search found are activated through it, single
            // BLE devices (no DeviceBean yet) paired on their pages, the others bound
            List<DeviceScanConfigBean> lightning = new ArrayList<>();
            for (DeviceScanConfigBean config : configs) {
                // The branches are exclusive and tried in this order. A ticked config with a
                // lightning bean never queues for BLE, even if its type is 2. A ticked type 6 with
                // status 4099 joins no branch and only reaches bindSelectedDevices.
                if (config.isSelected() && config.getLightningBean() != null) {
                    lightning.add(config);
                } else if (config.isSelected() && config.getDeviceType() == 4) {
                    // a mesh gateway (type 4) gets the Wi-Fi on its dialog, as the search host starts it
                    presenter.openMeshGwDialog(config);
                } else if (config.isSelected() && (config.getDeviceType() == 2 || config.getDeviceType() == 6)
                        && config.getConfigStatus() != 4099) {
                    bleQueue.add(config);
                }
            }
            // All ticked lightning devices go over in one call, and only when there is at least
            // one.
            if (!lightning.isEmpty()) {
                presenter.openLightningBind(lightning);
            }
            // Opens the first queued page now. If a page is already open, the new entries wait for
            // its result.
            pairNextBle();
            // The full list goes over, ticked and unticked alike, each config with its selected
            // flag.
            presenter.bindSelectedDevices(configs);
        });
        root.addView(add);
        return root;
    }

    /** Ticks (or unticks) the device at this place of the list. */
    public void check(int position, boolean checked) {
        // setItemChecked does not fire the click listener, so the flag is set here as well.
        list.setItemChecked(position, checked);
        configs.get(position).setSelected(checked);
    }

    /** The next ticked BLE device's page, as the search page opens one found alone (type 6: with Wi-Fi). */
    private void pairNextBle() {
        // Only one page at a time: pairing stays set until request 2047 answers, so queued devices
        // wait. With an empty queue nothing opens.
        if (pairing == null && !bleQueue.isEmpty()) {
            pairing = bleQueue.remove(0);
            if (pairing.getDeviceType() == 6) {
                presenter.openBleWifiConfig(pairing);
            } else {
                presenter.openFreeScanBind(pairing);
            }
        }
    }

    /**
     * A mesh gateway's dialog (2049) that could not pair it: its failure is shown as a Wi-Fi
     * pairing's is (the gateway joins the Wi-Fi by EZ), as SearchConfigPresenter2 does for its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failure needs an answer that names a config_id and has either a non-OK result or no
        // devId; that opens the EZ failure page. No data, no config_id, or an OK answer with a
        // devId shows nothing here.
        if (requestCode == 2049 && data != null && !TextUtils.isEmpty(data.getStringExtra("config_id"))
                && (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(data.getStringExtra("devId")))) {
            ConfigFailureActivity.start(requireActivity(), DeviceConfigType.EZ.getType());
        } else if (requestCode == 2047 && pairing != null) {
            // a BLE device's page answers as to the search page (key_deviceId, or key_error_code and
            // key_error_msg; "3" a wrong Wi-Fi password): the result page shows it added or why not,
            // and its done goes on with the next device (request 2222)
            DeviceScanConfigBean config = pairing;
            pairing = null;
            String devId = data == null ? null : data.getStringExtra("key_deviceId");
            // No data means no result page will open, so the next device starts now instead of
            // waiting for 2222.
            if (data == null) {
                pairNextBle();
            } else if (!TextUtils.isEmpty(devId)) {
                // Marked as added before the result page shows, using the device's config id and
                // its new device id.
                presenter.updateConfigStatus(config.getDeviceConfigId(), true);
                presenter.showSingleDeviceResult(config.getDeviceConfigId(), devId, config.getDeviceConfigName(), true);
            } else {
                // Code "3" takes the app's own text, and any other code uses the page's message.
                // An empty message falls back to the generic failure text.
                String why = "3".equals(data.getStringExtra("key_error_code"))
                        ? getString(R.string.ty_activator_add_device_failure_code_3) : data.getStringExtra("key_error_msg");
                presenter.showSingleErrorResult(config.getDeviceConfigId(), data.getStringExtra("key_error_code"),
                        TextUtils.isEmpty(why) ? getString(R.string.ty_activator_add_device_failure) : why,
                        config.getDeviceConfigId(), null, config.getDeviceConfigName());
            }
        } else if (requestCode == 2222) {
            // The result page closed, so the next queued device starts.
            pairNextBle();
        }
    }

    /**
     * Nothing to hide, since this page builds no loading view.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
