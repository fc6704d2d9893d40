package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceConfigManager3;
import unnamed.DeviceConfigType;

/**
 * Choosing the gateway a Zigbee/433 sub-device joins (extra "extra_device_config_type": the
 * pairing type), in its plainest form: the home's gateways of that kind; the chosen one opens the
 * sub-device's reset guide with its id.
 */
public class DeviceGatewayChooseActivity extends Activity {
    public static final String EXTRA_CONFIG_TYPE = "extra_device_config_type";

    private final List<DeviceBean> gateways = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int type = getIntent().getIntExtra(EXTRA_CONFIG_TYPE, DeviceConfigType.ZIGSUB.getType());
        List<String> names = new ArrayList<>();
        long homeId = DeviceConfigManager3.getInstance().getCurrentHomeId();
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
            boolean fits = type == DeviceConfigType.SUB433.getType() ? bean.hasConfigSubpieces() : bean.hasConfigZigbee();
            if (fits) {
                gateways.add(bean);
                names.add(bean.getName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, DeviceResetActivity.class);
            intent.putExtra(DeviceResetActivity.EXTRA_CONFIG_TYPE, type);
            intent.putExtra(DeviceResetActivity.EXTRA_GW_ID, gateways.get(position).getDevId());
            startActivity(intent);
            finish();
        });
        setContentView(list);
    }
}
