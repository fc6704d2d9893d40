/*
 * Lists the Zigbee-capable devices of the current home by name and returns the tapped one's id and
 * name as an OK result.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivatorStore;

/**
 * Choosing the gateway that searches for sub-devices (extra "gateway_sub_selected_id": the one
 * chosen so far), in its plainest form: the home's Zigbee gateways; a tap answers
 * "selectedGatewayId" and "selectedGatewayName".
 */
public class ScanConfigSubChooseGatewayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two lists are filled together, so one list position indexes both. Example: home
        // devices Bulb, GW1, Plug, GW2, where only the GWs are Zigbee-capable, show GW1 and GW2,
        // and tapping row 1 answers GW2.
        final List<DeviceBean> gateways = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (DeviceBean bean : com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getHomeDeviceList(ActivatorStore.getHomeId())) {
            if (bean.hasConfigZigbee()) {
                gateways.add(bean);
                names.add(bean.getName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Leaving with back sets no result, so the caller sees RESULT_CANCELED. With no gateway in
        // the home, the list is empty.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("selectedGatewayId", gateways.get(position).getDevId());
            data.putExtra("selectedGatewayName", gateways.get(position).getName());
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
    }
}
