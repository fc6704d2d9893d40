package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.deviceconfig.base.bean.DevConfigFacadeBean;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceSuccessView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindSuccessPresenter;

/**
 * The screen shown after devices were bound to the home (they are in DeviceCache), in its
 * plainest form: their names. Renaming and putting them in rooms go through BindSuccessPresenter.
 */
public class DeviceBaseBindSuccessActivity extends Activity implements IBindDeviceSuccessView {
    private final List<DevConfigFacadeBean> devices = new ArrayList<>();
    private final List rooms = new ArrayList();
    private ArrayAdapter<String> adapter;
    private BindSuccessPresenter presenter;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        setContentView(list);
        presenter = new BindSuccessPresenter(this, this);
    }

    @Override
    public void a(List<DevConfigFacadeBean> list) {
        devices.clear();
        devices.addAll(list);
        adapter.clear();
        for (DevConfigFacadeBean bean : list) {
            adapter.add(bean.getName());
        }
    }

    @Override
    public void b(List list) {
        rooms.clear();
        if (list != null) {
            rooms.addAll(list);
        }
    }

    @Override
    public void a(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(boolean loading) {
    }

    @Override
    public void c() {
        done = true;
        finish();
    }

    public BindSuccessPresenter getPresenter() {
        return presenter;
    }

    public List<DevConfigFacadeBean> getDevices() {
        return devices;
    }

    public List getRooms() {
        return rooms;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
