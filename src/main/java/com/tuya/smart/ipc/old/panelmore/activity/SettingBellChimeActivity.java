/*
 * Builds the chime page in code and lets ChimePresenter drive it. refreshChime reads the device's
 * chime, and the ISettingChimeView callbacks check the matching radio button, show the ring time
 * and enable its buttons. Input goes the other way: the + and - buttons call the presenter, and a
 * checked radio button calls onChimeChecked. saved records the presenter's confirmation for
 * isSaved.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.ipc.old.panelmore.view.ISettingChimeView;

import unnamed.BaseActivity2;
import unnamed.ChimePresenter;
import unnamed.R;
import unnamed.Stabilization;

/**
 * The old chime page of a doorbell, run by ChimePresenter: the chime's kind (mechanical, digital,
 * none) and, for a digital chime, its ring time with up and down buttons.
 */
public class SettingBellChimeActivity extends BaseActivity2 implements ISettingChimeView {

    private ChimePresenter presenter;
    private RadioButton mechanical;
    private RadioButton digital;
    private RadioButton without;
    private TextView level;
    private Button up;
    private Button down;
    private boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(this);
        // The ids set here are what tell the three buttons apart in the CompoundButton handed to
        // onChimeChecked.
        mechanical = button(group, R.IdResources.cb_mechanical, "Mechanical");
        digital = button(group, R.IdResources.cb_digital, "Digital");
        without = button(group, R.IdResources.cb_without, "None");
        root.addView(group);
        level = new TextView(this);
        root.addView(level);
        up = new Button(this);
        up.setText("+");
        up.setOnClickListener(v -> presenter.increaseLevel());
        root.addView(up);
        down = new Button(this);
        down.setText("-");
        down.setOnClickListener(v -> presenter.decreaseLevel());
        root.addView(down);
        setContentView(root);
        // The presenter is built after the views exist, so its callbacks find them, and before the
        // radio listeners, which call it.
        presenter = new ChimePresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        presenter.refreshChime();
        // The listeners are attached only after refreshChime, so a button checked by a callback
        // during that call does not reach onChimeChecked. Checks made later by showChimeMode do
        // reach it, and unchecking the other buttons through the RadioGroup fires theirs with
        // false.
        for (RadioButton b : new RadioButton[]{mechanical, digital, without}) {
            b.setOnCheckedChangeListener((compoundButton, isChecked) -> presenter.onChimeChecked(compoundButton, isChecked));
        }
    }

    private RadioButton button(RadioGroup group, int id, String text) {
        RadioButton b = new RadioButton(this);
        b.setId(id);
        b.setText(text);
        group.addView(b);
        return b;
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, SettingBellChimeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    /** The ring time shown. */
    public String getLevelText() {
        return level.getText().toString();
    }

    /** Whether the device took the last chime kind. */
    public boolean isSaved() {
        return saved;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    // ISettingChimeView: what the chime presenter reports.
    @Override public void setDecreaseEnabled(boolean enabled) { down.setEnabled(enabled); }
    @Override public void setIncreaseEnabled(boolean enabled) { up.setEnabled(enabled); }
    /**
     * One flag sets the level text and both buttons together, overriding any earlier
     * setIncreaseEnabled or setDecreaseEnabled.
     */
    @Override public void setRingTimeEnabled(boolean shown) {
        level.setEnabled(shown);
        up.setEnabled(shown);
        down.setEnabled(shown);
    }
    @Override public void showRingTime(int value) { level.setText(String.valueOf(value)); }
    /**
     * saved is only ever set to true; nothing in this class sets it back to false.
     */
    @Override public void showChimeModeSaved() { saved = true; }
    @Override public void showChimeMode(Stabilization mode) {
        // Maps the three kinds to their buttons; any other value, null included, gives null, and
        // then nothing is checked.
        RadioButton b = mode == Stabilization.MECHIANEL ? mechanical : mode == Stabilization.DIGITAL ? digital
                : mode == Stabilization.WITHOUT ? without : null;
        // Checking a button through its RadioGroup unchecks whichever was checked before.
        if (b != null && !b.isChecked()) {
            b.setChecked(true);
        }
    }
    @Override public void a() { }
    @Override public void showToast(int res) { Toast.makeText(this, res, Toast.LENGTH_SHORT).show(); }
    /**
     * Only a Stabilization is passed on to showChimeMode; any other object is ignored.
     */
    @Override public void a(Object mode) {
        if (mode instanceof Stabilization) {
            showChimeMode((Stabilization) mode);
        }
    }
}
