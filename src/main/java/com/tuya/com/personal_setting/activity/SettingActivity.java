/*
 * Builds a plain ListView from PersonalSettingModel's menu entries and routes each tap by the
 * entry's tag. The model is created with a handler that reacts to message 4 by announcing the
 * login event, opening the "login" route and closing the screen. The adapter text and the tap
 * positions both index into rows.
 */
package com.tuya.com.personal_setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.com.personal_setting.model.ISettingModel;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferencesUtil;
import unnamed.LoginHelper2;
import unnamed.PersonalSettingModel;
import unnamed.SchemeRouter;

/**
 * Settings (route "setting", the personal centre's settings row) in its plainest form: one row a
 * menu entry of PersonalSettingModel (a switch row with its state); a tap on the sound row turns the
 * app's sound (preference "setting_voice_state") on or off, on the log-out row signs out (model message 4: the
 * sign-in screen opens), on the cache row clears the cache, on another row opens its link.
 */
public class SettingActivity extends unnamed.BaseActivity2 {

    private ISettingModel model;
    private ArrayAdapter<String> rowAdapter;
    /**
     * Filled once in onCreate in adapter order, so a list position is also an index here; getRows
     * hands out this same list.
     */
    private final List<MenuBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // The adapter must exist before showRows runs further down.
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(rows.get(position));
            }
        });
        setContentView(list);
        // The callback returns true for every message, so messages other than 4 are consumed
        // without effect.
        model = new PersonalSettingModel(this, new SafeHandler(msg -> {
            if (msg.what == 4) {
                LoginHelper2.notifyLoginEvent(SettingActivity.this);
                SchemeRouter.openScheme(SettingActivity.this, "login");
                finish();
            }
            return true;
        }));
        for (MenuBean row : model.getMenuList()) {
            // Null entries and entries tagged "empty" are dropped, so rows can be shorter than the
            // model's menu list.
            if (row != null && !"empty".equals(row.getTag())) {
                rows.add(row);
            }
        }
        showRows();
        model.updateUserInfo();
    }

    /**
     * The cast holds because onCreate always creates a PersonalSettingModel. The model is released
     * before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        ((PersonalSettingModel) model).onDestroy();
        super.onDestroy();
    }

    /** The rows as shown. */
    public List<MenuBean> getRows() {
        return rows;
    }

    /** One row a title; a switch row (the sound) says whether it is on. */
    private void showRows() {
        rowAdapter.clear();
        for (MenuBean row : rows) {
            String title = row.getTitle() == null ? "" : row.getTitle();
            // Switch mode 0 adds nothing, 1 adds " (on)" and any other value adds " (off)"; for
            // example, a row titled Sound in mode 2 shows as "Sound (off)".
            rowAdapter.add(title + (row.getSwitchMode() == 0 ? "" : row.getSwitchMode() == 1 ? " (on)" : " (off)"));
        }
    }

    private void open(MenuBean row) {
        // Tags are checked before the uri, so a sound, logout or cache row never opens its link. A
        // row that matches none and has a null or empty uri does nothing.
        if ("sound".equals(row.getTag())) {
            // Stores the opposite of what the row shows: mode 1 stores false, and mode 0 or 2
            // stores true.
            AppPreferencesUtil.set("setting_voice_state", row.getSwitchMode() != 1);
            // The mode is read back from the stored value rather than taken from the toggle, then
            // the list is redrawn; for example, mode 2 stores true and becomes mode 1, shown as
            // on.
            row.setSwitchMode(AppPreferencesUtil.getBoolean("setting_voice_state", false) ? 1 : 2);
            showRows();
        } else if ("logout".equals(row.getTag())) {
            model.logout();
        } else if ("cache".equals(row.getTag())) {
            model.clearCache();
        } else if (!TextUtils.isEmpty(row.getUri())) {
            SchemeRouter.openScheme(this, row.getUri());
        }
    }
}
