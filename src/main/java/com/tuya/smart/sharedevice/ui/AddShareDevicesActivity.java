/*
 * Lists the current home's devices that are not yet shared, as multiple-choice rows, and collects
 * the checked ones when Share is pressed. SelectDevsToSharePresenter loads the home and calls back
 * showHome, which rebuilds devIds and the row names in the same order, so row i is always device
 * devIds.get(i). The intent's action type then picks between sharing with the existing member and
 * opening the new-person share screen with the picked ids.
 */
package com.tuya.smart.sharedevice.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sharedevice.view.ISelectDevsToShareView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.SelectDevsToSharePresenter;

/**
 * Picks more devices to share with a share user (started by the share presenters; extras
 * "intent action type": 4097 adds to the share user "intent action userId", 4098 starts a share
 * with a new person; "device shared list": the ids already shared) in its plainest form: one
 * checkable row per device of the current home not yet shared, and a share button.
 */
public class AddShareDevicesActivity extends BaseActivity2 implements ISelectDevsToShareView {

    private SelectDevsToSharePresenter presenter;
    private ListView listView;
    /**
     * Parallel to the adapter rows, index for index; showHome rebuilds it and the click handler
     * reads it.
     */
    private final List<String> devIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button share = new Button(this);
        share.setText("Share");
        root.addView(share);
        root.addView(listView);
        setContentView(root);
        presenter = new SelectDevsToSharePresenter(this, this);
        // Filling happens later, through the showHome callback, so the list stays empty until the
        // presenter answers.
        presenter.loadHome();
        share.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            // Keeps the ids at checked positions in row order; for example, with rows a, b and c
            // and rows 0 and 2 checked, picked is [a, c].
            for (int i = 0; i < devIds.size(); i++) {
                if (listView.isItemChecked(i)) {
                    picked.add(devIds.get(i));
                }
            }
            // The default 4098 means a missing extra opens the new share; only exactly 4097 adds
            // the devices to the existing member.
            if (getIntent().getIntExtra("intent action type", 4098) == 4097) {
                presenter.shareToMember(picked);
            } else {
                presenter.openShareActivity(picked);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void showHome(HomeBean home) {
        // Read on every callback; a null list filters nothing out.
        List<String> shared = getIntent().getStringArrayListExtra("device shared list");
        List<String> names = new ArrayList<>();
        // Cleared first so that a repeated callback replaces the rows instead of appending to
        // them.
        devIds.clear();
        // A null home or a null device list leaves devIds and names empty.
        if (home != null && home.getDeviceList() != null) {
            for (DeviceBean device : home.getDeviceList()) {
                // Skips devices already shared; for example, home devices a, b and c with shared
                // [b] give the rows a and c.
                if (shared == null || !shared.contains(device.getDevId())) {
                    devIds.add(device.getDevId());
                    names.add(device.getName());
                }
            }
        }
        // A fresh adapter each time, built from names in the same order as devIds.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tear-down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
