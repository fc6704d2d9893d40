/*
 * Builds a mesh-adding presenter from the intent extras and shows what it adds on the base
 * Bluetooth scan page. The presenter is made lazily and drives the page through
 * IAddMeshDeviceView. onScanStart and onMeshReady start the adding through restartScan,
 * showDevices turns the reported devices into rows and stores the result intent, and
 * finishWithResult leaves the page. Two lists, rows and added, are kept index-aligned so that a
 * row click maps back to its MeshUiBean. Navigation buttons hand off to the presenter, and the
 * presenter is destroyed with the page only if it was ever made.
 */
package com.tuya.smart.config.mesh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.ui.adapter.BlueScanDeviceAdapter;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceView;
import com.tuya.smart.deviceconfig.base.bean.MeshUiBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddMeshDevicePresenter;
import unnamed.AddMeshDevicePresenter2;
import unnamed.BaseBlueScanActivity;
import unnamed.MeshBindEvent;

/**
 * Adding found mesh devices into the home's mesh on the shared scan page (opened by the
 * add-mesh-device dialog for the mesh types it has no presenter for; extras as the dialog's:
 * "config_id", "data" = the found devices as a JSON list, "mesh_type", "type" = the presenter's
 * source type). Once the page's checks pass, the home's mesh is fetched (or made: the adding
 * waits for it) and every found device is added; the rows are the devices added (a row's button
 * renames it), "next" goes to the result. "sigmesh" takes AddMeshDevicePresenter2, any other
 * type AddMeshDevicePresenter. The page's result carries success_data (the added devIds) and
 * config_id.
 */
public class AddMeshDeviceActivity extends BaseBlueScanActivity implements IAddMeshDeviceView {
    /**
     * Index-aligned with added: row i shows added bean i, which onChildClick relies on, and the
     * adapter holds this same list.
     */
    private final List<TyDiscoverDeviceData> rows = new ArrayList<>();
    private final List<MeshUiBean> added = new ArrayList<>();
    /**
     * Null until getPresenter first runs; onDestroy does not create it.
     */
    private AddMeshDevicePresenter presenter;

