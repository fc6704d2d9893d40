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
 * "zigbeeTask"): the tasks that were stored, those that failed with their codes, and a close button.
 */
public class SceneZigbeeValidateActivity extends Activity implements ISceneZigbeeView {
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
        close.setOnClickListener(v -> finish());
        root.addView(results);
        root.addView(close);
        setContentView(root);
        presenter = new ZigbeeResultPresenter(this, this);
        presenter.showTaskResults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void a(List<SceneTask> done, List<SceneTask> failed, Map<String, Integer> codes) {
        StringBuilder text = new StringBuilder();
        for (SceneTask task : done == null ? java.util.Collections.<SceneTask>emptyList() : done) {
            text.append("\u2713 ").append(task.getEntityName()).append('\n');
        }
        for (SceneTask task : failed == null ? java.util.Collections.<SceneTask>emptyList() : failed) {
            Integer code = codes == null ? null : codes.get(task.getEntityId());
            text.append("\u2717 ").append(task.getEntityName()).append(code == null ? "" : " " + code).append('\n');
        }
        results.setText(text.toString().trim());
    }

    /** The dialog's height and its list's: this page scrolls as a whole. */
    @Override
    public void a(int height, int listHeight) {
    }

    /** Every task was stored. */
    @Override
    public void a() {
    }
}
