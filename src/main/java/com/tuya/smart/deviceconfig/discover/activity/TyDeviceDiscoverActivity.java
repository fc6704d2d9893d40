package com.tuya.smart.deviceconfig.discover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.ArrayList;
import java.util.List;

/** The nearby devices a scan found, in its plainest form: their names. */
public class TyDeviceDiscoverActivity extends Activity {
    private static final String EXTRA_BEANS = "scanFindBeansJson";

    public static void a(Activity activity, List<DeviceScanConfigBean> beans) {
        Intent intent = new Intent(activity, TyDeviceDiscoverActivity.class);
        intent.putExtra(EXTRA_BEANS, JSON.toJSONString(beans));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        String json = getIntent().getStringExtra(EXTRA_BEANS);
        if (!TextUtils.isEmpty(json)) {
            for (DeviceScanConfigBean bean : JSON.parseArray(json, DeviceScanConfigBean.class)) {
                names.add(bean.getDeviceConfigName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
