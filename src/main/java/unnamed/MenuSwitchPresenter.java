/*
 * Builds the switch menu for one device from a server reply. `requestMenu` asks `PanelLinkModel`
 * for the detail, and the reply arrives in `handleMessage` through the presenter's handler. The
 * reply is split into multi-control groups, parent rules and plain switch datapoints, each turned
 * into `MenuSwitchBean` rows and pushed to the view. Groups and rules load first because they fill
 * the shared `dpIds` list. The datapoint and schema loaders then use `dpIds` to leave out switches
 * already taken by a group or rule. Row names prefer the device's local dp names from the SDK
 * cache and fall back to the names in the reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.MenuSwitchBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.view.IPanelDeviceSwitchView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 联动下可以做的语句控制
 */
public class MenuSwitchPresenter extends BasePresenter {

    protected IPanelDeviceSwitchView view;
    private String devId;
    private PanelLinkModel dataManager;
    private Activity activity;
    /**
     * Scratch reference to the row being built; every loader overwrites it for each item.
     */
    private MenuSwitchBean currentSwitch;

    /**
     * Every dp id seen in the current reply's groups and rules. `loadDatapoints` and
     * `loadSchemaSwitches` skip these ids. It is cleared only in `handleMessage`, before a new
     * reply is loaded.
     */
    private List<Integer> dpIds = new ArrayList<>();

    /**
     * Plain switch rows, rebuilt by `loadDatapoints` or `loadSchemaSwitches` and sorted by id
     * before display.
     */
    private List<MenuSwitchBean> switchList = new ArrayList<>();
    //多控组列表
    private List<MenuSwitchBean> groupSwitches = new ArrayList<>();
    //规则列表
    private List<MenuSwitchBean> ruleSwitches = new ArrayList<>();

