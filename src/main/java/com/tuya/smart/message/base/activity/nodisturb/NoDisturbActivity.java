/*
 * Shows do-not-disturb as one list: row 0 is the on/off switch, rows 1 to n are the periods, and a
 * final row adds one. NoDisturbPresenter loads the switch state and the periods on every onResume
 * and reports them through showDndSetting and showDndList, each of which redraws the list. Editing
 * and adding go through presenter.openSettings, and the results come back through
 * onActivityResult, which is forwarded to the presenter. Deletion asks for confirmation first,
 * then calls removeTimer with the period's id.
 */
package com.tuya.smart.message.base.activity.nodisturb;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.message.base.view.INoDisturbView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.NoDisturbPresenter;

/**
 * Do-not-disturb (the push settings' schedule row) in its plainest form, run by NoDisturbPresenter:
 * a first row turns do-not-disturb on or off, then one row a period (a tap edits it, holding it deletes it), then a
 * row that adds one.
 */
public class NoDisturbActivity extends BaseActivity2 implements INoDisturbView {

    private NoDisturbPresenter presenter;
    private ListView listView;
    /**
     * Shown switch state: set from the presenter's report and flipped locally on a tap.
     */
    private boolean open;
    /**
     * Never null, since showDndList swaps null for an empty list; period i is shown in row i + 1.
     */
    private ArrayList<DeviceAlarmNotDisturbVO> periods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        presenter = new NoDisturbPresenter(this, this);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // With two periods, position 0 is the switch, 1 and 2 edit periods 0 and 1, and 3 adds
            // a new one.
            if (position == 0) {
                // the row flips as a switch does; the presenter reports only the state it loads
                open = !open;
                presenter.setPushEnabled(open);
                show();
            } else if (position <= periods.size()) {
                // false with a period means editing that one; true with null means adding a new
                // one.
                presenter.openSettings(this, false, periods.get(position - 1));
            } else {
                presenter.openSettings(this, true, null);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The switch and add rows cannot be deleted; returning false leaves their long press
            // unconsumed.
            if (position == 0 || position > periods.size()) return false;
            // Taken before the dialog opens, so the confirmed delete targets this period even if
            // the list is replaced meanwhile.
            DeviceAlarmNotDisturbVO period = periods.get(position - 1);
            new AlertDialog.Builder(this).setMessage("Delete this period?")
                    .setPositiveButton("Delete", (dialog, which) -> presenter.removeTimer(period.getId()))
                    .setNegativeButton("Cancel", null).show();
            return true;
        });
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // also after a period's screen closes: its presenter's end cancels the message calls on their way
        presenter.loadMenuList();
        presenter.loadDndList();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void showDndSetting(boolean open) {
        this.open = open;
        show();
    }

    @Override
    public void showDndList(ArrayList<DeviceAlarmNotDisturbVO> list) {
        periods = list == null ? new ArrayList<>() : list;
        show();
    }

    /**
     * One text row per period: start, end and its loops string, plus device names unless the
     * period covers all devices.
     */
    private void show() {
        List<String> rows = new ArrayList<>();
        rows.add("Do not disturb" + (open ? " (on)" : " (off)"));
        for (DeviceAlarmNotDisturbVO period : periods) {
            rows.add(period.getStartTime() + " - " + period.getEndTime() + " " + period.getLoops()
                    + (period.isAllDevIds() ? "" : " (" + names(period.getDevIds()) + ")"));
        }
        rows.add("Add a period");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /** The names of the devices (comma separated ids) as the home's data knows them, else their ids. */
    private static String names(String devIds) {
        // devIds must be non-null; "a,b" where only a is known to the home data gives "NameOfA,
        // b".
        List<String> names = new ArrayList<>();
        for (String devId : devIds.split(",")) {
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            names.add(device == null ? devId : device.getName());
        }
        return TextUtils.join(", ", names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter receives the results of the screens it started.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
