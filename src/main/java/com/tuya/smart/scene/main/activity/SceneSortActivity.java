/*
 * Keeps its own copy of the scenes in scenes and mirrors it to the adapter as plain names through
 * show(). The presenter fills the copy through showScenes after loadScenes. Taps reorder it only
 * locally until save hands the whole list to sortScenes. A long-tapped scene waits in deleting
 * until onSceneDeleted confirms it and drops it from the copy.
 */
package com.tuya.smart.scene.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.view.ISceneSortView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneSortPresenter;

/**
 * The sort and delete page of the scene list (SceneSortPresenter): intent "type" 0 the tap-to-run
 * scenes, else the automations. A tap moves a scene one place up, a long tap deletes it, the save
 * button sends the new order.
 */
public class SceneSortActivity extends Activity implements ISceneSortView {
    private SceneSortPresenter presenter;
    private final List<SmartSceneBean> scenes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Holds the scene last long-tapped. A second long tap before the answer overwrites it, so only
     * the later scene is removed locally.
     */
    private SmartSceneBean deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView sceneList = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        sceneList.setAdapter(adapter);
        sceneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is already on top, so a tap there does nothing. With A, B, C, a tap on row
                // 2 removes C and reinserts it at 1, giving A, C, B.
                if (position > 0) {
                    scenes.add(position - 1, scenes.remove(position));
                    show();
                }
            }
        });
        sceneList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleting = scenes.get(position);
                // The local list is left as it is until onSceneDeleted reports the deletion.
                presenter.updateScene(deleting);
                return true;
            }
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the list object itself, so the order sent is whatever the taps have made
                // of it so far.
                presenter.sortScenes(scenes);
            }
        });
        root.addView(sceneList);
        root.addView(save);
        setContentView(root);
        presenter = new SceneSortPresenter(this, this);
        presenter.loadScenes(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Rebuilds all names from scenes each time, so adapter positions match list indices; both
     * click listeners rely on that.
     */
    private void show() {
        List<String> names = new ArrayList<>();
        for (SmartSceneBean scene : scenes) {
            names.add(scene.getName());
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showScenes(List<SmartSceneBean> list) {
        // Clearing first makes a repeat call replace the list rather than append to it; a null
        // list shows an empty page.
        scenes.clear();
        if (list != null) {
            scenes.addAll(list);
        }
        show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** The scene asked to be deleted is gone. */
    @Override
    public void onSceneDeleted() {
        // remove(Object) drops the first entry equal to deleting; if none matches, the list is
        // unchanged.
        scenes.remove(deleting);
        show();
    }
}
