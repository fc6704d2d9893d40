/*
 * Lists the home's gateways for a sub-device pairing and hands the chosen one to
 * GatewayDevicePresenter. The pairing type from the intent decides which gateways are loaded (433
 * or Zigbee) and goes with the choice into resetDevice. Results come back through showGateways,
 * which keeps gateways and the adapter rows in the same order. The presenter can close the page
 * through finishActivity.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.deviceconfig.wired.view.IDeviceGatewayView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceConfigType;
import unnamed.GatewayDevicePresenter;

/**
 * Choosing the gateway a Zigbee/433 sub-device joins (extra "extra_device_config_type": the
 * pairing type), in its plainest form: the home's gateways of that kind (GatewayDevicePresenter);
 * the chosen one opens the sub-device's reset guide for it.
 */
public class DeviceGatewayChooseActivity extends Activity implements IDeviceGatewayView {
    public static final String EXTRA_CONFIG_TYPE = "extra_device_config_type";

    private final List<DeviceBean> gateways = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GatewayDevicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means a Zigbee sub-device.
        final int type = getIntent().getIntExtra(EXTRA_CONFIG_TYPE, DeviceConfigType.ZIGSUB.getType());
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // The position indexes gateways because showGateways fills both lists from the same list.
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.resetDevice(this, gateways.get(position).getDevId(), type));
        setContentView(list);
        presenter = new GatewayDevicePresenter(this, this);
        // Only the 433 type loads 433 gateways; every other type, including the default, loads
        // Zigbee ones.
        if (type == DeviceConfigType.SUB433.getType()) {
            presenter.loadSubpieceDevices();
        } else {
            presenter.loadZigbeeDevices();
        }
    }

    @Override
    public void showGateways(List<DeviceBean> list) {
        gateways.clear();
        // The gateways are kept in the list's order, parallel to the adapter rows added below.
        gateways.addAll(list);
        adapter.clear();
        for (DeviceBean bean : list) {
            adapter.add(bean.getName());
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
