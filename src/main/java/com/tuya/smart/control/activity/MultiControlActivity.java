/*
 * Lists a device's switches by title and opens a multi-control group page for the tapped one. The
 * presenter pushes the switches through showSwitches, which refills a bean list and the adapter in
 * the same order, so a row position picks its bean. The other view callbacks do nothing here.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.control.bean.MenuSwitchBean;
import com.tuya.smart.control.view.IPanelDeviceSwitchView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuSwitchPresenter;

/**
 * A device's multi-control menu (extra devId; a "more" page's multi-control row opens it), in its
 * plainest form: the device's switches not yet in a multi-control group (MenuSwitchPresenter); a
 * tap opens that switch's multi-control group (MultiGroupActivity).
 */
public class MultiControlActivity extends Activity implements IPanelDeviceSwitchView {
    /**
     * Kept in the same order as the adapter rows; taps index into it.
     */
    private final List<MenuSwitchBean> switches = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private MenuSwitchPresenter presenter;
    private String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("devId");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MenuSwitchBean item = switches.get(position);
            // The switch's id is sent as a String dpId, e.g. id 1 becomes "1"; its title fills
            // both name and switchName.
            startActivity(new Intent(this, MultiGroupActivity.class)
                    .putExtra("devId", devId)
                    .putExtra("dpId", String.valueOf(item.getId()))
                    .putExtra("name", item.getTitle())
                    .putExtra("switchName", item.getTitle()));
        });
        setContentView(list);
        presenter = new MenuSwitchPresenter(this, this, devId);
        // requestMenu is the only load started here; nothing reloads when the user comes back from
        // a group page.
        presenter.requestMenu();
    }

    public List<MenuSwitchBean> getSwitches() {
        return switches;
    }

    @Override
    public void onMenuLoaded() {
    }

    @Override
    public void showSwitches(List<MenuSwitchBean> list) {
        // The items are copied, so later changes to the presenter's list cannot shift row
        // positions.
        switches.clear();
        switches.addAll(list);
        adapter.clear();
        for (MenuSwitchBean item : list) {
            adapter.add(item.getTitle());
        }
    }

    @Override
    public void showMultiControlGroups(List<MenuSwitchBean> groups) {
    }

    @Override
    public void showLinkageRules(List<MenuSwitchBean> rules) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
