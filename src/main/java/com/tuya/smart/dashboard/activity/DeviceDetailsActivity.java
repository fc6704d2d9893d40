/*
 * Shows a ListView backed by a SimpleAdapter over rows, and asks DeviceInfoSortPresenter to load
 * the readings on creation. The presenter answers through updateDashboardView, which refreshes
 * both the readings and the row maps. A tap swaps that reading with the one above it, shows the
 * new order at once and passes it to sortDashBoards. The weather and unit callbacks do nothing
 * here.
 */
package com.tuya.smart.dashboard.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.UnitBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.view.IDeviceInfoSortView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfoSortPresenter;
import unnamed.ServiceManager;

/**
 * The current home's device readings (opened from the dashboard), in its plainest form: one row a
 * reading (its name, its value); a tap moves the reading one place up and saves the new order (DeviceInfoSortPresenter), which the dashboard
 * then shows.
 */
public class DeviceDetailsActivity extends unnamed.BaseActivity2 implements IDeviceInfoSortView {

    private final ArrayList<DashBoardBean> readings = new ArrayList<>();
    /**
     * One map per reading, under the keys "name" and "value", bound to text1 and text2. It must
     * stay index-aligned with readings, because taps index readings by row position.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    private DeviceInfoSortPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, new String[]{"name", "value"},
                new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> moveUp(position));
        setContentView(list);
        presenter = new DeviceInfoSortPresenter(this, this);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The first argument comes from the family service when one is registered and is -1
        // otherwise; the other two are passed as written.
        presenter.loadDeviceDetails(family == null ? -1L : family.b(), 10, null);
    }

    private void moveUp(int position) {
        // The top row and out-of-range positions do nothing, so position 0 never moves up.
        if (position <= 0 || position >= readings.size()) {
            return;
        }
        // The swap is done on a copy because updateDashboardView clears readings before adding the
        // list it is given, and passing readings itself would empty it. For example, [A, B, C]
        // with a tap on C gives [A, C, B].
        ArrayList<DashBoardBean> order = new ArrayList<>(readings);
        Collections.swap(order, position, position - 1);
        updateDashboardView(order);
        presenter.sortDashBoards(order);
    }

    public List<DashBoardBean> getReadings() {
        return readings;
    }

    @Override
    public void updateDashboardView(ArrayList<DashBoardBean> beans) {
        readings.clear();
        readings.addAll(beans);
        rows.clear();
        for (DashBoardBean bean : beans) {
            Map<String, String> row = new HashMap<>();
            row.put("name", bean.getName());
            // A null unit adds nothing, so a value of 21 with unit °C reads "21°C", and with no
            // unit it reads "21".
            row.put("value", bean.getValue() + (bean.getUnit() == null ? "" : bean.getUnit()));
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeather(WeatherBean weather) {
    }

    @Override
    public void onUnitLoadFailed() {
    }

    @Override
    public void showUnit(UnitBean unit) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
