/*
 * Lets the user pick a delay with three NumberPickers and sends the hours, minutes and seconds to
 * DelayPresenter on confirm; the presenter can set the pickers back through showDelay. The
 * activity registers on the SDK event bus before it creates the presenter and unregisters in
 * onDestroy. An ActivityCloseEvent finishes it.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.tuya.smart.scene.action.view.IDelayView;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.ActivityCloseEvent;
import unnamed.DelayPresenter;

/**
 * The delay action page (DelayPresenter): hours, minutes and seconds pickers and a confirm
 * button; it closes with the other scene pages when the editor is told the action is saved.
 */
public class DelayActivity extends Activity implements IDelayView, ScenePageCloseEvent {
    private DelayPresenter presenter;
    private NumberPicker hourView;
    private NumberPicker minuteView;
    private NumberPicker secondView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pickers = new LinearLayout(this);
        // Hours run from 0 to 5 and minutes and seconds from 0 to 59, so the largest delay that
        // can be picked is 5:59:59.
        hourView = picker(pickers, 5);
        minuteView = picker(pickers, 59);
        secondView = picker(pickers, 59);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmDelay(hourView.getValue(), minuteView.getValue(), secondView.getValue());
            }
        });
        root.addView(pickers);
        root.addView(confirm);
        setContentView(root);
        // Must stay paired with the unregister call in onDestroy, so that a finished page no
        // longer receives close events.
        TuyaSdk.getEventBus().register(this);
        presenter = new DelayPresenter(this, this);
    }

    /**
     * Adds a picker that ranges from 0 to max and returns it; the call order puts hours, minutes
     * and seconds left to right in the horizontal row.
     */
    private NumberPicker picker(LinearLayout parent, int max) {
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        parent.addView(picker);
        return picker;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        presenter.onDestroy();
    }

    @Override
    public void onEvent(ActivityCloseEvent event) {
        finish();
    }

    /** Shows the delay being edited. */
    @Override
    public void showDelay(int hours, int minutes, int seconds) {
        hourView.setValue(hours);
        minuteView.setValue(minutes);
        secondView.setValue(seconds);
    }
}
