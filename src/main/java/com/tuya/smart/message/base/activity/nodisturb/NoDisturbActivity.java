package com.tuya.smart.message.base.activity.nodisturb;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.message.base.view.INoDisturbView;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.NoDisturbPresenter;

/**
 * Do-not-disturb (the push settings' schedule row) in its plainest form, run by NoDisturbPresenter:
 * a first row turns do-not-disturb on or off, then one row a period (a tap edits it), then a row that adds one.
 */
public class NoDisturbActivity extends BaseActivity2 implements INoDisturbView {

    private NoDisturbPresenter presenter;
    private ListView listView;
    private boolean open;
    private ArrayList<DeviceAlarmNotDisturbVO> periods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        presenter = new NoDisturbPresenter(this, this);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // the row flips as a switch does; the presenter reports only the state it loads
                open = !open;
                presenter.setPushEnabled(open);
                show();
            } else if (position <= periods.size()) {
                presenter.openSettings(this, false, periods.get(position - 1));
            } else {
                presenter.openSettings(this, true, null);
            }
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
    public void a(boolean open) {
        this.open = open;
        show();
    }

    @Override
    public void a(ArrayList<DeviceAlarmNotDisturbVO> list) {
        periods = list == null ? new ArrayList<>() : list;
        show();
    }

    private void show() {
        List<String> rows = new ArrayList<>();
        rows.add("Do not disturb" + (open ? " (on)" : " (off)"));
        for (DeviceAlarmNotDisturbVO period : periods) {
            rows.add(period.getStartTime() + " - " + period.getEndTime() + " " + period.getLoops()
                    + (period.isAllDevIds() ? "" : " (" + period.getDevIds() + ")"));
        }
        rows.add("Add a period");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
