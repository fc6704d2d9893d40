/*
 * Shows rows that PanelMoreRepository loads asynchronously, kept as items in rows and as label
 * strings in the adapter at the same positions; onCreate picks the target id and presenter, load
 * fetches, show fills, and onRestart loads again. Taps go through onRowClick: a presenter that
 * handles text-item clicks takes every BaseItemBean row first; otherwise the row's item id chooses
 * a page. Rows that only a single device has go through onDeviceRowClick, and the header row is
 * checked last. The presenter is null for a device that is not BLE mesh, so every forward to it
 * checks for null first.
 */
package com.tuya.smart.panel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.old.panelmore.activity.CameraInfoActivity;
import com.tuya.smart.panel.base.bean.RemoveEnum;
import com.tuya.smart.panel.base.presenter.DevPanelMorePresenter;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionMenuItem;
import unnamed.AppResources2;
import unnamed.AppStrings;
import unnamed.BusinessRequest2;
import unnamed.CommonResources2;
import unnamed.ControlListPresenter;
import unnamed.DeviceRemover;
import unnamed.DeviceServiceHelper;
import unnamed.BaseItemBean;
import unnamed.GroupMorePresenter;
import unnamed.MoreMenuHelper;
import unnamed.PanelMoreBusiness;
import unnamed.PanelMoreRepository;
import unnamed.SchemeRouter;
import unnamed.ThirdControlItem;

/**
 * A device's or group's "more" page (route "panelAction", action "gotoPanelMore", through
 * PanelActionApp): the rows PanelMoreRepository builds for extra_panel_dev_id (a group's id for a group), titled by
 * extra_panel_name. Its header row opens the info page (DevBaseInfoActivity). A group's page (a mesh
 * group's through the mesh module) and a mesh device's page hand the row clicks to their presenter.
 */
