package com.tuya.smart.deviceconfig.auto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of adding found devices (extras "activeBeansJson": the added devices,
 * "unbindBeansJson": those that could not be added, both JSON), in its plainest form: one line
 * each.
 */
public class FreeScanConfigCompleteActivity extends Activity {
    private final List<String> lines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DeviceBean> added = JSON.parseArray(getIntent().getStringExtra("activeBeansJson"), DeviceBean.class);
        if (added != null) {
            for (DeviceBean bean : added) {
                lines.add(bean.getName());
            }
        }
        List<TyDeviceActiveLimitBean> failed = JSON.parseArray(getIntent().getStringExtra("unbindBeansJson"), TyDeviceActiveLimitBean.class);
        if (failed != null) {
            for (TyDeviceActiveLimitBean bean : failed) {
                lines.add(bean.getName() + ": " + bean.getErrorMsg());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(list);
    }

    /** The lines shown: added devices' names, then "name: error" of the others. */
    public List<String> getLines() {
        return lines;
    }
}
