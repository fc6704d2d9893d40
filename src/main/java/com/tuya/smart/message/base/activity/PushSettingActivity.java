/*
 * Shows NoDisturbSwitchModel's menu rows as text and turns taps into model calls or screen
 * launches. The model reports through a SafeHandler: message -100 carries a Result whose error is
 * toasted, and any other message just redraws the rows from getMenuList(). The screen never edits
 * rows itself; after setPushStatusByType the new state appears only once the model posts its
 * message.
 */
package com.tuya.smart.message.base.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.NoDisturbSwitchModel;

/**
 * New-message notification settings (route "push_setting", the settings' "push" row) in its
 * plainest form: one row a menu entry of NoDisturbSwitchModel (shown while push is on); a tap on
 * the alarm, home or notice row turns that push type on or off, on the schedule row opens
 * do-not-disturb.
 */
public class PushSettingActivity extends BaseActivity2 {

    private NoDisturbSwitchModel model;
    private ListView listView;
    /**
     * Replaced together with the adapter in showRows, so tap positions always index the rows that
     * are on screen.
     */
    private List<MenuBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> toggle(rows.get(position)));
        model = new NoDisturbSwitchModel(this, new SafeHandler(msg -> {
            // The message's obj is cast to Result without a check, so only Result objects may come
            // with -100.
            if (msg.what == -100) {
                Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
            } else {
                showRows();
            }
            // Returning true marks every message as handled.
            return true;
        }));
        showRows();
    }

    public ListView getListView() {
        return listView;
    }

    private void showRows() {
        rows = model.getMenuList();
        List<String> names = new ArrayList<>();
        for (MenuBean row : rows) {
            // Switch mode 0 shows no state, 1 shows " (on)" and any other value " (off)".
            names.add(row.getTitle() + (row.getSwitchMode() == 0 ? "" : row.getSwitchMode() == 1 ? " (on)" : " (off)"));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void toggle(MenuBean row) {
        // Navigation rows are checked first, so the schedule and "more" rows never reach the push
        // toggle.
        if ("TAG_ALARM_DND".equals(row.getTag())) {
            startActivity(new android.content.Intent(this, NoDisturbActivity.class));
            return;
        }
        if ("TAG_MORE".equals(row.getTag())) {
            startActivity(new android.content.Intent(this, com.tuya.smart.push.keeplive.ui.KeepAliveCheckActivity.class));
            return;
        }
        // Any tag other than the three push tags maps to null, and the tap then does nothing.
        PushType type = "TAG_ALARM".equals(row.getTag()) ? PushType.PUSH_ALARM
                : "TAG_FAMILY".equals(row.getTag()) ? PushType.PUSH_FAMILY
                : "TAG_NOTIFY".equals(row.getTag()) ? PushType.PUSH_NOTIFY : null;
        if (type != null) {
            // Requests the opposite of the shown state: a row in mode 1 is turned off, a row in
            // mode 0 or 2 turned on.
            model.setPushStatusByType(type, row.getSwitchMode() != 1);
        }
    }

    @Override
    protected void onDestroy() {
        // The model is released before the activity's own destruction runs.
        model.onDestroy();
        super.onDestroy();
    }
}
