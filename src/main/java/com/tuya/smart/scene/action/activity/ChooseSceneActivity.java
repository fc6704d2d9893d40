/*
 * Builds a multi-choice list of the home's scenes from SceneCacheDataManager, leaves out the scene
 * being edited, checks the ones already chosen and passes the checked ones to ChooseSmartPresenter
 * on OK. The scenes list and the adapter's names are filled in the same loop, so list position i
 * is always scenes.get(i). The type extra chooses automations (1) or tap-to-run scenes (anything
 * else). It also sets the code passed to confirmSelection and whether the enable box shows.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.view.IChooseSmartView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseSmartPresenter;

/**
 * The page that picks other scenes as actions (ChooseSmartPresenter): intent "type" 0 lists the
 * home's tap-to-run scenes (run them), 1 its automations (enable them, or disable them with
 * "Enable automation" unchecked); the scenes of the tasks handed in ("scenes") start checked.
 */
public class ChooseSceneActivity extends Activity implements IChooseSmartView {
    private ChooseSmartPresenter presenter;
    private ListView sceneList;
    /**
     * Scenes in row order; the scene being edited is never among them.
     */
    private final List<SmartSceneBean> scenes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than 1, including a missing extra that defaults to 0, means tap-to-run
        // scenes.
        final boolean automations = getIntent().getIntExtra("type", 0) == 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        sceneList = new ListView(this);
        sceneList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<SmartSceneBean> shown = automations ? SceneCacheDataManager.getInstance().getSmartSceneBeans()
                : SceneCacheDataManager.getInstance().getManualSceneBeans();
        String editingId = getIntent().getStringExtra("extra_scene_id");
        List<String> names = new ArrayList<>();
        for (SmartSceneBean scene : shown) {
            // Skips the scene being edited so that it cannot pick itself; with no extra_scene_id,
            // every scene is kept.
            if (editingId == null || !editingId.equals(scene.getId())) {
                scenes.add(scene);
                names.add(scene.getName());
            }
        }
        sceneList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Each element is cast to SceneTask. A task whose entity id matches a listed scene's id
        // checks that row, and an id that matches no row is ignored.
        Object tasks = getIntent().getSerializableExtra("scenes");
        if (tasks instanceof List) {
            for (Object task : (List<?>) tasks) {
                for (int i = 0; i < scenes.size(); i++) {
                    if (scenes.get(i).getId().equals(((SceneTask) task).getEntityId())) {
                        sceneList.setItemChecked(i, true);
                    }
                }
            }
        }
        final CheckBox enable = new CheckBox(this);
        enable.setText(com.tuya.smart.R.string.scene_enable_automation);
        // Checked by default and hidden for tap-to-run scenes, where it still reports true to
        // confirmSelection.
        enable.setChecked(true);
        enable.setVisibility(automations ? View.VISIBLE : View.GONE);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SmartSceneBean> selected = new ArrayList<>();
                for (int i = 0; i < scenes.size(); i++) {
                    if (sceneList.isItemChecked(i)) {
                        selected.add(scenes.get(i));
                    }
                }
                // The last argument is 1 for automations and 2 for tap-to-run scenes.
                presenter.confirmSelection(selected, enable.isChecked(), automations ? 1 : 2);
            }
        });
        root.addView(sceneList);
        root.addView(enable);
        root.addView(confirm);
        setContentView(root);
        // Created after the views; setSceneId receives the same id that filtered the list.
        presenter = new ChooseSmartPresenter(this, this);
        presenter.setSceneId(editingId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
