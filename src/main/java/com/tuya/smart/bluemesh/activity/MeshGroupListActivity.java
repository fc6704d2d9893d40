/*
 * Draws a presenter-driven member list: the presenter pushes two device lists through setDevices
 * and refreshList, and the activity shows them as one list with selected devices first. Row taps,
 * the confirm button and the back key all go to the presenter. Membership decisions and closing
 * the page stay with the presenter; subclasses swap it through createPresenter and reuse the
 * intent builder.
 */
package com.tuya.smart.bluemesh.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.bluemesh.presenter.IMeshGroupListPresenter;
import com.tuya.smart.bluemesh.view.IMeshGroupDeviceListView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MeshGroupDevicePresenter;

/**
 * The member page of a Bluetooth mesh group: the group's devices (marked) and the other devices of
 * its kind in the mesh; a tap moves a device in or out, confirm creates the group (no "groupId"
 * extra) or saves its member changes.
 */
public class MeshGroupListActivity extends Activity implements IMeshGroupDeviceListView {
    protected IMeshGroupListPresenter presenter;
    private final List<DeviceBean> selected = new ArrayList<>();
    private final List<DeviceBean> others = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** Opens the page for a new group of the mesh. */
    public static void start(Context context, String productId, String meshId, String category) {
        context.startActivity(intent(context, MeshGroupListActivity.class, productId, meshId, category));
    }

    /** Opens the page for the mesh group groupId. */
    public static void start(Context context, String productId, String meshId, long groupId, String category) {
        context.startActivity(intent(context, MeshGroupListActivity.class, productId, meshId, category)
                .putExtra("groupId", groupId));
    }

    /**
     * category is stored under the key "extra_vendor_id", not "vendorId". A context that is not an
     * activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity from
     * such a context.
     */
    protected static Intent intent(Context context, Class<?> page, String productId, String meshId, String category) {
        Intent intent = new Intent(context, page);
        intent.putExtra("productId", productId);
        intent.putExtra("meshId", meshId);
        intent.putExtra("extra_vendor_id", category);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Positions follow refreshList's order: below selected.size() a row is a selected device,
        // sent with mode 1; from there on it is others at position minus that size, sent with mode
        // 2. With 2 selected and 3 others, position 3 maps to others.get(1) with mode 2.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position < selected.size()) {
                presenter.clickDevice(1, selected.get(position));
            } else {
                presenter.clickDevice(2, others.get(position - selected.size()));
            }
        });
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> presenter.confirm());
        root.addView(confirm);
        root.addView(list);
        setContentView(root);
        // Created after the adapter exists, so a presenter that calls setDevices and refreshList
        // while being built finds the adapter ready.
        presenter = createPresenter();
    }

    protected IMeshGroupListPresenter createPresenter() {
        return new MeshGroupDevicePresenter(this, this);
    }

    public IMeshGroupListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDevices(List<DeviceBean> selected, List<DeviceBean> others) {
        // Copies into the activity's own lists, so the caller may reuse its lists; rows keep the
        // old contents until refreshList runs.
        this.selected.clear();
        this.selected.addAll(selected);
        this.others.clear();
        this.others.addAll(others);
    }

    @Override
    public void refreshList() {
        // Rebuilds every row so that row order always matches the position mapping in the click
        // handler.
        adapter.clear();
        for (DeviceBean bean : selected) {
            adapter.add("\u2713 " + bean.getName());
        }
        for (DeviceBean bean : others) {
            adapter.add(bean.getName());
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key closes the page only when the
        // presenter calls finishActivity.
        presenter.back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