    /** Made on first use: the base page's checks may start the scan while it is still creating. */
    public AddMeshDevicePresenter getPresenter() {
        if (presenter == null) {
            // Any mesh_type other than "sigmesh", including a missing one, takes the non-sig beans
            // and presenter.
            boolean sig = "sigmesh".equals(getIntent().getStringExtra("mesh_type"));
            ArrayList<SearchDeviceBean> devices = new ArrayList<>();
            // "data" is a JSON array of JSON texts, each parsed again below into one bean; if
            // parsing yields null, the presenter gets an empty list.
            List<String> data = JSON.parseArray(getIntent().getStringExtra("data"), String.class);
            if (data != null) {
                for (String one : data) {
                    devices.add(JSON.parseObject(one, sig ? SigMeshSearchDeviceBean.class : SearchDeviceBean.class));
                }
            }
            int type = getIntent().getIntExtra("type", 0);
            // AddMeshDevicePresenter2 is stored in the AddMeshDevicePresenter field, so the page
            // calls it through the same methods.
            presenter = sig ? new AddMeshDevicePresenter2(this, this, devices, type)
                    : new AddMeshDevicePresenter(this, this, devices, type);
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "next" once the adding has ended
        if (rows.isEmpty()) {
            // Checked after super.onCreate, which may already have filled the rows through the
            // presenter.
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected BlueScanDeviceAdapter createAdapter() {
        // The adapter reads the rows list itself, so changes to it show once notifyDataSetChanged
        // runs.
        return new BlueScanDeviceAdapter(this, rows);
    }

    /** The checks passed: with the home's mesh known the adding starts, else it waits for onMeshReady(true). */
    @Override
    public void onScanStart() {
        rippleView.startRipple();
        if (!getPresenter().fetchMeshCode().isEmpty()) {
            getPresenter().restartScan();
        }
    }

    @Override
    public void onScanFinished() {
        rippleView.stopRipple();
    }

    @Override
    protected void onNextClick() {
        // Both next and back leave through the presenter, next toward the home and back toward the
        // scan.
        getPresenter().finishToHome();
    }

    @Override
    public void onAddAllDeviceClick() {
        getPresenter().restartScan();
    }

    @Override
    public void onNetworkConfigClick() {
        getPresenter().openWifiChooser();
    }

    @Override
    protected void onBackClick() {
        getPresenter().finishToScan();
    }

    @Override
    protected Object getTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("meshType", getIntent().getStringExtra("mesh_type"));
        return params;
    }

    /** A row's button renames the device. */
    @Override
    public void onChildClick(TyDiscoverDeviceData data) {
        int position = rows.indexOf(data);
        // A row that is not in the list gives -1 and does nothing; the bound on added keeps the
        // index valid for the parallel list.
        if (position >= 0 && position < added.size()) {
            getPresenter().renameDevice(added.get(position));
        }
    }

    @Override
    public void onItemDeviceTimeOut(TyDiscoverDeviceData data) {
    }

    @Override
    public void onClickAddManaul() {
        onNetworkConfigClick();
    }

    @Override
    public void onClickTimeout() {
        showEmptyDeviceState();
    }

    /** The home's mesh was made: the adding starts; without one the page leaves. */
    @Override
    public void onMeshReady(boolean meshReady) {
        if (meshReady) {
            getPresenter().restartScan();
        } else {
            finishWithResult(new Intent(), false);
        }
    }

    @Override
    public void showScanning(boolean scanning) {
        progressBar.setVisibility(scanning ? View.VISIBLE : View.GONE);
    }

    /** The adding ended: the added devices (device beans) are the rows, "next" may be used. */
    @Override
    public void showDevices(List devices) {
        // Only the first element's type is checked: if it is a DeviceBean the whole list is
        // converted, otherwise the list is passed on as MeshUiBeans.
        if (devices != null && !devices.isEmpty() && devices.get(0) instanceof DeviceBean) {
            ArrayList<DeviceBean> beans = new ArrayList<>();
            for (Object one : devices) {
                beans.add((DeviceBean) one);
            }
            devices = getPresenter().toMeshUiBeans(beans);
        }
        showDevices(devices, null);
        startSearch();
        showScanning(false);
        // Shown only here, once the adding has reported its devices.
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDevices(List devices, String title) {
        // A non-null list rebuilds rows, added and the result. A null list keeps the rows and only
        // copies each added bean's current name onto its row, so a rename made on the bean becomes
        // visible.
        if (devices != null) {
            added.clear();
            rows.clear();
            for (Object one : devices) {
                MeshUiBean bean = (MeshUiBean) one;
                added.add(bean);
                ScanDeviceBean scan = new ScanDeviceBean();
                scan.setId(bean.getDeviceId());
                scan.setName(bean.getDeviceName());
                TyDiscoverDeviceData row = new TyDiscoverDeviceData(scan, bean.getDeviceName(), null);
                // Every row is shown as a finished device, since these devices are already added.
                row.setDeviceState(TyDeviceStateEnum.DEVICE_COMPLETE_STATE);
                row.setPositionInList(rows.size());
                rows.add(row);
            }
            if (!rows.isEmpty()) {
                showFoundDevices();
            }
            ArrayList<String> devIds = new ArrayList<>();
            for (MeshUiBean bean : added) {
                devIds.add(bean.getDeviceId());
            }
            // Rewritten on every rebuild; for added ids a and b, success_data is the JSON text
            // ["a","b"], with config_id echoed from the intent.
            setResult(Activity.RESULT_OK, new Intent().putExtra("success_data", JSON.toJSONString(devIds))
                    .putExtra("config_id", getIntent().getStringExtra("config_id")));
        } else {
            for (int i = 0; i < rows.size() && i < added.size(); i++) {
                rows.get(i).setDeviceName(added.get(i).getDeviceName());
            }
        }
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /** Leaves the page; the devices added so far stay the result. */
    @Override
    public void finishWithResult(Intent result, boolean success) {
        // There are three cases. Success sets OK with the given result, and failure with nothing
        // added sets CANCELED. Failure after devices were added keeps the OK result that
        // showDevices stored.
        if (success || added.isEmpty()) {
            setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        }
        finish();
    }

    @Override
    public void hideScanPage() {
        rippleView.stopRipple();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showPage(BaseFragment fragment) {
        // The fragment replaces the whole content area; commitAllowingStateLoss lets the commit go
        // through even after the activity's state is saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /** A device asks to be bound into the mesh: the user allows it or not. */
    @Override
    public void onBindRequest(final MeshBindEvent event) {
        // The dialog has an empty title and its message from the event's id; each button answers
        // the presenter with the same event and the user's choice.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", event.getMessageId(), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                getPresenter().onBindResult(event, true);
            }

            @Override
            public void onCancelClick() {
                getPresenter().onBindResult(event, false);
            }
        });
    }

    @Override
    public void onBindAnswered() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the presenter was never made, so destroying the page does not parse the
        // extras.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
