/*
 * Shows a tap-to-run scene's progress as a plain text list. The scene arrives as JSON in the
 * intent, and a SceneExecutePresenter is built around this view. The presenter is asked to refresh
 * at once and then calls back showTasks, showSceneName and setHeights. Each showTasks call
 * rebuilds every row, and onDestroy passes the page's end on to the presenter.
 */
package com.tuya.smart.scene.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneTaskManager;
import com.tuya.smart.scene.main.view.ISceneExecuteView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneExecutePresenter;

/**
 * The run progress of a tap-to-run scene (SceneExecutePresenter) for the scene in
 * "extra_execute_scene": one row per action, a device's marked done, waiting or timed out.
 */
public class MatrixSceneExecuteActivity extends Activity implements ISceneExecuteView {
    private SceneExecutePresenter presenter;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView taskList = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        taskList.setAdapter(adapter);
        setContentView(taskList);
        SmartSceneBean scene = JSONObject.parseObject(getIntent().getStringExtra("extra_execute_scene"), SmartSceneBean.class);
        presenter = new SceneExecutePresenter(this, this, scene);
        // Runs after the adapter exists, because showTasks writes into it.
        presenter.refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showTasks(List<SceneTaskWrapper> list) {
        List<String> lines = new ArrayList<>();
        for (SceneTaskWrapper task : list) {
            // Success is tested before time-out, so a task flagged as both shows the tick.
            String state = task.isExecuteSuccess() ? "\u2713 " : task.isTimeOut() ? "\u00d7 " : "\u2026 ";
            // the presenter follows devices only: another action (a scene, a message) shows no progress
            lines.add((SceneTaskManager.getInstance().taskIsDevice(task.getActionExecutor()) ? state : "") + task.getEntityName());
        }
        // Clearing before adding replaces the whole list, so rows never pile up over repeated
        // calls; an empty list leaves the page blank.
        adapter.clear();
        adapter.addAll(lines);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: the list fills the whole activity, so the sizes passed in have no use here.
     */
    @Override
    public void setHeights(int dialogHeight, int listHeight) {
    }

    @Override
    public void showSceneName(String sceneName) {
        // The activity title doubles as the scene's heading.
        setTitle(sceneName);
    }
}
