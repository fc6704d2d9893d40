package com.tuya.smart.panel.newota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

/**
 * A device's firmware update page: starts the upgrade of the device named by extra "devId" and
 * shows its progress and outcome.
 */
public class OTAUpdateActivity extends Activity {
    protected ITuyaOta ota;
    protected TextView state;

    public static void a(Activity activity, String devId, boolean fromPanel) {
        Intent intent = new Intent(activity, OTAUpdateActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("isFromPanel", fromPanel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        state = new TextView(this);
        Button start = new Button(this);
        start.setText("OTA");
        root.addView(state);
        root.addView(start);
        setContentView(root);
        ota = newOta();
        ota.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                state.setText("100%");
            }

            @Override
            public void onFailure(int type, String code, String error) {
                state.setText(error);
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean error) {
                state.setText(code);
            }

            @Override
            public void onProgress(int type, int progress) {
                state.setText(progress + "%");
            }

            @Override
            public void onTimeout(int type) {
                state.setText("timeout");
            }
        });
        start.setOnClickListener(v -> ota.startOta());
    }

    protected ITuyaOta newOta() {
        return TuyaHomeSdk.newOTAInstance(getIntent().getStringExtra("devId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ota.onDestroy();
    }
}
