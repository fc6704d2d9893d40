/*
 * Shows a camera's faces, groups and stranger entry as a multi-choice list filled by a
 * FaceDetectConditionPresenter, and sends the checked entries back on save. The faces list mirrors
 * the adapter rows, so a row index picks the same FacePersonGroupBean both when rows are marked
 * and when they are collected. Existing scene conditions are matched against each entry to
 * pre-check rows. Saving signals the editor to finish and, when at least one entry is checked,
 * that the scene changed.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.FacePersonGroupBean;
import com.tuya.smart.scene.condition.view.IFaceDetectView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaceDetectConditionPresenter;

/**
 * The face condition page of a camera (FaceDetectConditionPresenter): its faces, groups and the
 * stranger entry as a checked list (those of the scene's conditions checked), and a save button.
 */
public class FaceDetectConditionActivity extends Activity implements IFaceDetectView {
    private FaceDetectConditionPresenter presenter;
    private ListView list;
    /**
     * Kept in the same order as the adapter rows and refilled by showFaceList.
     */
    private final List<FacePersonGroupBean> faces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            List<FacePersonGroupBean> checked = new ArrayList<>();
            for (int i = 0; i < faces.size(); i++) {
                if (list.isItemChecked(i)) {
                    checked.add(faces.get(i));
                }
            }
            presenter.updateConditions(checked);
            // saved: the condition pages close (a new automation goes on to its editor)
            unnamed.SceneEditorHelper.notifyFinish();
            if (!checked.isEmpty()) {
                unnamed.SceneEditorHelper.notifySceneChanged();
            }
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(save);
        setContentView(root);
        presenter = new FaceDetectConditionPresenter(this, this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showFaceListWithConditions(List<FacePersonGroupBean> list, List<SceneCondition> conditions) {
        // The rows are rebuilt first, so the indexes below match the new list.
        showFaceList(list);
        for (int i = 0; i < faces.size(); i++) {
            FacePersonGroupBean face = faces.get(i);
            for (SceneCondition condition : conditions) {
                // a stranger condition tests "not known"; the others list their faces' or groups' ids
                String ids = condition.getExpr().size() > 1 ? String.valueOf(((List<?>) condition.getExpr().get(1)).get(2)) : "";
                // Commas on both sides make the match exact: id 3 is found in ",12,3," but not in
                // ",13,". A stranger entry is checked by any condition whose expression has a
                // single item.
                if ("STRANGER".equals(face.getType()) ? condition.getExpr().size() == 1 : ("," + ids + ",").contains("," + face.getId() + ",")) {
                    this.list.setItemChecked(i, true);
                }
            }
        }
    }

    @Override
    public void showFaceList(List<FacePersonGroupBean> list) {
        faces.clear();
        faces.addAll(list);
        List<String> names = new ArrayList<>();
        for (FacePersonGroupBean face : list) {
            names.add(face.getName());
        }
        // Row i shows faces.get(i).getName(), which keeps list positions aligned with faces.
        this.list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }
}
