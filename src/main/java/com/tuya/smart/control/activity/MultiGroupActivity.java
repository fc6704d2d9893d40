/*
 * Shows a group's members followed by addable switches in one list, and turns taps, the enabled
 * switch and the name button into presenter calls. The presenter answers through showGroupName,
 * showGroupDetails and setEnableSwitch; showGroupDetails rebuilds every row from the members plus
 * a fresh scan of the home's devices. The enabled and groupName fields mirror the screen, so the
 * presenter can read them back through isEnableSwitchOn and getGroupName.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.view.IPanelMultiFragmentView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MicroContext;
import unnamed.MultiGroupPresenter;
import unnamed.R;

/**
 * One multi-control group of a device's switch (extras devId, dpId, name, switchName), in its
 * plainest form: the group's switches (MultiGroupPresenter), the device's own first, the home's other
 * switches to add, its name and its enabled switch.
 */
public class MultiGroupActivity extends Activity implements IPanelMultiFragmentView {
    private final List<GroupExprBean.GroupDetailBean> details = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private MultiGroupPresenter presenter;
    private String groupName;
    /**
     * Starts true to match the switch's first checked state.
     */
    private boolean enabled = true;
    private Switch enabledSwitch;
    /**
     * Each entry is {devId, dpId, shown switch name}, in the order of the "+" rows that follow the
     * member rows.
     */
    private final List<String[]> candidates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupName = getIntent().getStringExtra("name");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        enabledSwitch = new Switch(this);
        enabledSwitch.setText(R.string.ty_device_bind_status_enable);
        enabledSwitch.setChecked(enabled);
        enabledSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Only a real change from the stored state is sent; a change that matches the value
            // already held does nothing.
            if (isChecked != enabled) {
                enabled = isChecked;
                presenter.setGroupEnabled(isChecked);
            }
        });
        Button name = new Button(this);
        name.setText(R.string.ty_device_bind_multi_control_group_name);
        name.setOnClickListener(v -> presenter.showNameDialog());
        // the group's switches (a tap on another device's one takes it out), then the home's other
        // devices' switches (a tap adds one)
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Member rows pass their own position, which equals their index in details; row 0
            // never reaches removeDevice.
            if (position < details.size()) {
                if (position > 0) {
                    presenter.removeDevice(position);
                }
            } else {
                // Candidate rows are offset by the member count, e.g. with 2 members, row 5 is
                // candidates index 3.
                String[] candidate = candidates.get(position - details.size());
                // dpId was stored as text and is parsed back to an int; this screen always passes
                // 0 as the third argument.
                presenter.addDevice(candidate[0], Integer.parseInt(candidate[1]), 0, candidate[2]);
            }
        });
        root.addView(enabledSwitch);
        root.addView(name);
        root.addView(list);
        setContentView(root);
        // The presenter is created after the views, so callbacks it makes while being built find
        // the adapter and the switch ready.
        presenter = new MultiGroupPresenter(this, this, getIntent().getExtras());
    }

    /** The boolean data points of the home's devices that are not in the group yet. */
    private void showRows() {
        // Both lists are cleared together so candidate positions stay aligned with the rows after
        // the members.
        adapter.clear();
        candidates.clear();
        for (GroupExprBean.GroupDetailBean detail : details) {
            adapter.add(detail.getSwitchName());
        }
        // The family service is looked up again on every rebuild rather than stored.
        AbsFamilyService family = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(family.b())) {
            // Devices already in the group are skipped, and so are devices with no dps; while
            // presenter is still null, no device counts as a member.
            if (presenter != null && presenter.getDeviceIds().contains(device.getDevId()) || device.getDps() == null) {
                continue;
            }
            for (Map.Entry<String, Object> dp : device.getDps().entrySet()) {
                // Only Boolean-valued data points become candidates, e.g. dps {"1": true, "2": 50}
                // offers only "1".
                if (dp.getValue() instanceof Boolean) {
                    String dpName = device.getDpName() == null ? null : device.getDpName().get(dp.getKey());
                    // The row text is the device name, a space, then the dp's name or, failing
                    // that, its key, e.g. "Lamp 1".
                    String switchName = device.getName() + " " + (dpName == null ? dp.getKey() : dpName);
                    candidates.add(new String[]{device.getDevId(), dp.getKey(), switchName});
                    adapter.add("+ " + switchName);
                }
            }
        }
    }

    public MultiGroupPresenter getPresenter() {
        return presenter;
    }

    public List<GroupExprBean.GroupDetailBean> getDetails() {
        return details;
    }

    @Override
    public void showGroupName(String name) {
        groupName = name;
        setTitle(name);
    }

    @Override
    public void showGroupDetails(List<GroupExprBean.GroupDetailBean> list) {
        // The given list is copied in, and showRows then reads details to lay out the member rows.
        details.clear();
        details.addAll(list);
        showRows();
    }

    @Override
    public void setEnableSwitch(boolean isEnabled) {
        // enabled is set before setChecked, so the change listener sees no difference and does not
        // call back into the presenter.
        enabled = isEnabled;
        enabledSwitch.setChecked(isEnabled);
    }

    @Override
    public boolean isEnableSwitchOn() {
        return enabled;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
