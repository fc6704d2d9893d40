/*
 * Builds a failure report page in code: a title, one checkbox per offered reason, a free-text box
 * and a submit button. The pairing type from the intent decides how many of REASONS are offered.
 * On submit, the ticked flags, the reason texts in the same order, the type and the typed words go
 * into a FeedbackParam, which is sent through FeedbackManager. On success a toast appears and the
 * page closes; on failure the error message is shown and the page stays open, so the report can be
 * sent again.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.R;
import com.tuya.smart.activator.feedback.api.bean.FeedbackParam;
import com.tuya.smart.activator.feedback.api.call.ResultCall;

import unnamed.FeedbackManager;

/**
 * A pairing failed (extra "config_type", DeviceConfigType), in its plainest form: the reasons the
 * user may tick (the Wi-Fi ones for a device that joins Wi-Fi: EZ, AP, a camera's QR code), their own
 * words, and the report sent (FeedbackManager), its answer shown.
 */
public class ConfigFailureActivity extends Activity {
    /**
     * The reasons in display order: the types that get every reason see all three, and every other
     * type sees only the first.
     */
    private static final int[] REASONS = {R.string.activator_reason_reset, R.string.activator_reason_wifi,
            R.string.activator_reason_router};

    public static void start(Context context, int configType) {
        context.startActivity(new Intent(context, ConfigFailureActivity.class).putExtra("config_type", configType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.ty_activator_add_device_failure);
        root.addView(title);
        // A missing extra reads as type 1, which is one of the types that get every reason.
        int type = getIntent().getIntExtra("config_type", 1);
        // Types 1, 2 and 4 get all three reasons; any other type, such as 3, gets 1, so only the
        // first checkbox is shown.
        int reasons = type == 1 || type == 2 || type == 4 ? REASONS.length : 1;
        final CheckBox[] boxes = new CheckBox[reasons];
        final String[] texts = new String[reasons];
        for (int i = 0; i < reasons; i++) {
            texts[i] = getString(REASONS[i]);
            boxes[i] = new CheckBox(this);
            boxes[i].setText(texts[i]);
            root.addView(boxes[i]);
        }
        final EditText words = new EditText(this);
        words.setHint(R.string.activator_reason_words);
        root.addView(words);
        Button submit = new Button(this);
        submit.setText(R.string.activator_submit);
        submit.setOnClickListener(v -> {
            FeedbackParam param = new FeedbackParam();
            param.setFailureType(getString(R.string.ty_activator_add_device_failure));
            // Index i of checked matches index i of texts, so the report pairs each flag with the
            // text of its reason.
            boolean[] checked = new boolean[boxes.length];
            for (int i = 0; i < boxes.length; i++) {
                checked[i] = boxes[i].isChecked();
            }
            param.setCheckItems(checked);
            param.setCheckContentArray(texts);
            // This is read again from the intent with the same default, so it matches the type
            // used to pick the reasons.
            param.setConfigWay(getIntent().getIntExtra("config_type", 1));
            param.setInputContent(words.getText().toString());
            FeedbackManager.INSTANCE.submitFeedback(param, new ResultCall<String>() {
                @Override
                public void onSuccess(String result) {
                    // The callback's thread is not assumed to be the UI thread, so the toast and
                    // finish are posted to it.
                    runOnUiThread(() -> {
                        Toast.makeText(ConfigFailureActivity.this, R.string.activator_submitted, Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }

                @Override
                public void onFailure(String errorMsg, String errorCode) {
                    runOnUiThread(() -> Toast.makeText(ConfigFailureActivity.this, errorMsg, Toast.LENGTH_SHORT).show());
                }
            });
        });
        root.addView(submit);
        setContentView(root);
    }
}
