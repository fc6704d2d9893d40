/*
 * Lists a camera's event messages by title and lets the user open one or delete them all, while
 * MoreMotionPresenter does the loading, opening and deleting. onCreate builds the views in code,
 * creates the presenter with the device id from the intent and asks it for today's messages. The
 * presenter answers through the IMoreMotionView callbacks, of which only showEmptyMessages,
 * showMessages and gotoActivity act here. The messages field and the adapter's titles are filled
 * in the same order, so a tapped row position indexes the matching message.
 */
package com.tuya.smart.ipc.messagecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.tuya.smart.ipc.messagecenter.model.IMoreMotionPanelModel;
import com.tuya.smart.ipc.messagecenter.view.IMoreMotionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity2;
import unnamed.MoreMotionPresenter;

/**
 * A camera's event messages (motion, doorbell, ...) in their plainest form, opened from the
 * camera's panel: today's messages are listed by title (the message presenter reads them from the
 * cloud); a message opens its media page, and selected messages are deleted.
 */
public class CameraMessageActivity extends BaseActivity2 implements IMoreMotionView {
    private MoreMotionPresenter presenter;
    private TextView listView;
    private android.widget.ListView rows;
    private android.widget.ArrayAdapter<String> titles;
    private List<CameraMessageBean> messages = new ArrayList<>();
    private boolean empty;

    /**
     * Puts the device id under extra_camera_uuid, the key onCreate reads when it builds the
     * presenter; here the context comes first, unlike the settings screens' createIntent.
     */
    public static Intent createIntent(Context context, String devId) {
        Intent intent = new Intent(context, CameraMessageActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new TextView(this);
        // The order on screen is the delete button, then the count text, then the list, whose -1,
        // -1 parameters (MATCH_PARENT) give it the width and the rest of the height.
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.Button delete = new android.widget.Button(this);
        delete.setText("Delete all");
        delete.setOnClickListener(v -> deleteAll());
        content.addView(delete);
        content.addView(listView);
        rows = new android.widget.ListView(this);
        titles = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        rows.setAdapter(titles);
        rows.setOnItemClickListener((parent, view, position, id) -> openMessage(position));
        content.addView(rows, new android.widget.LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        // The presenter is made only after every view exists, so callbacks that come from
        // selectToday find titles and listView ready.
        presenter = new MoreMotionPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        presenter.selectToday();
    }

    /** The messages shown. */
    public List<CameraMessageBean> getMessages() {
        return messages;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** Opens the media page of the message at this position. */
    public void openMessage(int position) {
        // The position comes from the adapter, whose titles were added in the same order as
        // messages, so the same index picks the tapped message.
        presenter.openMessageDetail(messages.get(position));
    }

    /** Selects all the shown messages and deletes them. */
    public void deleteAll() {
        // SELECT_ALL is set before deleteSelected, so the delete that follows covers the shown
        // messages and not only those toggled one by one.
        presenter.setEditMode(IMoreMotionPanelModel.EditState.SELECT_ALL);
        presenter.deleteSelected();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showNoMessageDays() {
    }

    @Override
    public void showEditMode(boolean edit) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmptyMessages() {
        empty = true;
        // A new list replaces the old one, so a list returned earlier by getMessages keeps its
        // contents.
        messages = new ArrayList<>();
        titles.clear();
        listView.setText("No messages");
    }

    @Override
    public void showMessages(List<CameraMessageBean> list) {
        // An empty list also sets empty, but then the text reads "0 messages" instead of "No
        // messages".
        empty = list.isEmpty();
        // The caller's list is kept as is, without a copy, so later changes to it show in
        // getMessages and in openMessage.
        messages = list;
        titles.clear();
        for (CameraMessageBean message : list) {
            titles.add(message.getMsgTitle());
        }
        listView.setText(list.size() + " messages");
    }

    @Override
    public void showSelectedCount(int count) {
    }

    @Override
    public void showMessageDays(Map<String, List<String>> days) {
    }

    @Override
    public void gotoActivity(Object intent) {
        // The presenter passes an Object; anything other than an Intent makes this cast throw
        // ClassCastException.
        startActivity((Intent) intent);
    }

    @Override
    public void showClassifies(List<CameraMessageClassifyBean> list) {
    }
}
