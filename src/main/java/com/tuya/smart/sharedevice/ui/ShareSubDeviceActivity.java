/*
 * Shows a gateway's sub-devices as multiple-choice rows and starts their share. launch() puts the
 * gateway id into the intent, onCreate reads it back and asks SubDeviceSharePresenter to load, and
 * the presenter calls back showSubDevices, which keeps the list and shows one name per row. On
 * Share, every bean's selected flag is copied from its row's check state, and then startShare is
 * called.
 */
package com.tuya.smart.sharedevice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.sharedevice.bean.ShareSubDeviceBean;
import com.tuya.smart.sharedevice.view.IShareSubDeviceView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.SubDeviceSharePresenter;

/**
 * Shares sub-devices of a gateway (extra "gwId") in its plainest form: one checkable row per
 * sub-device and a share button that asks SubDeviceSharePresenter.
 */
public class ShareSubDeviceActivity extends unnamed.BaseActivity2 implements IShareSubDeviceView {

    private SubDeviceSharePresenter presenter;
    private ListView listView;
    /**
     * Holds the very list passed to showSubDevices, not a copy, so setSelected at share time
     * changes those same beans.
     */
    private List<ShareSubDeviceBean> subDevices = new ArrayList<>();

    /** Opens the sub-device share screen of a gateway. */
    public static void launch(Activity activity, String gwId) {
        // The id goes in under "gwId", the key onCreate reads.
        Intent intent = new Intent(activity, ShareSubDeviceActivity.class);
        intent.putExtra("gwId", gwId);
        activity.startActivity(intent);
    }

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
        presenter = new SubDeviceSharePresenter(this, this);
        // A missing extra passes null as the gateway id.
        presenter.loadSubDevices(getIntent().getStringExtra("gwId"));
        share.setOnClickListener(v -> {
            // Every bean is written, true or false, so rows unchecked since an earlier press get
            // reset; for example, with rows 0 to 2 and only row 1 checked, the flags become false,
            // true, false.
            for (int i = 0; i < subDevices.size(); i++) {
                subDevices.get(i).setSelected(listView.isItemChecked(i));
            }
            // Called with no arguments, after the flags are written, so the flags are current when
            // it runs.
            presenter.startShare();
        });
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void showSubDevices(List<ShareSubDeviceBean> list) {
        subDevices = list;
        List<String> names = new ArrayList<>();
        // Row i shows the name of bean i, so the check positions line up with subDevices.
        for (ShareSubDeviceBean bean : list) {
            names.add(bean.getDeviceName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
