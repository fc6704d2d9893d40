package com.tuya.smart.mistbase;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Mist engine's page (the engine is not available): shows the page's title.
 */
public class MistReactPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("_title_"));
        setContentView(title);
    }
}
