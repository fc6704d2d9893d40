package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Choosing the Wi-Fi network again, in its plainest form: opened with why (c), e.g. after a
 * wrong password.
 */
public class WorkWifiChooseActivity extends Activity {
    public static final String EXTRA_REASON = "choose_reason";

    /** Why the network is chosen again. */
    public enum c {
        PASSWORD_ERROR
    }

    public static void a(Context context, c reason) {
        Intent intent = new Intent(context, WorkWifiChooseActivity.class);
        intent.putExtra(EXTRA_REASON, reason.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(c.PASSWORD_ERROR.name().equals(getIntent().getStringExtra(EXTRA_REASON))
                ? "Wrong Wi-Fi password: choose the network again" : "Choose the Wi-Fi network");
        setContentView(text);
    }
}
