/*
 * Builds its page in code, a result text above a close button, and lets ZigbeeResultPresenter fill
 * it through showResults. The presenter is created after the views and released in onDestroy.
 */
package com.tuya.smart.scene.edit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.view.ISceneZigbeeView;

import java.util.List;
import java.util.Map;

import unnamed.ZigbeeResultPresenter;

/**
 * What the Zigbee gateways answered for a scene's local tasks (ZigbeeResultPresenter, the editor's
 * "zigbeeTask"): the tasks that were stored, those that failed with their codes, and a close button
 * that lets the editor go on with its save.
 */
public class SceneZigbeeValidateActivity extends Activity implements ISceneZigbeeView {
    /**
     * Created in onCreate after the views and released in onDestroy.
     */
    private ZigbeeResultPresenter presenter;
    private TextView results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        results = new TextView(this);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        // seen: the editor goes on with its save (type 20 a new scene, 30 an edited one)
        close.setOnClickListener(v -> {
            // The event carries an empty list; when the intent has no type extra, the type falls
            // back to 30.
            com.tuya.smart.sdk.TuyaSdk.getEventBus().post(new unnamed.SceneEvent(getIntent().getIntExtra("type", 30), new java.util.ArrayList<>()));
            finish();
        });
        root.addView(results);
        root.addView(close);
        setContentView(root);
        // Created after results exists, so any showResults call it triggers, even during
        // showTaskResults, has a view to write into.
        presenter = new ZigbeeResultPresenter(this, this);
        presenter.showTaskResults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showResults(List<SceneTask> done, List<SceneTask> failed, Map<String, Integer> codes) {
        StringBuilder text = new StringBuilder();
        // Null lists count as empty. Each stored task adds a check-mark line. Each failed task
        // adds a cross line, with its code when codes has one for the task's entity id: a failed
        // task Lamp with code 3 reads as a cross followed by "Lamp 3".
        for (SceneTask task : done == null ? java.util.Collections.<SceneTask>emptyList() : done) {
            text.append("\u2713 ").append(name(task)).append('\n');
        }
        for (SceneTask task : failed == null ? java.util.Collections.<SceneTask>emptyList() : failed) {
            Integer code = codes == null ? null : codes.get(task.getEntityId());
            text.append("\u2717 ").append(name(task)).append(code == null ? "" : " " + code).append('\n');
        }
        // trim drops the final newline; with no tasks at all the text is left empty.
        results.setText(text.toString().trim());
    }

    /** The task's name, else its device's. */
    private static String name(SceneTask task) {
        com.tuya.smart.sdk.bean.DeviceBean dev = com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
        // Tests for null, not for emptiness: an empty task name is kept over the device's name,
        // and when both the task name and the device are missing the result is null.
        return task.getEntityName() != null || dev == null ? task.getEntityName() : dev.getName();
    }

    /** The dialog's height and its list's: this page scrolls as a whole. */
    @Override
    public void setHeights(int height, int listHeight) {
    }

    /** Every task was stored. */
    @Override
    public void onAllTasksStored() {
    }
}
