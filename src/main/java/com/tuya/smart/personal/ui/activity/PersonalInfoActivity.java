/*
 * Builds the profile screen as a ListView over a SimpleAdapter, and PersonalInfoPresenter drives
 * it through IPersonalInfoView. Two parallel lists back the screen: rows holds each position's
 * MenuBean for click handling, and rowTexts holds the title and value strings the adapter binds.
 * Taps, activity results and nickname edits all go back to the presenter, which is released before
 * the activity's own teardown.
 */
package com.tuya.smart.personal.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import unnamed.PersonalInfoPresenter;

/**
 * The user's profile (route "personal_info") in its plainest form: one row a menu entry of
 * PersonalInfoPresenter (avatar, nickname, ...); a tap goes to the presenter, the nickname row
 * asks for the new name.
 */
public class PersonalInfoActivity extends unnamed.BaseActivity2 implements IPersonalInfoView {

    private PersonalInfoPresenter presenter;
    private SimpleAdapter rowAdapter;
    /**
     * The same list object the adapter was built on; it is final and changed only in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private final List<Map<String, String>> rowTexts = new ArrayList<>();
    /**
     * Index-aligned with rowTexts: position i on screen is rows.get(i), and the click listener
     * depends on that.
     */
    private final List<MenuBean> rows = new ArrayList<>();
    private AlertDialog nickDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // a row: its title, and its value (nickname, unit, zone) under it
        rowAdapter = new SimpleAdapter(this, rowTexts, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rows directly, which works because updateMenuList fills
                // rows and rowTexts together.
                presenter.onMenuClick(rows.get(position));
            }
        });
        setContentView(list);
        presenter = new PersonalInfoPresenter(this, this);
        // The list stays empty until the presenter answers with updateMenuList.
        presenter.refreshView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, and the presenter tells them apart by requestCode.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public PersonalInfoPresenter getPresenter() {
        return presenter;
    }

    /** The rows as shown. */
    public List<MenuBean> getRows() {
        return rows;
    }

    @Override
    public void updateMenuList(List<MenuBean> menuBeans) {
        rows.clear();
        rowTexts.clear();
        // A null list clears the screen instead of failing.
        if (menuBeans != null) {
            rows.addAll(menuBeans);
            for (MenuBean row : menuBeans) {
                Map<String, String> texts = new HashMap<>();
                // A null title or subtitle becomes an empty string so that SimpleAdapter binds
                // blank text; the subtitle goes through toString because it need not be a String.
                texts.put("title", row.getTitle() == null ? "" : row.getTitle());
                texts.put("value", row.getSubTitle() == null ? "" : row.getSubTitle().toString());
                rowTexts.add(texts);
            }
        }
        // Needed because the adapter reads rowTexts directly and is not otherwise told about the
        // in-place changes.
        rowAdapter.notifyDataSetChanged();
    }

    /** The nickname row was tapped: an input with the current name; OK saves the new one. */
    @Override
    public void updateNickName(String nickName) {
        // A new dialog is built on every call, and nickDialog keeps only the latest one.
        final EditText input = new EditText(this);
        input.setText(nickName);
        nickDialog = new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is sent exactly as typed, even if empty; the presenter decides
                        // what to accept.
                        presenter.changeNickname(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The nickname input last shown (null before). */
    public AlertDialog getNickDialog() {
        return nickDialog;
    }
}
