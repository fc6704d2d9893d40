/*
 * Offers three check boxes (push, phone, SMS), preset from boolean extras. On OK the checked ones
 * become SceneTasks that go to SceneDataModelManager as the scene's message tasks; the page then
 * reports RESULT_OK through SceneEditorHelper and closes. Meanwhile NotificationSettingModel loads
 * the phone-call and SMS counts, and its handler adds the error text of messages 5003 and 5010 to
 * the quota line.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.manager.SceneTaskManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationSettingModel;
import unnamed.SceneEditorHelper;

/**
 * The notification action page: the channels (app message, phone call, SMS) of the scene being
 * edited, checked as the editor hands them in; the account's call and SMS quotas are asked of the
 * cloud (NotificationSettingModel) and a refusal is shown. OK puts the checked channels' tasks in
 * place of the scene's message tasks.
 */
public class PushOperatorActivity extends Activity {
    private NotificationSettingModel model;
    /**
     * Collects one line for each reported error; lines are added and never cleared.
     */
    private TextView quota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final CheckBox push = check(root, com.tuya.smart.R.string.scene_s8_push, "isChoosePush");
        final CheckBox phone = check(root, com.tuya.smart.R.string.scene_s8_phone, "isChoosePhone");
        final CheckBox sms = check(root, com.tuya.smart.R.string.scene_s8_sms, "isChooseSms");
        quota = new TextView(this);
        root.addView(quota);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // Built fresh on each tap; with nothing checked, an empty list is still passed to
            // multiTaskUpdate.
            List<SceneTask> tasks = new ArrayList<>();
            if (push.isChecked()) {
                // Each task carries only its executor; tasks are added in push, phone, SMS order.
                tasks.add(task(SceneTaskManager.ACTIONEXECUTOR_PUSH_MESSAGE));
            }
            if (phone.isChecked()) {
                tasks.add(task(SceneTaskManager.ACTIONEXECUTOR_PHONE_NOTICE));
            }
            if (sms.isChecked()) {
                tasks.add(task(SceneTaskManager.ACTIONEXECUTOR_SMS_NOTICE));
            }
            SceneDataModelManager.getInstance().multiTaskUpdate(getIntent().getStringExtra("extra_scene_id"), tasks,
                    SceneTaskManager.MULTI_TASK_TYPE_MESSAGE);
            // The result code goes through SceneEditorHelper rather than setResult, and
            // notifyFinish runs before this page finishes.
            SceneEditorHelper.setResultCode(RESULT_OK);
            SceneEditorHelper.notifyFinish();
            finish();
        });
        root.addView(ok);
        setContentView(root);
        model = new NotificationSettingModel(this, new SafeHandler(msg -> {
            // Messages with other codes are ignored, yet the handler returns true for every
            // message.
            if (msg.what == 5003 || msg.what == 5010) {
                quota.append(((Result) msg.obj).getError() + "\n");
            }
            return true;
        }));
        // Both counts are requested here; their outcomes come back as messages to the handler
        // above.
        model.loadMobileTimesCount();
        model.loadSmsNotificationCount();
    }

    private CheckBox check(LinearLayout root, int text, String extra) {
        CheckBox box = new CheckBox(this);
        box.setText(text);
        // A missing extra leaves the box unchecked.
        box.setChecked(getIntent().getBooleanExtra(extra, false));
        root.addView(box);
        return box;
    }

    private static SceneTask task(String executor) {
        SceneTask task = new SceneTask();
        task.setActionExecutor(executor);
        return task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
