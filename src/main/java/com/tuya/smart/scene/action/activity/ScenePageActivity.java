/*
 * Shows two buttons that pass the tap-to-run tasks (manualTask) or automation tasks (smartTask)
 * handed in to ScenePagePresenter, which opens the matching choice page. Both lists are read once
 * in onCreate, may be null when the extra is absent and are passed on as read.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

import unnamed.ScenePagePresenter;

/**
 * The editor's "Select smart scene" page (ScenePagePresenter): the scene's tap-to-run scenes to run
 * ("manualTask") or its automations to switch ("smartTask"), each a button that opens its choice;
 * the page closes with the choice page.
 */
public class ScenePageActivity extends Activity {
    private ScenePagePresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the views; unlike the other pages, its presenter gets no view callback.
        presenter = new ScenePagePresenter(this);
        // The casts are unchecked: an extra that is not a List throws here, while wrong element
        // types surface only where the elements are used.
        final List<SceneTask> manual = (List<SceneTask>) getIntent().getSerializableExtra("manualTask");
        final List<SceneTask> smart = (List<SceneTask>) getIntent().getSerializableExtra("smartTask");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button run = new Button(this);
        run.setText(com.tuya.smart.R.string.scene_ui_one_click_excute);
        run.setOnClickListener(v -> presenter.openChooseScene(manual));
        Button toggle = new Button(this);
        toggle.setText(com.tuya.smart.R.string.ty_automatic);
        toggle.setOnClickListener(v -> presenter.openChooseSceneMultiple(smart));
        root.addView(run);
        root.addView(toggle);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
