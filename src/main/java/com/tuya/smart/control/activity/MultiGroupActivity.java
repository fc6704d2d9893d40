package com.tuya.smart.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.view.IPanelMultiFragmentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiGroupPresenter;

/**
 * One multi-control group of a device's switch (extras devId, dpId, name, switchName), in its
 * plainest form: the group's switches (MultiGroupPresenter), the device's own first.
 */
public class MultiGroupActivity extends Activity implements IPanelMultiFragmentView {
    private final List<GroupExprBean.GroupDetailBean> details = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private MultiGroupPresenter presenter;
    private String groupName;
    private boolean enabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupName = getIntent().getStringExtra("name");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        setContentView(list);
        presenter = new MultiGroupPresenter(this, this, getIntent().getExtras());
    }

    public MultiGroupPresenter getPresenter() {
        return presenter;
    }

    public List<GroupExprBean.GroupDetailBean> getDetails() {
        return details;
    }

    @Override
    public void a(String name) {
        groupName = name;
        setTitle(name);
    }

    @Override
    public void a(List<GroupExprBean.GroupDetailBean> list) {
        details.clear();
        details.addAll(list);
        adapter.clear();
        for (GroupExprBean.GroupDetailBean detail : list) {
            adapter.add(detail.getSwitchName());
        }
    }

    @Override
    public void a(boolean isEnabled) {
        enabled = isEnabled;
    }

    @Override
    public boolean b() {
        return enabled;
    }

    @Override
    public String c() {
        return groupName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
