/*
 * Shows one category's or one source's messages as plain text rows built in code, and sends every
 * load and change through MessageCenterViewModel. onCreate reads the intent extras, wires the
 * button bar, subscribes to the view model's LiveData and then calls load(). The view model posts
 * back the list, the edit flag and each request's state through those observers. A successful
 * delete, mark-read or read-all only triggers a fresh load(), so the rows always come from a
 * reload rather than from local edits. Any request that fails is passed by onState to
 * NetworkErrorHandler.
 */
package com.tuya.smart.message.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.NetworkState;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.MessageCenterViewModel;
import unnamed.NetworkErrorHandler;
import com.tuya.smart.R;

/**
 * The messages of one category (extra "type": 1 alarm, 2 home, 3 notification; 4 with
 * "msg_src_id": one source's messages, route "message_details"), run by MessageCenterViewModel.
 * A row opens the message (its detail or action link); in edit mode a row is checked instead, and
 * the buttons delete or mark the checked messages read, or mark all read.
 */
public class MessageListActivity extends BaseActivity2 {

    private MessageCenterViewModel viewModel;
    private ListView listView;
    private Button editButton;
    /**
     * The last list the view model posted, never null because the observer replaces null with an
     * empty list; ListView positions equal its indices, which the click handler relies on.
     */
    private List<MessageStatusBean> messages = new ArrayList<>();
    /**
     * Mirrors editModeLive and is written only by that observer, never by a tap directly.
     */
    private boolean editMode;
    private int type;
    /**
     * Null when a whole category is shown; passed unchanged to loading and deletion.
     */
    private String srcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        srcId = getIntent().getStringExtra("msg_src_id");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitle(getIntent().getStringExtra("title"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        editButton = button(bar, R.string.s8_msg_edit);
        // The tap only asks the view model to flip the mode; editMode and the button text change
        // when editModeLive answers, so a second tap before that still sends the old value
        // negated.
        editButton.setOnClickListener(v -> viewModel.setEditMode(!editMode, messages));
        // Delete and mark-read send only the rows checked at the moment of the tap; with none
        // checked an empty list is sent.
        button(bar, R.string.s8_msg_delete).setOnClickListener(v -> viewModel.deleteMessages(this, checked(), type, srcId));
        button(bar, R.string.s8_msg_mark_read).setOnClickListener(v -> viewModel.markAsRead(this, checked(), type));
        button(bar, R.string.s8_msg_read_all).setOnClickListener(v -> viewModel.clearNewFlag(type));
        root.addView(bar);
        listView = new ListView(this);
        root.addView(listView);
        setContentView(root);

        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider hands back the same instance for this activity's ViewModelStore.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MessageCenterViewModel.class);
        viewModel.mainListResult.data.observe(this, list -> {
            messages = list == null ? new ArrayList<>() : list;
            show();
        });
        viewModel.editModeLive.observe(this, edit -> {
            editMode = edit;
            editButton.setText(edit ? R.string.ty_confirm : R.string.s8_msg_edit);
            show();
        });
        viewModel.mainListResult.networkState.observe(this, this::onState);
        // The posted value is ignored; any successful change just reloads the list instead of
        // patching rows in place.
        viewModel.deleteResult.data.observe(this, done -> load());
        viewModel.deleteResult.networkState.observe(this, this::onState);
        viewModel.markReadResult.data.observe(this, done -> load());
        viewModel.markReadResult.networkState.observe(this, this::onState);
        viewModel.clearResult.data.observe(this, done -> load());
        viewModel.clearResult.networkState.observe(this, this::onState);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes messages directly because show() builds exactly one row per
            // bean in the same order.
            MessageStatusBean bean = messages.get(position);
            if (editMode) {
                // The check is stored on the bean itself, so it lasts until the next load replaces
                // the list.
                bean.setChecked(!bean.isChecked());
                show();
            } else if (bean.getType() == 5) {
                viewModel.openMessageDetail(this, bean);
            } else {
                viewModel.handleMessageAction(this, bean);
            }
        });
        // The only load not caused by a change; it runs after all observers are attached.
        load();
    }

    private Button button(LinearLayout bar, int text) {
        Button button = new Button(this);
        button.setText(text);
        bar.addView(button);
        return button;
    }

    private void load() {
        viewModel.loadMessages(type, srcId);
    }

    private void onState(NetworkState state) {
        // Only failures are acted on; null, LOADING and SUCCESS are ignored.
        if (state != null && state.status == NetworkState.STATUS_FAILED) {
            NetworkErrorHandler.handleNetworkError(this, state.errorCode, state.errorMsg);
        }
    }

    /**
     * Builds a new list on each call, in display order, from the beans' checked flags.
     */
    private List<MessageStatusBean> checked() {
        List<MessageStatusBean> list = new ArrayList<>();
        for (MessageStatusBean bean : messages) {
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Rebuilds the whole adapter on every change; in edit mode a checked unread message renders as
     * "[x] typeContent: content" followed by the unread label.
     */
    private void show() {
        List<String> rows = new ArrayList<>();
        for (MessageStatusBean bean : messages) {
            MessageBean data = bean.getData();
            // data is used without a null check, so every bean must carry a MessageBean.
            String row = (editMode ? (bean.isChecked() ? "[x] " : "[ ] ") : "") + data.getMsgTypeContent() + ": " + data.getMsgContent();
            rows.add(data.isHasNotRead() ? row + " " + getString(R.string.s8_msg_unread) : row);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
