/*
 * The constructors fill one row per search result before the subclass makes its scanner. add
 * records the picked row and hands it to addDevice. handleMessage then works through the rows on
 * each scanner answer: it matches them by MAC, changes their statuses and redraws the list through
 * the view. The dialog closes only from message 22, and only when no row is still in d_1 or d_3.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.config.mesh.adapter.MeshNewAddDeviceAdapter;
import com.tuya.smart.config.mesh.bean.MeshAddDeviceBean;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceDialogView;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

/**
 * Presenter of the add-mesh-device dialog: one row per found device; a row the user picks is added
 * into the home's mesh (addDevice, by the mesh variant) through the scanner, whose answers come on
 * mHandler as MeshScanner sends them (17 mesh made, 18 not made, 19 added "devId|mac", 20 failed,
 * 22 done, 23 network failed). A home without a mesh gets one at the first pick, whose add then
 * goes on at 17. When no row is left to add, the dialog ends with the added devIds.
 */
public abstract class BaseMeshAddPresenter extends BasePresenter {
    private static final String TAG = "BaseMeshAddPresenter";

    /**
     * Used for toasts, and to read the extras of the intent that opened the dialog.
     */
    protected Activity context;
    protected IAddMeshDeviceDialogView view;
    /**
     * Set by the subclass in createScanner; onDestroy releases it when it is set.
     */
    protected SigMeshScanner scanner;
    /**
     * Set at message 17 together with sourceCode, but only when the mesh made is a SigMeshBean.
     */
    protected SigMeshBean sigMeshBean;
    /** The code of the mesh made for the adds (empty until one is made). */
    protected String sourceCode = "";
    protected String meshCode = "";
    /**
     * Holds one row per search result, in search order. Rows are changed in place, and getDevices
     * and the view get this same list.
     */
    protected final ArrayList<MeshAddDeviceBean> devices = new ArrayList<>();
    /**
     * The last row picked, kept so that message 17 can add it once the mesh it waited for exists.
     */
    private MeshAddDeviceBean requested;

    public BaseMeshAddPresenter(Activity context, IAddMeshDeviceDialogView view, ArrayList<SearchDeviceBean> searchDevices) {
        this.context = context;
        this.view = view;
        // Rows are filled first because createScanner runs inside this constructor. At that point
        // no subclass field initializer has run yet.
        fillRows(searchDevices);
        createScanner(searchDevices);
    }

    public BaseMeshAddPresenter(Activity context, IAddMeshDeviceDialogView view, ArrayList<SearchDeviceBean> searchDevices,
                                ArrayList<DeviceBean> beans, ArrayList<String> uuid, ArrayList<String> mac) {
        this.context = context;
        this.view = view;
        fillRows(searchDevices);
        createScanner(searchDevices, beans, uuid, mac);
    }

    private void fillRows(ArrayList<SearchDeviceBean> searchDevices) {
        for (SearchDeviceBean bean : searchDevices) {
            // Each row carries the whole search result as JSON plus its MAC, which message 19 is
            // matched against. Every row starts in d_1, the only status add accepts.
            devices.add(new MeshAddDeviceBean(JSON.toJSONString(bean), bean.getMacAdress(), MeshNewAddDeviceAdapter.d_1));
        }
    }

    protected abstract void createScanner(ArrayList<SearchDeviceBean> devinfos);

    protected abstract void createScanner(ArrayList<SearchDeviceBean> devinfos, ArrayList<DeviceBean> beans,
                                          ArrayList<String> uuid, ArrayList<String> mac);

    /** The code of the home's mesh, or "" when there is none (then one is being made). */
    public abstract String fetchMeshCode();

    public abstract void addDevice(MeshAddDeviceBean data);

    /** The row the user picked: added now, or once the mesh being made exists (17). */
    public void add(MeshAddDeviceBean data) {
        // A row in any other status, such as d_2 after message 19 or d_4 after a failure, is
        // ignored.
        if (data.getStatus() != MeshNewAddDeviceAdapter.d_1) {
            return;
        }
        requested = data;
        addDevice(data);
    }

