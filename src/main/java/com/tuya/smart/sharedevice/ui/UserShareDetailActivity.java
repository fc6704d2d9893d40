package com.tuya.smart.sharedevice.ui;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity2;

/**
 * Details of one share relation: the person's name. Extras: "intent_share_username",
 * "intent_share_relation_id" and "intent_share_type" (101 = a share received, else one sent).
 */
public class UserShareDetailActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("intent_share_username"));
        setContentView(name);
    }

    @Override
    public String getPageName() {
        return "UserShareDetailActivity";
    }
}
