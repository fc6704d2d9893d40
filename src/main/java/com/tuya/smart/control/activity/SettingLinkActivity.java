/*
 * Builds a vertical layout with an OK button above a list, then asks SettingLinkPresenter to load
 * the link for the intent's devId and entityId. The presenter answers through showLinkInfo, which
 * fills dpIds, subDpIds and dpIdMap and redraws the list. Each tap on a row moves that row's
 * mapping through subDpIds in next(), and show() rebuilds every row text from dpIds, dpNames and
 * dpIdMap. The OK button sends the current dpIdMap and the same two extras to the presenter. The
 * presenter must exist before loadLink is called, and onDestroy releases it.
 */
package com.tuya.smart.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.view.ISettingLinkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.R;
import unnamed.SettingLinkPresenter;

/**
 * Maps a device's switches to those of a device linked with it (extras devId, entityId; a link
 * row of DevLinkActivity opens it), in its plainest form: one row per switch of the device with the
 * linked device's switch it drives; a tap moves it to the linked device's next switch (or none), the
 * button saves the map (SettingLinkPresenter), which closes the screen.
 */
public class SettingLinkActivity extends Activity implements ISettingLinkView {
    private final List<String> dpIds = new ArrayList<>();
    private final List<String> subDpIds = new ArrayList<>();
    /**
     * Maps a main dp id to a linked dp id. A row whose key is missing maps to nothing. Because
     * this is a LinkedHashMap, the map handed to the presenter keeps the order in which entries
     * were loaded or first set.
     */
    private final Map<String, String> dpIdMap = new LinkedHashMap<>();
    /**
     * Replaced whole by showDpNames and read only in show(), so new names appear from the next
     * rebuild of the rows.
     */
    private Map<String, String> dpNames = new HashMap<>();
    private ArrayAdapter<String> adapter;
    private SettingLinkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        // presenter is read when the button is clicked, not when the listener is built, so the
        // assignment further down is in place by then.
        done.setOnClickListener(v -> presenter.onEditorAction(R.id.action_done, getIntent().getStringExtra("devId"),
                getIntent().getStringExtra("entityId"), dpIdMap));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // The position indexes dpIds because show() adds exactly one row per dpIds entry, in the
        // same order.
        list.setOnItemClickListener((parent, view, position, id) -> next(dpIds.get(position)));
        root.addView(done);
        root.addView(list);
        setContentView(root);
        presenter = new SettingLinkPresenter(this, this);
        presenter.loadLink(getIntent().getStringExtra("devId"), getIntent().getStringExtra("entityId"));
    }

    private void next(String dpId) {
        // indexOf gives -1 when the row is unmapped, so at becomes 0 and the first linked dp is
        // picked. With subDpIds [1, 2] a row cycles: unmapped, then 1, then 2, then unmapped
        // again.
        int at = subDpIds.indexOf(dpIdMap.get(dpId)) + 1;
        if (at < subDpIds.size()) {
            dpIdMap.put(dpId, subDpIds.get(at));
        } else {
            // Past the last linked dp the mapping is dropped and the row shows "-". With an empty
            // subDpIds, at is 0 and not below the size, so a tap always lands here.
            dpIdMap.remove(dpId);
        }
        show();
    }

    private void show() {
        adapter.clear();
        for (String dpId : dpIds) {
            String name = dpNames.get(dpId);
            // A dp without a name shows its id. For example, dp 1 named Light and mapped to 3
            // reads "Light -> 3".
            adapter.add((name == null ? dpId : name) + " -> " + (dpIdMap.containsKey(dpId) ? dpIdMap.get(dpId) : "-"));
        }
    }

    public List<String> getDpIds() {
        return dpIds;
    }

    @Override
    public void showLinkInfo(LinkInfoBean info) {
        // All three collections are cleared first, so a repeated load replaces the old values
        // rather than adding to them. An empty or null field leaves its collection empty.
        dpIds.clear();
        subDpIds.clear();
        dpIdMap.clear();
        if (!TextUtils.isEmpty(info.getDpIds())) {
            for (String id : info.getDpIds().split(",")) dpIds.add(id);
        }
        if (!TextUtils.isEmpty(info.getSubDpIds())) {
            for (String id : info.getSubDpIds().split(",")) subDpIds.add(id);
        }
        if (!TextUtils.isEmpty(info.getDpIdMap())) {
            for (Map.Entry<String, Object> e : JSON.parseObject(info.getDpIdMap()).entrySet()) {
                // String.valueOf turns a JSON number into text, so a value of 2 becomes "2" and
                // can match the comma-split subDpIds entries in next().
                dpIdMap.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        show();
    }

    @Override
    public void showDpNames(HashMap<String, String> names) {
        dpNames = names;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
