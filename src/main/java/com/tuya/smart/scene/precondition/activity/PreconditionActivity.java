/*
 * Builds the period editor in code around the first PreCondition of the scene being edited,
 * creating defaults through the data manager when the scene has none. The radio buttons, the two
 * text fields and the seven day boxes start from that condition's expression. Save writes the
 * choices back into the same expression object, passes the condition to scenePreConditionUpdate,
 * posts the event and closes the page.
 */
package com.tuya.smart.scene.precondition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tuya.smart.R;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

import unnamed.EffectivePeriodEvent;

/**
 * The effective period of the scene being edited ("extra_scene_id"): all day, daytime, night, or
 * custom from a start to an end time ("HH:mm"), on the checked days (Sunday first). Save stores it
 * on the scene (ScenePreConditionManager) and the editor shows it (EffectivePeriodEvent).
 */
public class PreconditionActivity extends Activity {
    /**
     * KINDS and KIND_NAMES run in step: index i gives both the stored value and its label, and the
     * radio button's id is i + 1.
     */
    private static final String[] KINDS = {"allDay", "daytime", "night", "custom"};
    private static final int[] KIND_NAMES = {R.string.scene_all_day, R.string.scene_day, R.string.scene_night,
            R.string.scene_h37b_custom};
    private static final int[] DAYS = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String sceneId = getIntent().getStringExtra("extra_scene_id");
        SmartSceneBean scene = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        List<PreCondition> current = scene == null ? null : scene.getPreConditions();
        // Defaults are created only when the scene has no stored period.
        if (current == null || current.isEmpty()) {
            current = SceneDataModelManager.getInstance().scenePreCondtionCreate(sceneId);
        }
        // With no list there is nothing to edit, so the page closes at once.
        if (current == null) {
            finish();
            return;
        }
        final PreCondition period = current.get(0);
        final PreConditionExpr expr = period.getExpr();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final RadioGroup kinds = new RadioGroup(this);
        for (int i = 0; i < KINDS.length; i++) {
            RadioButton kind = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // On save, checked 4 maps to KINDS[3], "custom".
            kind.setId(i + 1);
            kind.setText(KIND_NAMES[i]);
            kinds.addView(kind);
            // Checked after being added, so the group tracks it; an unknown timeInterval leaves
            // all four unchecked.
            kind.setChecked(KINDS[i].equals(expr.getTimeInterval()));
        }
        root.addView(kinds);
        final EditText start = new EditText(this);
        start.setHint(R.string.scene_h37b_start);
        start.setText(expr.getStart());
        final EditText end = new EditText(this);
        end.setHint(R.string.scene_h37b_end);
        end.setText(expr.getEnd());
        root.addView(start);
        root.addView(end);
        final CheckBox[] days = new CheckBox[7];
        // loops is a seven-character mask, one character per day from Sunday, with '1' meaning on;
        // with no mask stored, every day starts checked.
        String loops = expr.getLoops() == null ? "1111111" : expr.getLoops();
        for (int i = 0; i < 7; i++) {
            days[i] = new CheckBox(this);
            days[i].setText(DAYS[i]);
            // A shorter mask leaves the missing days unchecked; for example, "101" checks only
            // Sunday and Tuesday.
            days[i].setChecked(loops.length() > i && loops.charAt(i) == '1');
            root.addView(days[i]);
        }
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            int checked = kinds.getCheckedRadioButtonId();
            // With no button checked, the stored kind is kept.
            if (checked > 0) {
                expr.setTimeInterval(KINDS[checked - 1]);
            }
            // Start and end come from the fields only for custom; other kinds keep whatever start
            // and end the expression already holds.
            if ("custom".equals(expr.getTimeInterval())) {
                expr.setStart(start.getText().toString().trim());
                expr.setEnd(end.getText().toString().trim());
            }
            // Rebuilds the mask in day order; for example, only Monday and Friday checked gives
            // "0100010".
            StringBuilder mask = new StringBuilder();
            for (CheckBox day : days) {
                mask.append(day.isChecked() ? '1' : '0');
            }
            expr.setLoops(mask.toString());
            SceneDataModelManager.getInstance().scenePreConditionUpdate(sceneId, period);
            // Posted only after the update call, just before the page closes.
            TuyaSdk.getEventBus().post(new EffectivePeriodEvent());
            finish();
        });
        root.addView(save);
        setContentView(root);
    }
}