    /**
     * `context` must be an Activity, since it is cast here. The model gets this presenter's
     * handler, so its replies come back through `handleMessage`.
     */
    public MenuSwitchPresenter(Context context, IPanelDeviceSwitchView deviceSwitchView, String devId) {
        this.activity = (Activity) context;
        this.view = deviceSwitchView;
        this.devId = devId;
        dataManager = new PanelLinkModel(context, mHandler);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1009:
                Result resultSwitchList = (Result) msg.obj;
                MenuSwitchDetailBean detailBean = (MenuSwitchDetailBean) resultSwitchList.getObj();
                // `dpIds` is reset first. Groups and rules must then load before datapoints, so
                // their ids are already in `dpIds` when plain switches are filtered.
                dpIds.clear();
                loadMcGroups(detailBean.getMcGroups());
                loadParentRules(detailBean.getParentRules());
                loadDatapoints(detailBean.getDatapoints());
                view.onMenuLoaded();
                break;
            case 1010:
                Result resultSwitchFailList = (Result) msg.obj;
                // The error code and message go to the shared network error handler.
                IpcUtil.handleNetworkError(activity, resultSwitchFailList.getErrorCode(), resultSwitchFailList.getError());
                break;
        }
        return super.handleMessage(msg);
    }


    /**
     * groupSwitches is cleared on every reply, so an empty reply shows an empty list.
     */
    public void loadMcGroups(List<MenuSwitchDetailBean.McGroupsBean> mcGroups) {
        groupSwitches.clear();
        if (mcGroups != null && mcGroups.size() > 0) {
            for (MenuSwitchDetailBean.McGroupsBean bean : mcGroups) {
                currentSwitch = new MenuSwitchBean();
                //设置多控组的标题
                currentSwitch.setTitle(bean.getGroupName());
                List<MenuSwitchDetailBean.GroupDetailBean> groupDetail = bean.getGroupDetail();

                //设置多控组的子标题,拼接
                StringBuffer subTitle = new StringBuffer();
                // This local `dpIds` shadows the field. It holds only this group's ids for the
                // row, while `this.dpIds` below collects ids across all groups and rules.
                List<Integer> dpIds = new ArrayList<>();
                if (groupDetail != null && groupDetail.size() > 0) {
                    for (int i = 0; i < groupDetail.size(); i++) {

                        MenuSwitchDetailBean.GroupDetailBean detailBean = groupDetail.get(i);
                        dpIds.add(detailBean.getDpId());

                        // The device is looked up again for each member. A missing device or an
                        // empty name map leaves `name` empty, so the reply's dp name is used.
                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        Map<String, String> dps = deviceBean == null ? null : deviceBean.getDpName();
                        String name = "";
                        if (dps != null && dps.size() != 0) {
                            // Keys of the name map are dp ids as strings, so dp 3 is looked up as
                            // "3".
                            name = dps.get(detailBean.getDpId() + "");
                        }
                        if (TextUtils.isEmpty(name)) {
                            name = detailBean.getDpName();
                        }

                        // Names are joined by single spaces with none after the last; for names A,
                        // B, C the subtitle is "A B C".
                        if (i != groupDetail.size() - 1) {
                            subTitle.append(name + " ");
                        } else {
                            subTitle.append(name);
                        }
                        this.dpIds.add(detailBean.getDpId());
                    }
                }
                currentSwitch.setDpId(dpIds);
                currentSwitch.setName(subTitle.toString());
                groupSwitches.add(currentSwitch);
            }
        }

        // The view is told even when the list is empty.
        view.showMultiControlGroups(groupSwitches);
    }

    /**
     * 规则的String
     */
    public void loadParentRules(List<MenuSwitchDetailBean.ParentRulesBean> parentRules) {
        // As with groups, ruleSwitches is cleared on every reply.
        ruleSwitches.clear();
        if (parentRules != null && parentRules.size() > 0) {
            for (MenuSwitchDetailBean.ParentRulesBean bean : parentRules) {
                currentSwitch = new MenuSwitchBean();

                //设置规则的标题
                currentSwitch.setTitle(bean.getName());
                List<MenuSwitchDetailBean.DpListBean> dplist = bean.getDpList();

                //设置规则的子标题,拼接
                StringBuffer subTitle = new StringBuffer();
                if (dplist != null && dplist.size() > 0) {
                    for (int i = 0; i < dplist.size(); i++) {
                        MenuSwitchDetailBean.DpListBean detailBean = dplist.get(i);
                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        Map<String, String> dps = deviceBean == null ? null : deviceBean.getDpName();
                        String name = "";
                        if (dps != null && dps.size() != 0) {
                            name = dps.get(detailBean.getDpId() + "");
                        }
                        if (TextUtils.isEmpty(name)) {
                            name = detailBean.getDpName();
                        }

                        if (i != dplist.size() - 1) {
                            subTitle.append(name + " ");
                        } else {
                            subTitle.append(name);
                        }
                        // Rule dp ids also go into the shared `dpIds`, so those switches are left
                        // out of the plain list. Unlike group rows, rule rows get no dp id list.
                        this.dpIds.add(detailBean.getDpId());
                    }
                }

                currentSwitch.setName(subTitle.toString());
                ruleSwitches.add(currentSwitch);
            }
        }

        view.showLinkageRules(ruleSwitches);
    }


    /**
     * Lists the switch datapoints from the reply that no group or rule uses. With no datapoints in
     * the reply, it falls back to the device's local schema.
     */
    public void loadDatapoints(List<MenuSwitchDetailBean.DatapointsBean> datapointsBeans) {
        if (datapointsBeans == null || datapointsBeans.size() == 0) {
            loadSchemaSwitches();
            return;
        }

        // `switchList` is cleared only after the empty check, since `loadSchemaSwitches` clears it
        // itself.
        switchList.clear();

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // Without a cached device, the method returns after clearing the list and the view is not
        // updated.
        if (deviceBean == null) {
            return;
        }

        String switchPre = "switch_";
        // A device whose `isBlueMesh()` is true uses the "sub_switch_" prefix; others use
        // "switch_".
        switchPre = deviceBean.isBlueMesh() ? "sub_switch_" : switchPre;


        for (MenuSwitchDetailBean.DatapointsBean schemaBean : datapointsBeans) {
            // `isSwitchDpCode` needs the code to contain the prefix. It passes the last
            // underscore-separated part of the code to `NumericUtils.isNumeric`.
            if (!DpCodeUtils.isSwitchDpCode(switchPre, schemaBean.getCode()))
                continue;

            // Ids already claimed by a group or rule are skipped.
            if (dpIds.contains(schemaBean.getDpId()))
                continue;

            currentSwitch = new MenuSwitchBean();
            currentSwitch.setId(schemaBean.getDpId());
            Map<String, String> dps = deviceBean.getDpName();
            String name = "";
            if (dps != null && dps.size() != 0) {
                name = dps.get(schemaBean.getDpId() + "");
            }
            if (TextUtils.isEmpty(name)) {
                name = schemaBean.getName();
            }
            currentSwitch.setTitle(name);
            switchList.add(currentSwitch);
        }

        sortById();
        view.showSwitches(switchList);
    }


    /**
     * 设备的联动语句
     */
    public void requestMenu() {
        // The reply is not returned here; it is delivered to `handleMessage` through the handler
        // given to the model.
        dataManager.loadMenuSwitchDetail(devId);
    }


    /**
     * Fallback list built from the device's local schema map instead of the reply, using the same
     * prefix and `dpIds` filters as `loadDatapoints`.
     */
    public void loadSchemaSwitches() {
        switchList.clear();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A missing device yields no schemas, so nothing is listed.
        Map<String, SchemaBean> schemas = deviceBean == null ? null : deviceBean.getSchemaMap();
        if (schemas == null || schemas.size() == 0) {
            return;
        }

        String switchPre = "switch_";

        if (deviceBean != null) {
            switchPre = deviceBean.isBlueMesh() ? "sub_switch_" : switchPre;
        }


        // The list is sorted by id afterwards, so the map's iteration order does not reach the
        // view.
        for (SchemaBean schemaBean : schemas.values()) {
            if (!DpCodeUtils.isSwitchDpCode(switchPre, schemaBean.getCode()))
                continue;

            // Schema ids are strings. `Integer.parseInt` turns "1" into 1 and throws
            // `NumberFormatException` for a non-numeric id.
            if (dpIds.contains(Integer.parseInt(schemaBean.getId())))
                continue;

            currentSwitch = new MenuSwitchBean();
            currentSwitch.setId(Integer.parseInt(schemaBean.getId()));
            // Unlike `loadDatapoints`, the title is the schema name with no local dp-name lookup.
            currentSwitch.setTitle(schemaBean.getName());
            switchList.add(currentSwitch);
        }

        sortById();
        view.showSwitches(switchList);
    }


    /**
     * Sorts ascending by id, in place, so ids 3, 1, 2 become 1, 2, 3.
     */
    public void sortById() {
        Collections.sort(switchList, new Comparator<MenuSwitchBean>() {
            @Override
            public int compare(MenuSwitchBean lhs, MenuSwitchBean rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Once these references are dropped, `requestMenu` must not be called, as the model
        // reference is null.
        dataManager = null;
        activity = null;
        super.onDestroy();
    }
}
