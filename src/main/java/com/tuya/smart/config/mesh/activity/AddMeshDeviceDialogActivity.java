/*
 * Shows the found SIG mesh devices as a vertical list of text rows and passes each tap to the
 * presenter. The presenter answers through showDevices to redraw the rows, showAdding to block
 * taps while an add runs, and finishWithResult to close the screen. Any other mesh type is
 * forwarded to the scan activity with the same extras, and this screen closes at once.
 */
package com.tuya.smart.config.mesh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.config.mesh.bean.MeshAddDeviceBean;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceDialogView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddSigMeshDevicePresenter;
import unnamed.BaseMeshAddPresenter;

/**
 * Adding found mesh devices (route "meshDialogConfig"; extras "config_id", "data": the found
 * devices as a JSON list, "mesh_type": "sigmesh"), in its plainest form: one row per device (tag:
 * its mac, text: mac and state); a tap adds it. The result carries success_data (the added devIds)
 * and config_id. Only SIG mesh devices have a presenter here; another mesh type goes on to the scan
 * page AddMeshDeviceActivity, which answers the caller.
 */
public class AddMeshDeviceDialogActivity extends FragmentActivity implements IAddMeshDeviceDialogView {
    private LinearLayout list;
    private BaseMeshAddPresenter presenter;
    /**
     * Set only by showAdding; while true, row taps are ignored.
     */
    private boolean adding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        // The extra must be exactly "sigmesh"; a missing mesh_type, or any other value, takes the
        // forwarding branch.
        if (!"sigmesh".equals(getIntent().getStringExtra("mesh_type"))) {
            // other mesh types are added on the scan page, which answers the dialog's caller
            startActivity(new Intent().setClassName(this, "com.tuya.smart.config.mesh.activity.AddMeshDeviceActivity")
                    .putExtras(getIntent()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            // This screen must finish right away for the forwarded result to reach the caller;
            // return skips the presenter setup, so presenter stays null on this path.
            finish();
            return;
        }
        ArrayList<SearchDeviceBean> devices = new ArrayList<>();
        // The data extra is a JSON array of strings, each one a device's own JSON; when parsing
        // yields null, the device list stays empty and the presenter still starts.
        List<String> data = JSON.parseArray(getIntent().getStringExtra("data"), String.class);
        if (data != null) {
            for (String one : data) {
                // Each entry is parsed as the SIG subtype and stored under its SearchDeviceBean
                // base type, which is what the presenter takes.
                devices.add(JSON.parseObject(one, SigMeshSearchDeviceBean.class));
            }
        }
        // The activity is passed twice, once as itself and once as the view interface.
        presenter = new AddSigMeshDevicePresenter(this, this, devices);
        presenter.updateDeviceList();
    }

    @Override
    public void showDevices(List<MeshAddDeviceBean> devices) {
        // Every call rebuilds all rows from the given list, so it must hold every device, not only
        // the changed ones.
        list.removeAllViews();
        for (final MeshAddDeviceBean row : devices) {
            TextView item = new TextView(this);
            // The mac is the view's tag; the text is the mac, a space, then the status number,
            // e.g. a mac with status 3 reads "<mac> 3".
            item.setTag(row.getMac());
            item.setText(row.getMac() + " " + row.getStatus());
            item.setOnClickListener(v -> {
                // A second tap cannot start another add until showAdding(false) clears the flag.
                if (!adding) {
                    presenter.add(row);
                }
            });
            list.addView(item);
        }
    }

    @Override
    public void showAdding(boolean adding) {
        // Only the flag changes; the rows are neither redrawn nor disabled.
        this.adding = adding;
    }

    @Override
    public void finishWithResult(Intent result, boolean success) {
        // success picks RESULT_OK, otherwise RESULT_CANCELED; the result intent is passed on in
        // both cases.
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate took the non-SIG branch.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
