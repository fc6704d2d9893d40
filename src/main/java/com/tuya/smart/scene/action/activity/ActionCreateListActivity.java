/*
 * Lists the data points of the chosen device or group, one row each, and passes row taps and the
 * Next button to TaskFunctionPresenter. The views are built first, then the presenter is created
 * and onPageReady is called; the rows are filled through showFuncList or updateFuncList. The menu
 * field and the adapter rows are kept in step by position, so a tap on row n acts on menu entry n.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaskFunctionPresenter;

/**
 * The functions of the device or group chosen for a scene action (TaskFunctionPresenter): a row a
 * data point with its chosen value; a tap asks for the value, "Next" saves the tasks.
 */
public class ActionCreateListActivity extends Activity implements IFuncListView {
    private TaskFunctionPresenter presenter;
    private ArrayAdapter<String> rows;
    /**
     * Parallel to rows: entry i backs row i, and showFuncList rebuilds both together.
     */
    private final List<MenuBean> menu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        // A selectable step opens the value chooser; any other item goes to handleMenuItem.
        list.setOnItemClickListener((parent, view, position, id) -> {
            MenuBean bean = menu.get(position);
            if (presenter.isStepSelectable(bean)) {
                presenter.showValueChooser(bean);
            } else {
                presenter.handleMenuItem(bean);
            }
        });
        Button next = new Button(this);
        next.setText(com.tuya.smart.R.string.scene_s8_next);
        next.setOnClickListener(v -> presenter.saveTask());
        root.addView(list);
        root.addView(next);
        setContentView(root);
        // Created after rows exists, because onPageReady may call back into showFuncList, which
        // writes to the adapter.
        presenter = new TaskFunctionPresenter(this, this);
        presenter.onPageReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showFuncList(List<MenuBean> menuBeans) {
        menu.clear();
        menu.addAll(menuBeans);
        rows.clear();
        for (MenuBean bean : menuBeans) {
            // A row reads "title: subtitle", or only the title when the subtitle is null or empty;
            // for example, title Switch with subtitle On gives "Switch: On".
            rows.add(TextUtils.isEmpty(bean.getSubTitle()) ? bean.getTitle() : bean.getTitle() + ": " + bean.getSubTitle());
        }
    }

    @Override
    public void showError(String title) {
        // An error only replaces the window title; no dialog or toast is shown.
        setTitle(title);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void updateFuncList(ArrayList<MenuBean> menuList) {
        showFuncList(menuList);
    }

    @Override
    public void showToast(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
