/*
 * Builds the picker as a plain ListView of each zone's display string, kept in step with a
 * parallel TimezoneeBean list so that a row position maps to its zone id. TimeZonePresenter fills
 * the list through updateTimeZoneList and confirms a change through updateCurrentTimeZone, which
 * ends the screen. The presenter is released before the activity's own teardown.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.ITimeZoneInter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeZonePresenter;

/**
 * The time-zone picker (opened from the profile for a result) in its plainest form: the zones
 * TimeZonePresenter loads; a tap sets that zone and, once set, closes with RESULT_OK.
 */
public class ChooseTimeZoneActivity extends unnamed.BaseActivity2 implements ITimeZoneInter.ITimeZoneView {

    private TimeZonePresenter presenter;
    private ArrayAdapter<String> rowAdapter;
    /**
     * Parallel to rowAdapter's strings: index i here is row i on screen, so both are always
     * cleared and filled together.
     */
    private final List<TimezoneeBean> zones = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This only requests the change; the screen closes later, when the presenter calls
                // updateCurrentTimeZone.
                presenter.updateTimeZone(zones.get(position).getTimezoneId());
            }
        });
        setContentView(list);
        presenter = new TimeZonePresenter(this, this);
        presenter.loadTimeZones();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The zones as shown. */
    public List<TimezoneeBean> getZones() {
        // Returns the live list, not a copy, so callers see later updates.
        return zones;
    }

    @Override
    public void updateTimeZoneList(List<TimezoneeBean> list) {
        zones.clear();
        rowAdapter.clear();
        // A null list leaves both lists empty and shows no rows instead of failing.
        if (list != null) {
            zones.addAll(list);
            for (TimezoneeBean zone : list) {
                rowAdapter.add(zone.getDisplay());
            }
        }
    }

    @Override
    public void updateCurrentTimeZone(String timeZoneId) {
        // The zone id is not put into the result, so the opener learns only that a zone was set.
        setResult(RESULT_OK);
        finish();
    }
}
