/*
 * Builds a list whose rows come from DevBaseInfoPresenter through updateMenuList, kept as
 * MenuBeans in menus and as label strings in the adapter at the same positions. A tap parses the
 * row's tag into an action id for the presenter. Icon and room changes reload every row, and
 * activity results, permission results and destroy are forwarded to the presenter.
 */
package com.tuya.smart.panel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.panel.base.view.IDevBaseInfoView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources2;
import unnamed.DevBaseInfoPresenter;

/**
 * Base information page of a device or group (extras: intent_devid, extra_group_id,
 * extra_is_group, extra_panel_name): its picture, name and room rows, each opening the
 * presenter's action for the row's action id.
 */
public class DevBaseInfoActivity extends Activity implements IDevBaseInfoView {
    /**
     * Kept in step with the adapter's strings, so a tapped position finds its MenuBean here.
     */
    private final List<MenuBean> menus = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private DevBaseInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.onActionClick(Integer.parseInt(menus.get(position).getData().getTag())));
        setContentView(list);
        setTitle(getIntent().getStringExtra("extra_panel_name"));
        // The adapter exists before the presenter starts loading, since loadMenuItems ends in
        // updateMenuList, which fills it.
        presenter = new DevBaseInfoPresenter(this, getIntent(), this);
        presenter.initDeviceInstance();
        presenter.loadMenuItems();
    }

    @Override
    public void updateMenuList(List<MenuBean> rows) {
        // menus and the adapter are cleared together so their positions stay matched.
        menus.clear();
        menus.addAll(rows);
        adapter.clear();
        for (MenuBean row : rows) {
            // a row without a value (a group with no picture yet) shows its title alone
            String value = row.getData().getSubTitle();
            // E.g. title "Name" and value "Lamp" give the row text "Name: Lamp".
            adapter.add(value == null ? row.getData().getTitle() : row.getData().getTitle() + ": " + value);
            // the title is the name row's value (the intent's name may be from before a rename)
            int tag = Integer.parseInt(row.getData().getTag());
            if (tag == AppResources2.ActionIds.action_rename || tag == AppResources2.ActionIds.action_group_rename) setTitle(value);
        }
    }

    @Override
    public void updateIcon(String devId, String iconUrl) {
        // The new icon is not written into a row; the whole row list is reloaded from the
        // presenter.
        presenter.loadMenuItems();
    }

    @Override
    public void updateRoomName(String roomName) {
        // Same as updateIcon: a full reload instead of editing the room row.
        presenter.loadMenuItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on after super, so the presenter sees every request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the page is gone.
        presenter.onDestroy();
    }
}
