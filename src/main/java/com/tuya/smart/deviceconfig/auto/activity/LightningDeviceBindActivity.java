/*
 * Opened through start() with the found configs as JSON. It builds a plain list and hands the
 * parsed configs to LightningBindPresenter right away. It redraws the list from the presenter's
 * results whenever refreshResults is called, and destroys the presenter with the activity.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.deviceconfig.auto.bean.ActiveResultUiBean;
import com.tuya.smart.deviceconfig.auto.view.ILightningBindContract;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LightningBindPresenter;

/**
 * Binding the devices a lightning search found (extra "configs": them as JSON), in its plainest
 * form: each device's name and whether it was added (LightningBindPresenter).
 */
public class LightningDeviceBindActivity extends Activity implements ILightningBindContract.View {
    public static final String EXTRA_CONFIGS = "configs";

    private ArrayAdapter<String> adapter;
    private LightningBindPresenter presenter;

    public static void start(Context context, List<DeviceScanConfigBean> configs) {
        Intent intent = new Intent(context, LightningDeviceBindActivity.class);
        intent.putExtra(EXTRA_CONFIGS, JSON.toJSONString(configs));
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        setContentView(list);
        presenter = new LightningBindPresenter(this, this);
        // A null parse result becomes an empty list, so startActivation never gets null.
        List<DeviceScanConfigBean> configs = JSON.parseArray(getIntent().getStringExtra(EXTRA_CONFIGS), DeviceScanConfigBean.class);
        presenter.startActivation(configs == null ? new ArrayList<>() : configs);
    }

    @Override
    public void refreshResults() {
        // The list is rebuilt from scratch each time. Example: results Lamp (added) and Plug (not
        // added) show as "Lamp" and "Plug (failed)".
        adapter.clear();
        for (ActiveResultUiBean result : presenter.getResults()) {
            adapter.add(result.getName() + (result.isSuccess() ? "" : " (failed)"));
        }
    }

    public LightningBindPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the screen is gone.
        presenter.onDestroy();
    }
}
