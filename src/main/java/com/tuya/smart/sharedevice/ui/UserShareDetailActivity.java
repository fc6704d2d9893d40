/*
 * Shows one share relation, with the person's name, an add button and the shared devices, built in
 * code, and hands all actions to ShareDevicesPresenter, to which it is the view. The name comes
 * first from the launch extra; the presenter's loadShareInfo later calls back showDevices, and may
 * call showName to replace it. The devices field mirrors the rows index for index, so a tapped
 * position maps straight to the bean passed to confirmDelete.
 */
package com.tuya.smart.sharedevice.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.sharedevice.bean.SharedDevicesInfoBean;
import com.tuya.smart.sharedevice.view.ISelectShareDevsDetailsView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.ShareDevicesPresenter;

/**
 * Details of one share relation: the person's name and the devices shared (ShareDevicesPresenter).
 * Extras: "intent_share_username", "intent_share_relation_id" and "intent_share_type" (101 = a
 * share received, else one sent). The name opens the alias dialog, a device row asks to remove
 * that device's share, "Add devices" picks more devices for a sent share.
 */
public class UserShareDetailActivity extends BaseActivity2 implements ISelectShareDevsDetailsView {

    private ShareDevicesPresenter presenter;
    private TextView name;
    private ListView listView;
    /**
     * Aligned with the rows by showDevices and read by the row-click handler.
     */
    private List<SharedDevicesInfoBean> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        name = new TextView(this);
        // Shows the extra at once, before any load; it is null when the extra is missing.
        name.setText(getIntent().getStringExtra("intent_share_username"));
        Button add = new Button(this);
        add.setText("Add devices");
        listView = new ListView(this);
        root.addView(name);
        root.addView(add);
        root.addView(listView);
        setContentView(root);
        // Created after every view exists, so the callbacks from loadShareInfo can write to name
        // and listView.
        presenter = new ShareDevicesPresenter(this, this);
        presenter.loadShareInfo();
        // Passes the text shown at tap time, which is the alias once showName has set one.
        name.setOnClickListener(v -> presenter.showAliasDialog(name.getText().toString()));
        add.setOnClickListener(v -> presenter.openAddDevices());
        // A plain tap, not a long press, asks to remove the share of the device at that row.
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.confirmDelete(devices.get(position)));
    }

    public TextView getNameView() {
        return name;
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void showDevices(List<SharedDevicesInfoBean> list) {
        // Null becomes an empty list, so the loop and later position lookups work on no rows.
        devices = list == null ? new ArrayList<SharedDevicesInfoBean>() : list;
        List<String> names = new ArrayList<>();
        for (SharedDevicesInfoBean bean : devices) {
            names.add(bean.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** The person's name and the alias given to them: the alias shows when there is one. */
    @Override
    public void showName(String nickname, String remarkName) {
        // Both null and "" count as no alias; for example, remark "" with nickname "n1" shows
        // "n1".
        name.setText(remarkName == null || remarkName.isEmpty() ? nickname : remarkName);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        // A fixed page name, the simple class name written as a literal.
        return "UserShareDetailActivity";
    }
}
