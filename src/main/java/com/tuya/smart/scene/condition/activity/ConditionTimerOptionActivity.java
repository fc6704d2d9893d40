/*
 * Builds seven checkboxes from the incoming flag string and returns a new flag string in the same
 * order when confirmed. A result is set only by the confirm button, so leaving the page any other
 * way returns none.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;

/**
 * Picks the repeat days of a timer condition: "extra_choose_day_mode" in, "extra_choose_day" out,
 * seven '0'/'1' flags, Sunday first.
 */
public class ConditionTimerOptionActivity extends Activity {
    private final CheckBox[] days = new CheckBox[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String mode = getIntent().getStringExtra("extra_choose_day_mode");
        // getWeekdays() is indexed from 1 (Sunday) to 7 (Saturday) with an empty entry at 0, hence
        // names[i + 1].
        String[] names = new DateFormatSymbols().getWeekdays();
        for (int i = 0; i < 7; i++) {
            days[i] = new CheckBox(this);
            days[i].setText(names[i + 1]);
            // A null or short mode leaves the missing days unchecked. For example, "0100000"
            // checks only the second box, Monday.
            days[i].setChecked(mode != null && mode.length() > i && mode.charAt(i) == '1');
            root.addView(days[i]);
        }
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder chosen = new StringBuilder();
                for (CheckBox day : days) {
                    // Flags are appended in box order, so the result keeps the input's
                    // Sunday-first layout, for example "1000001" for Sunday and Saturday.
                    chosen.append(day.isChecked() ? '1' : '0');
                }
                setResult(RESULT_OK, new Intent().putExtra("extra_choose_day", chosen.toString()));
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