    public ArrayList<MeshAddDeviceBean> getDevices() {
        return devices;
    }

    /**
     * Names a new mesh by the current time in whole seconds. For example, 123456789 ms gives
     * tymesh123456, so two names made within the same second are equal.
     */
    protected String generateMeshName() {
        return "tymesh" + System.currentTimeMillis() / 1000;
    }

    public void updateDeviceList() {
        view.showDevices(devices);
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d(TAG, "msg what:" + msg.what);
        switch (msg.what) {
            case 17: {
                // The cast needs the scanner to send a Result<BlueMeshBean>. A mesh of any other
                // type is not kept, but the pending add below still runs.
                BlueMeshBean mesh = ((Result<BlueMeshBean>) msg.obj).obj;
                if (mesh instanceof SigMeshBean) {
                    sigMeshBean = (SigMeshBean) mesh;
                    sourceCode = mesh.getCode();
                }
                // Only a picked row still in d_1 is added, so a row whose status changed meanwhile
                // is not sent again.
                if (requested != null && requested.getStatus() == MeshNewAddDeviceAdapter.d_1) {
                    addDevice(requested);
                }
                break;
            }
            case 18: {
                Result<String> result = (Result<String>) msg.obj;
                // Shows the error code and message; the picked row keeps its status.
                ToastUtils3.showToast(context, result.errorCode + "  " + result.error);
                break;
            }
            case 19: {
                // Splits at the first bar only. For "abc|AA:BB", added[0] is the devId abc and
                // added[1] is the MAC. An answer with no bar matches no row.
                String[] added = ((Result<String>) msg.obj).obj.split("\\|", 2);
                for (MeshAddDeviceBean row : devices) {
                    // MACs are compared ignoring case, and every matching row becomes d_2 with the
                    // devId, not just the first one.
                    if (added.length == 2 && added[1].equalsIgnoreCase(row.getMac())) {
                        row.setDevId(added[0]);
                        row.setStatus(MeshNewAddDeviceAdapter.d_2);
                    }
                }
                updateDeviceList();
                break;
            }
            case 20:
                // A single failure answer fails every row that is still in d_3.
                failAdding();
                updateDeviceList();
                break;
            case 23:
                // Handled like 20, but the adding indicator is also cleared; the dialog stays
                // open.
                ToastUtils3.showToast(context, "network error");
                failAdding();
                view.showAdding(false);
                updateDeviceList();
                break;
            case 22:
                // rows the scanner never answered for (time limit) failed
                failAdding();
                view.showAdding(false);
                updateDeviceList();
                // Runs after the unanswered rows have been set to d_4, so they no longer keep the
                // dialog open.
                finishWhenDone();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void failAdding() {
        for (MeshAddDeviceBean row : devices) {
            if (row.getStatus() == MeshNewAddDeviceAdapter.d_3) {
                row.setStatus(MeshNewAddDeviceAdapter.d_4);
            }
        }
    }

    /** With no row left to add, the dialog ends: success_data lists the added devIds. */
    private void finishWhenDone() {
        JSONArray added = new JSONArray();
        for (MeshAddDeviceBean row : devices) {
            // With rows in d_2, d_4 and d_1, the method returns at the third row, so no result is
            // sent.
            if (row.getStatus() == MeshNewAddDeviceAdapter.d_1 || row.getStatus() == MeshNewAddDeviceAdapter.d_3) {
                return;
            }
            if (row.getStatus() == MeshNewAddDeviceAdapter.d_2) {
                added.add(row.getDevId());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("success_data", added.toJSONString());
        // The config id and data are copied unchanged from the extras of the activity that opened
        // the dialog.
        intent.putExtra("config_id", context.getIntent().getStringExtra("config_id"));
        intent.putExtra("config_data", context.getIntent().getStringExtra("data"));
        // The second argument is true only when at least one devId was added.
        view.finishWithResult(intent, !added.isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scanner stays null when createScanner did not set it.
        if (scanner != null) {
            scanner.onDestroy();
        }
    }
}
