/*
 * Shows the message categories that MessageListViewModel publishes, and on every resume asks the
 * view model to reload both the categories and the unread state. Both LiveData streams feed the
 * same show(), which swaps in the new list and rebuilds the adapter. A tap's position therefore
 * indexes the list last shown, and the tap opens MessageListActivity with that category's type and
 * title.
 */
package com.tuya.smart.message.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.message.base.bean.MessageContainerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.MessageListViewModel;
import com.tuya.smart.R;

/**
 * The message centre (route "messageCenter") in its plainest form, run by MessageListViewModel: one
 * row a category (alarm, home, notification), marked while it holds unread messages; a row opens
 * that category's messages.
 */
public class MessageCenterActivity extends BaseActivity2 {

    private MessageListViewModel viewModel;
    private ListView listView;
    private List<MessageContainerBean> containers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.message_center);
        listView = new ListView(this);
        setContentView(listView);
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps the model across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MessageListViewModel.class);
        viewModel.containersLive.observe(this, this::show);
        viewModel.unreadLive.observe(this, this::show);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MessageContainerBean bean = containers.get(position);
            Intent intent = new Intent(this, MessageListActivity.class);
            intent.putExtra("type", bean.getType());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the new-message marks after the user returns from a
        // category.
        viewModel.loadContainers(this);
        viewModel.loadUnread(this);
    }

    private void show(List<MessageContainerBean> list) {
        // A null list gives an empty page rather than a crash on iteration.
        containers = list == null ? new ArrayList<>() : list;
        List<String> rows = new ArrayList<>();
        for (MessageContainerBean bean : containers) {
            rows.add(bean.getTitle() + (bean.isHasNew() ? " " + getString(R.string.s8_msg_new) : ""));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
