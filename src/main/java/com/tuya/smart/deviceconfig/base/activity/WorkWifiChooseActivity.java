package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.base.contract.BaseWorkWifiChooseContract;
import unnamed.WorkWifiChoosePresenter;

/**
 * Choosing the Wi-Fi network for a new device, in its plainest form: it asks for the pairing token
 * of the current home (WorkWifiChoosePresenter); opened again with why (c), e.g. after a wrong
 * password.
 */
public class WorkWifiChooseActivity extends Activity implements BaseWorkWifiChooseContract.View {
    public static final String EXTRA_REASON = "choose_reason";

    /** Why the network is chosen again. */
    public enum c {
        PASSWORD_ERROR
    }

    /** Opens the screen to choose the network for a new device (a.a(context)). */
    public static final Starter a = new Starter();

    public static final class Starter {
        public void a(Context context) {
            Intent intent = new Intent(context, WorkWifiChooseActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Opens the screen from a device-adding screen (from) for a result, for a device of that config type. */
        public void a(Context context, d from, String ssid, boolean support5g, int requestCode, int animType, unnamed.DeviceConfigType type) {
            Intent intent = new Intent(context, WorkWifiChooseActivity.class);
            intent.putExtra(EXTRA_REASON, from.name());
            intent.putExtra("ssid", ssid);
            intent.putExtra("is_support_5g_wifi", support5g);
            intent.putExtra("config_type", type.getType());
            unnamed.ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, animType, false);
        }
    }

    /** The device-adding screen the network is chosen from. */
    public enum d {
        BLUE_SCAN
    }

    /** Why the network is chosen from the search screen. */
    public enum ChooseType {
        AUTO_SCAN
    }

    /** Opens the screen for a result (the chosen "ssid" and "password"). */
    public static void startForResult(Context context, ChooseType type, int requestCode, int animType) {
        Intent intent = new Intent(context, WorkWifiChooseActivity.class);
        intent.putExtra(EXTRA_REASON, type.name());
        unnamed.ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, animType, false);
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
        presenter = new WorkWifiChoosePresenter(this, this);
        presenter.a();
    }

    private WorkWifiChoosePresenter presenter;
    private String token;

    @Override
    public void a(String token) {
        this.token = token;
    }

    @Override
    public void b(String errorMessage) {
        android.widget.Toast.makeText(this, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The pairing token got for this screen, or null. */
    public String getToken() {
        return token;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