public class PanelMoreActivity extends Activity implements IPanelMoreView {
    /**
     * Same order as the adapter's strings; show refills both together.
     */
    private final List<IUIItemBean> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Null for a device that is not BLE mesh; see createPresenter.
     */
    private PanelMorePresenter presenter;
    /** The device's id, or the group's. */
    private String target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // An ArrayAdapter subclass so one row kind can be swapped for an inflated control strip.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1) {
            // The third-party controls row is the strip of ControlListPresenter, one cell a control.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The default view casts its view to TextView, so a recycled strip layout is not
                // passed on; any other recycled view is replaced by a fresh one.
                if (!(rows.get(position) instanceof ThirdControlItem)) {
                    return super.getView(position, convertView instanceof android.widget.TextView ? convertView : null, parent);
                }
                // A strip is inflated on every call and never recycled.
                View row = getLayoutInflater().inflate(com.tuya.smart.R.layout.panel_third_control_s9, parent, false);
                // Each bind builds a new ControlListPresenter with the device id extra, not
                // target.
                new ControlListPresenter(row, PanelMoreActivity.this, getIntent().getStringExtra("extra_panel_dev_id"))
                        .setItemTag((ThirdControlItem) rows.get(position));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(rows.get(position)));
        setContentView(list);
        String name = getIntent().getStringExtra("extra_panel_name");
        setTitle(name);
        String devId = getIntent().getStringExtra("extra_panel_dev_id");
        // -1 when missing; only a positive id makes this a group page.
        long groupId = getIntent().getLongExtra("extra_panel_group_id", -1L);
        if (groupId > 0) {
            // E.g. group 1234 makes the target "1234", which the repository loads as the id.
            devId = String.valueOf(groupId);
        }
        presenter = createPresenter(groupId);
        target = devId;
        // Runs after target is set, since load reads it.
        load();
    }

    /** Back from a page the header or a row opened (a rename, a firmware update): the rows again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to the page reloads all rows, so changes made elsewhere show up.
        load();
    }

    private void load() {
        // The second id argument is always null here; on failure the old rows stay and only the
        // error text is shown.
        new PanelMoreRepository().loadMenuList(this, target, null, getIntent().getStringExtra("extra_panel_name"), new ITuyaResultCallback<List<IUIItemBean>>() {
            @Override
            public void onSuccess(List<IUIItemBean> result) {
                show(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(PanelMoreActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The live row list, in adapter order.
     */
    public List<IUIItemBean> getRows() {
        return rows;
    }

    /** The header row (picture, name, room) opens the device's or group's info page. */
    private void onRowClick(IUIItemBean row) {
        // When the presenter implements OnTextItemClickListener, it takes every BaseItemBean row,
        // and none of the branches below run for that page.
        if (presenter instanceof OnTextItemClickListener && row instanceof BaseItemBean) {
            ((OnTextItemClickListener) presenter).onItemClick((BaseItemBean) row);
            return;
        }
        // The firmware row: the device kind's presenter checks; others open the update page.
        if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == AppResources2.ActionIds.action_check_update) {
            // Only a DevPanelMorePresenter checks in place; any other presenter, or none, opens
            // the update page.
            if (presenter instanceof DevPanelMorePresenter) {
                ((DevPanelMorePresenter) presenter).checkUpgrade();
            } else {
                // Uses the device id extra, not target, so a group page passes whatever that extra
                // holds.
                OTAUpdateActivity.start(this, getIntent().getStringExtra("extra_panel_dev_id"), false);
            }
            return;
        }
        // A device's "create group" row: the device list of the new group around this device (a
        // Wi-Fi device's through the Wi-Fi group list, as a standard group's members are edited; a
        // mesh or SIG mesh device's through route meshGroupEdit, as GroupDeviceChecker opens it).
        if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == AppResources2.ActionIds.action_add_group) {
            String devId = getIntent().getStringExtra("extra_panel_dev_id");
            // The device is looked up in the local data cache and may be null there.
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (device != null && (device.isBleMesh() || device.isSigMesh())) {
                // a mesh device's group is made in its mesh's group editor (a new group: no group id)
                Bundle bundle = new Bundle();
                bundle.putString("productId", device.getProductId());
                bundle.putString("meshId", device.getMeshId());
                bundle.putString("vendorId", device.getCategory());
                SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(this, "meshGroupEdit", bundle));
                return;
            }
            // Wi-Fi means a known device that is neither a ZigBee nor a 433 sub-device; a ZigBee
            // sub-device, or a device missing from the cache, opens GroupDeviceListActivity.
            boolean wifi = device != null && !device.isZigBeeSubDev() && !device.is433SubDev();
            Intent intent = new Intent(this, wifi ? com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity.class
                    : com.tuya.smart.panel.group.activity.GroupDeviceListActivity.class);
            intent.putExtra("extra_dev_id", devId);
            // A device missing from the cache passes a null product id.
            intent.putExtra("extra_product_id", device == null ? null : device.getProductId());
            startActivity(intent);
            return;
        }
        // A device's multi-control row: its switches and their multi-control groups.
        if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == AppResources2.ActionIds.action_mutil_switch_link) {
            startActivity(new Intent(this, com.tuya.smart.control.activity.MultiControlActivity.class)
                    .putExtra("devId", getIntent().getStringExtra("extra_panel_dev_id")));
            return;
        }
        // A device's "link devices" row: the device's links.
        if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == AppResources2.ActionIds.action_link) {
            startActivity(new Intent(this, com.tuya.smart.control.activity.DevLinkActivity.class)
                    .putExtra("devId", getIntent().getStringExtra("extra_panel_dev_id")));
            return;
        }
        // Device-only rows are tried only when there is no positive group id; onDeviceRowClick
        // returns true when it handled the row, which ends the click here.
        if (row instanceof BaseItemBean && getIntent().getLongExtra("extra_panel_group_id", -1L) <= 0
                && onDeviceRowClick((BaseItemBean) row, getIntent().getStringExtra("extra_panel_dev_id"))) {
            return;
        }
        // Reached only by rows none of the checks above handled.
        if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == AppResources2.ActionIds.rl_panel_edit_device_rl) {
            Intent intent = new Intent(this, DevBaseInfoActivity.class);
            intent.putExtra("intent_devid", getIntent().getStringExtra("extra_panel_dev_id"));
            intent.putExtra("extra_panel_name", getIntent().getStringExtra("extra_panel_name"));
            // Group extras are added only for a positive id; the device id extra goes along either
            // way.
            long groupId = getIntent().getLongExtra("extra_panel_group_id", -1L);
            if (groupId > 0) {
                intent.putExtra("extra_is_group", true);
                intent.putExtra("extra_group_id", groupId);
            }
            startActivity(intent);
        }
    }

    /**
     * A device's rows that open its pages (information, network, scenes, sharing, sub-device migration) or
     * remove it, as the group's presenter does for a group.
     */
    private boolean onDeviceRowClick(BaseItemBean row, String devId) {
        // Returns false for any id it doesn't handle, so onRowClick goes on to the header check.
        int id = row.getItemId();
        if (id == AppResources2.ActionIds.action_dev_info) {
            startActivity(CameraInfoActivity.createIntent(devId, this));
        } else if (id == AppResources2.ActionIds.action_device_net_info) {
            Bundle bundle = new Bundle();
            bundle.putString("devId", devId);
            // Pages in other modules are opened by route name, with the device id in the bundle.
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "device_net_info", bundle));
        } else if (id == AppResources2.ActionIds.action_smart_and_auto) {
            Bundle bundle = new Bundle();
            bundle.putString("devId", devId);
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "devManualAndSmart", bundle));
        } else if (id == AppResources2.ActionIds.action_migration) {
            Bundle bundle = new Bundle();
            bundle.putString("dev_id", devId);
            bundle.putString("dev_name", getIntent().getStringExtra("extra_panel_name"));
            // The migration page also gets the page's name extra as the device name.
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "sub_device_migrate", bundle));
        } else if (id == AppResources2.ActionIds.action_share) {
            // Sharing needs the share type first; only a successful query opens the share editor.
            new BusinessRequest2().queryShareType(devId, new Business.ResultListener<Integer>() {
                @Override
                public void onFailure(BusinessResponse response, Integer shareType, String apiName) {
                    Toast.makeText(PanelMoreActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(BusinessResponse response, Integer shareType, String apiName) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_devid", devId);
                    bundle.putString("intent_mode", "dev");
                    // The queried share type goes to the editor as an int.
                    bundle.putInt("device_share_type", shareType);
                    bundle.putBoolean(PanelMorePresenter.EXTRA_FROM_PANEL_MORE, true);
                    SchemeRouter.openRequest(SchemeRouter.buildRequest(PanelMoreActivity.this, "dev_share_edit", bundle));
                }
            });
        } else if (id == AppResources2.ActionIds.action_unconnect && RemoveEnum.to(row.getSubtitle()) == RemoveEnum.REMOVE_DEVICE) {
            // Nothing is removed until the user confirms; cancel does nothing.
            FamilyDialogUtils.b(this, getString(AppStrings.ComponentStringIds.ty_panel_confirm_unbind_device),
                    getString(AppStrings.ComponentStringIds.device_confirm_remove), new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            new DeviceRemover().execute(devId, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    Toast.makeText(PanelMoreActivity.this, error, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess() {
                                    // After unbinding, the device is dropped from the local device
                                    // data and the page closes.
                                    Toast.makeText(PanelMoreActivity.this, CommonResources2.CommonStringRes.device_has_unbinded, Toast.LENGTH_SHORT).show();
                                    DeviceServiceHelper.removeDeviceByDevId(devId);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        } else if (id == AppResources2.ActionIds.action_unconnect && RemoveEnum.to(row.getSubtitle()) == RemoveEnum.REMOVE_SHARE) {
            // a device shared with the user: the user leaves the share, as the camera's settings do
            FamilyDialogUtils.b(this, getString(AppStrings.ComponentStringIds.device_confirm_removeshare), "",
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            new PanelMoreBusiness().removeSharer(devId, new Business.ResultListener<Boolean>() {
                                @Override
                                public void onFailure(BusinessResponse response, Boolean data, String apiName) {
                                    Toast.makeText(PanelMoreActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(BusinessResponse response, Boolean data, String apiName) {
                                    // Leaving a share also drops the device from local data and
                                    // closes the page, with no toast.
                                    DeviceServiceHelper.removeDeviceByDevId(devId);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        } else {
            // Not a device-only row.
            return false;
        }
        return true;
    }

    /**
     * Clears and refills rows and labels together so positions stay matched.
     */
    private void show(List<IUIItemBean> result) {
        rows.clear();
        rows.addAll(result);
        adapter.clear();
        for (IUIItemBean row : result) {
            // Labels: an ActionMenuItem shows its device name, a BaseItemBean its title, any other
            // row an empty string; String.valueOf turns a null name or title into the text "null".
            adapter.add(row instanceof ActionMenuItem ? String.valueOf(((ActionMenuItem) row).getDeviceName())
                    : row instanceof BaseItemBean ? String.valueOf(((BaseItemBean) row).getTitle()) : "");
        }
    }

    /** Groups: mesh groups (type 1) get the mesh module's presenter; mesh devices theirs. */
    private PanelMorePresenter createPresenter(long groupId) {
        // For a group, a mesh group (type 1) tries the mesh module's presenter, and a null result
        // or any other group type falls back to GroupMorePresenter.
        if (groupId > 0) {
            GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            PanelMorePresenter mesh = group != null && group.getType() == 1
                    ? MoreMenuHelper.createSecondaryMorePresenter(this, getIntent(), this) : null;
            return mesh != null ? mesh : new GroupMorePresenter(this, getIntent(), this);
        }
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(getIntent().getStringExtra("extra_panel_dev_id"));
        // Only a BLE mesh device gets a presenter; any other device, or one missing from the
        // cache, leaves it null.
        return device != null && device.isBleMesh() ? MoreMenuHelper.createMorePresenter(this, getIntent(), this) : null;
    }

    /**
     * May return null; see createPresenter.
     */
    public PanelMorePresenter getPresenter() {
        return presenter;
    }

    /**
     * The page shows no loading state; both hooks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void finishActivity() {
        // Lets the presenter close the page.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only when there is a presenter.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same null check as onActivityResult: a plain device's page has nothing to release.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
