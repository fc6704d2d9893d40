/*
 * Lets the user tick the scenes a member may run and returns their rule ids. ScenePickPresenter
 * delivers manual scenes and automations through two separate callbacks, and each one replaces its
 * own half and rebuilds the combined rows, so manual scenes always come first. Save gathers the
 * ticked rows: a member with an id goes through presenter.saveScenes, while a member id of 0
 * returns them at once through onScenesSaved.
 */
package com.tuya.smart.familymember.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.familymember.view.IScenePickView;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.ScenePickPresenter;

/**
 * The scenes a member may run (extras "homeId", "memberId"; started for result 2005) in its
 * plainest form: one checkable row per scene (manual ones first, then automations) and a save
 * button. A member that exists (memberId above 0) gets the scenes saved; the picked scene ids go
 * back as "extra_args_scene_auth_ids".
 */
public class ScenePickActivity extends BaseActivity2 implements IScenePickView {

    private ScenePickPresenter presenter;
    private ListView listView;
    /**
     * Each half holds the last list its callback delivered, and a null list is stored as empty.
     */
    private List<SceneAuthBean> manualScenes = new ArrayList<>();
    private List<SceneAuthBean> autoScenes = new ArrayList<>();
    /**
     * Holds the combined rows, rebuilt in place by showScenes. Row i is scenes.get(i), so the save
     * loop's indices match the list.
     */
    private final List<SceneAuthBean> scenes = new ArrayList<>();
    private long homeId;
    private long memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button save = new Button(this);
        save.setText("Save");
        root.addView(save);
        root.addView(listView);
        setContentView(root);
        homeId = getIntent().getLongExtra("homeId", 0);
        memberId = getIntent().getLongExtra("memberId", 0);
        presenter = new ScenePickPresenter(this, this);
        presenter.loadScenes(homeId, memberId);
        save.setOnClickListener(v -> {
            List<SceneAuthBean> picked = new ArrayList<>();
            // Only ticked scenes are marked auth and returned. Unticked scenes keep their flag but
            // are left out.
            for (int i = 0; i < scenes.size(); i++) {
                if (listView.isItemChecked(i)) {
                    scenes.get(i).setAuth(true);
                    picked.add(scenes.get(i));
                }
            }
            if (memberId > 0) {
                presenter.saveScenes(homeId, memberId, picked);
            } else {
                onScenesSaved(picked);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    private void showScenes() {
        // Example: 2 manual scenes and 3 automations give rows 0–1 manual and rows 2–4
        // automations. If automations arrive first, they show alone until the manual list arrives
        // and pushes them down.
        scenes.clear();
        scenes.addAll(manualScenes);
        scenes.addAll(autoScenes);
        List<String> names = new ArrayList<>();
        for (SceneAuthBean scene : scenes) {
            names.add(scene.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Every rebuild sets each tick from isAuth, so the ticks follow the loaded flags rather
        // than any earlier taps.
        for (int i = 0; i < scenes.size(); i++) {
            listView.setItemChecked(i, scenes.get(i).isAuth());
        }
    }

    /** Manual scenes. */
    @Override
    public void showManualScenes(List<SceneAuthBean> list) {
        manualScenes = list == null ? new ArrayList<SceneAuthBean>() : list;
        showScenes();
    }

    /** Automations. */
    @Override
    public void showAutoScenes(List<SceneAuthBean> list) {
        autoScenes = list == null ? new ArrayList<SceneAuthBean>() : list;
        showScenes();
    }

    @Override
    public void onScenesSaved(List<SceneAuthBean> saved) {
        // Only rule ids go back, under "extra_args_scene_auth_ids", in the order of the picked
        // rows.
        ArrayList<String> ids = new ArrayList<>();
        for (SceneAuthBean scene : saved) {
            ids.add(scene.getRuleId());
        }
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_args_scene_auth_ids", ids));
        finish();
    }

    @Override
    public void showLoadError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
