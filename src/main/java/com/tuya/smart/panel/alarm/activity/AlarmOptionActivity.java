/*
 * A day-picker screen. It checks the incoming mask, gives it to the presenter, and rebuilds the
 * rows from the presenter after each tap, so the rows follow the flipped mask. The adapter and the
 * presenter both start from the same checked mask. Back presses go to the presenter instead of the
 * default handling, so the result is set there.
 */
package com.tuya.smart.panel.alarm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import unnamed.ChooseDayPresenter;
import unnamed.ClockRepeatAdapter;

/**
 * Option screen of the alarm editor. In mode "mode_choose_day" it lists the seven days, Sunday
 * first, with the '0'/'1' mask given as "extra_choose_day_mode" (a chosen day's mark says so); taps
 * flip days and going back returns the mask as "extra_choose_day".
 */
public class AlarmOptionActivity extends Activity {
    private ChooseDayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mask = getIntent().getStringExtra("extra_choose_day_mode");
        // A null mask or one of the wrong length becomes seven zeros, meaning no day is chosen;
        // for example, "101" is replaced. The characters themselves are not checked.
        if (mask == null || mask.length() != 7) {
            mask = "0000000";
        }
        presenter = new ChooseDayPresenter(this);
        presenter.setValue(mask);
        ListView list = new ListView(this);
        final ClockRepeatAdapter adapter = new ClockRepeatAdapter(this, mask);
        // Bound before setAdapter, so the list first draws with the presenter's state.
        presenter.bindOptionAdapter(adapter);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onItemClick(view, position);
                // the rows again with the flipped mask
                presenter.bindOptionAdapter(adapter);
            }
        });
        setContentView(list);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish never runs here. Returning the
        // mask and closing the screen are left to finishWithResult.
        presenter.finishWithResult();
    }
}
