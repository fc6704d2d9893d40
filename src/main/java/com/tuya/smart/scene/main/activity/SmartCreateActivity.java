/*
 * Builds a column of buttons in code. One starts a tap-to-run scene by asking the presenter for
 * its default condition; the others each pass a condition-kind number to openConditionPage. The
 * presenter is created last, once the column is on screen. It then calls back to show limit hints,
 * to add more kind buttons, or to report that the first condition is in, at which point this page
 * opens the editor and closes.
 */
package com.tuya.smart.scene.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.view.ISmartCreateView;

import unnamed.AppResources13;
import unnamed.SmartCreatePresenter;

/**
 * The page that starts a new scene (SmartCreatePresenter): a tap-to-run scene (its manual
 * condition, then its first action) or an automation (its first condition, a button a kind). The home's limits
 * stop either with a hint.
 */
public class SmartCreateActivity extends Activity implements ISmartCreateView {
    private SmartCreatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button manual = new Button(this);
        manual.setText(unnamed.R.string.scene_ui_one_click_excute);
        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addDefaultCondition();
            }
        });
        root.addView(manual);
        // An automation starts with its first condition, one button a kind (the editor's kinds).
        int[][] kinds = {{unnamed.R.string.scene_weather_change, 3}, {unnamed.R.string.timer, 6},
                {unnamed.R.string.scene_device_status_change, 1}, {unnamed.R.string.scene_position_change, 10}};
        // kind is final, so each listener keeps its own pair. kind[0] is the label and kind[1] the
        // number sent; for example, the timer button sends 6.
        for (final int[] kind : kinds) {
            Button automation = new Button(this);
            automation.setText(kind[0]);
            automation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openConditionPage(kind[1]);
                }
            });
            root.addView(automation);
        }
        setContentView(root);
        // Created after setContentView, because showConditionKinds finds the column through the
        // content view.
        presenter = new SmartCreatePresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /** The home has as many automations as it may. */
    @Override
    public void showAutomationLimitReached() {
        Toast.makeText(this, AppResources13.string.ty_scene_auto_max_count_limit, Toast.LENGTH_SHORT).show();
    }

    /** The home has as many tap-to-run scenes as it may. */
    @Override
    public void showSceneLimitReached() {
        Toast.makeText(this, AppResources13.string.ty_scene_touch_max_count_limit, Toast.LENGTH_SHORT).show();
    }

    /** The first condition is in: the new scene goes to the editor, which takes this page's place. */
    @Override
    public void onConditionAdded() {
        // The editor receives whatever scene SceneDataModelManager holds as the current edit at
        // this moment.
        presenter.openSceneEditor(SceneDataModelManager.getInstance().getCurEditSmartSceneBean());
        finish();
    }

    /** The home's condition kinds have faces or a door lock: a button each. */
    @Override
    public void showConditionKinds(boolean hasFaceDetect, boolean hasDoorRecognition) {
        // The column is the content view's first child because setContentView(root) put it there.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A zero label marks a kind the home lacks. For example, without face detection the first
        // pair becomes {0, 9}, which the loop skips.
        int[][] kinds = {{hasFaceDetect ? com.tuya.smart.R.string.scene_face_detect : 0, 9},
                {hasDoorRecognition ? com.tuya.smart.R.string.scene_door_recognition : 0, 11}};
        for (final int[] kind : kinds) {
            // The tag is the kind number, so a repeat call finds the existing button and adds no
            // duplicate; the buttons made in onCreate carry no tag.
            if (kind[0] != 0 && root.findViewWithTag(kind[1]) == null) {
                Button automation = new Button(this);
                automation.setText(kind[0]);
                automation.setTag(kind[1]);
                automation.setOnClickListener(v -> presenter.openConditionPage(kind[1]));
                root.addView(automation);
            }
        }
    }
}
