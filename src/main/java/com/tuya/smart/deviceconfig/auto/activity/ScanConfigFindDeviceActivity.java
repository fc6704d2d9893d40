package com.tuya.smart.deviceconfig.auto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.ArrayList;
import java.util.List;

/** The devices a search found, to choose which to add (extra "configs": them as JSON), in its plainest form: their names. */
public class ScanConfigFindDeviceActivity extends Activity {
    public static final String EXTRA_CONFIGS = "configs";

    public static void a(Context context, List<DeviceScanConfigBean> configs) {
        Intent intent = new Intent(context, ScanConfigFindDeviceActivity.class);
        intent.putExtra(EXTRA_CONFIGS, JSON.toJSONString(configs));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        List<DeviceScanConfigBean> configs = JSON.parseArray(getIntent().getStringExtra(EXTRA_CONFIGS), DeviceScanConfigBean.class);
        if (configs != null) {
            for (DeviceScanConfigBean config : configs) {
                names.add(config.getDeviceConfigName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
