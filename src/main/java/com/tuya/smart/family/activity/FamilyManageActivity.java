/*
 * Shows the user's homes and leaves every action to FamilyManagePresenter. The presenter loads the
 * homes on each resume and pushes them to showFamilyList. The footer buttons ask it to open the
 * join and add screens, and a tapped row hands it that home. families and the adapter's names are
 * rebuilt together from the same list, so a row position indexes both.
 */
package com.tuya.smart.family.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.view.IFamilyManageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilyManagePresenter;

/**
 * The user's homes, in their plainest form: one row per home name; tapping a row opens the home.
 */
public class FamilyManageActivity extends BaseActivity2 implements IFamilyManageView {
    private FamilyManagePresenter presenter;
    private ListView listView;
    private final List<FamilyBean> families = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        android.widget.Button join = new android.widget.Button(this);
        join.setText("Join home");
        join.setOnClickListener(v -> presenter.openJoinFamily());
        // Footers are added as non-selectable and before any adapter is set. Tapping a footer
        // therefore fires no item click, and positions count only home rows.
        listView.addFooterView(join, null, false);
        android.widget.Button add = new android.widget.Button(this);
        add.setText(unnamed.AppResources4.StringResources.add_family);
        add.setOnClickListener(v -> presenter.openAddFamily());
        listView.addFooterView(add, null, false);
        setContentView(listView);
        presenter = new FamilyManagePresenter(this, this);
        // position indexes families directly, because the list has no header views.
        listView.setOnItemClickListener((parent, view, position, id) ->
                presenter.updateFamily(families.get(position).getHomeId(), families.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded whenever shown: a home added, renamed, left or removed on the screens it opens.
        presenter.loadFamilies();
    }

    @Override
    public void showFamilyList(List<FamilyBean> list) {
        families.clear();
        // Replaces the previous homes, and a new adapter is set each time instead of updating the
        // old one.
        families.addAll(list);
        List<String> names = new ArrayList<>();
        for (FamilyBean bean : list) {
            names.add(bean.getFamilyName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onFamilyListError(String error, String code) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFamilyUpdated() {
        // Any change the presenter reports triggers a full reload.
        presenter.loadFamilies();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
