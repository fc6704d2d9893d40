/*
 * Builds a single-column page in code and hands it to a ConditionTimePresenter, which fills it
 * through the IChooseTimeView callbacks after loadData(). Whichever picker the presenter asks for
 * (minutes, hours or seconds), the same text field receives the current value, with the range as
 * its hint. The operator spinner is filled only when the presenter supplies a list, and
 * getChosenOperatorPosition lets the presenter read the choice back. Save parses the typed number,
 * passes it to saveCondition and closes the page.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tuya.smart.scene.condition.view.IChooseTimeView;

import java.util.List;

import unnamed.ConditionTimePresenter;

/**
 * The time of a duration or countdown condition (ConditionTimePresenter): its title, the operator
 * where it has several, the seconds typed (the picker's range shown as its hint) and a save button.
 */
public class ChooseTimeActivity extends Activity implements IChooseTimeView {
    private ConditionTimePresenter presenter;
    private TextView titleView;
    private Spinner operatorView;
    private EditText secondsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        operatorView = new Spinner(this);
        secondsView = new EditText(this);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            String typed = secondsView.getText().toString().trim();
            long seconds;
            try {
                // An empty field counts as 0. Text that is not a whole number, such as "5m", makes
                // the click return early, so the page stays open and nothing is saved.
                seconds = typed.isEmpty() ? 0 : Long.parseLong(typed);
            } catch (NumberFormatException e) {
                return;
            }
            presenter.saveCondition(seconds);
            finish();
        });
        root.addView(titleView);
        root.addView(operatorView);
        root.addView(secondsView);
        root.addView(save);
        setContentView(root);
        // The presenter is created only after every view field is assigned, because its callbacks
        // write straight into them.
        presenter = new ConditionTimePresenter(this, this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    private void range(long max, long current) {
        // For max 3600 and current 90, the field shows "90" over the hint "0-3600 s". The typed
        // value is not checked against max here.
        secondsView.setHint("0-" + max + " s");
        secondsView.setText(String.valueOf(current));
    }

    @Override
    public void showMinutesPicker(long max, long current) {
        range(max, current);
    }

    @Override
    public void showHoursPicker(long max, long current) {
        range(max, current);
    }

    @Override
    public void showSecondsPicker(long max, long current) {
        range(max, current);
    }

    @Override
    public void showOperators(String chosen, List<String> operators) {
        if (operators != null) {
            operatorView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, operators));
            // indexOf gives -1 when chosen is absent or null, so Math.max falls back to the first
            // operator.
            operatorView.setSelection(Math.max(0, operators.indexOf(chosen)));
        }
    }

    /** The position of the chosen operator. */
    @Override
    public int getChosenOperatorPosition() {
        // getSelectedItemPosition is -1 when nothing is selected, and this reports 0 instead.
        return Math.max(0, operatorView.getSelectedItemPosition());
    }
}
