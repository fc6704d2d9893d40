package com.tuya.smart.panel.alarm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.R;

import java.util.ArrayList;

import unnamed.ChooseDayPresenter;
import unnamed.ClockRepeatAdapter;

/**
 * Option screen of the alarm editor. In mode "mode_choose_day" it lists the seven days, Sunday
 * first, with the '0'/'1' mask given as "extra_choose_day_mode" (a chosen day's row also says so); taps
 * flip days and going back returns the mask as "extra_choose_day".
 */
public class AlarmOptionActivity extends Activity {
    private ChooseDayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mask = getIntent().getStringExtra("extra_choose_day_mode");
        if (mask == null || mask.length() != 7) {
            mask = "0000000";
        }
        presenter = new ChooseDayPresenter(this);
        presenter.setValue(mask);
        ListView list = new ListView(this);
        ClockRepeatAdapter adapter = new ClockRepeatAdapter(this, mask) {
            private String chosen;

            @Override
            public void setDays(ArrayList<Integer> days, String selectionMask) {
                chosen = selectionMask;
                super.setDays(days, selectionMask);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (chosen.charAt(position) == '1') {
                    TextView mark = new TextView(AlarmOptionActivity.this);
                    mark.setText(R.string.ty_timer_day_chosen);
                    ((ViewGroup) row.findViewById(R.id.iv_choose).getParent()).addView(mark, 1);
                }
                return row;
            }
        };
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
        presenter.finishWithResult();
    }
}
