/*
 * Lets the user check the devices a period covers. The initially checked ids come from the extra,
 * and the device list arrives from NoDisturbDevicePresenter.loadDevices through showDevices. Taps
 * toggle ids in the selected set and redraw the rows. On back, a copy of the checked ids goes to
 * presenter.returnSelectedDevices before the activity closes.
 */
package com.tuya.smart.message.base.activity.nodisturb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.message.base.view.INodisturbDeviceView;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.NoDisturbDevicePresenter;

/**
 * Choosing the devices a do-not-disturb period covers (answers "extra_selected_device"), run by
 * NoDisturbDevicePresenter: one row a device, a tap checks or unchecks it; back answers the
 * checked ones (extra "extra_choose_day_mode" gives those checked at the start).
 */
public class NodisturbDeviceActivity extends Activity implements INodisturbDeviceView {

    private NoDisturbDevicePresenter presenter;
    private ListView listView;
    private List<NodisturbDevicesBean> devices = new ArrayList<>();
    /**
     * Keeps ids in the order they were checked, without duplicates; it may hold given ids that are
     * missing from the device list, and those are returned as well.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] given = getIntent().getStringArrayExtra("extra_choose_day_mode");
        if (given != null) {
            selected.addAll(Arrays.asList(given));
        }
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String devId = devices.get(position).getDevId();
            // remove returns false when the id was not checked, so this one call toggles in both
            // directions.
            if (!selected.remove(devId)) {
                selected.add(devId);
            }
            show();
        });
        presenter = new NoDisturbDevicePresenter(this, this);
        presenter.loadDevices();
    }

    @Override
    public void showDevices(ArrayList list) {
        // The raw list is taken unchecked; its items must be NodisturbDevicesBean or show() fails
        // with a ClassCastException.
        devices = list == null ? new ArrayList<>() : list;
        show();
    }

    private void show() {
        List<String> rows = new ArrayList<>();
        for (NodisturbDevicesBean device : devices) {
            rows.add((selected.contains(device.getDevId()) ? "[x] " : "[ ] ") + device.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onBackPressed() {
        // Passes a copy so the returned set is independent of selected; the presenter is called
        // before super.onBackPressed finishes the screen.
        presenter.returnSelectedDevices(new LinkedHashSet<>(selected));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
