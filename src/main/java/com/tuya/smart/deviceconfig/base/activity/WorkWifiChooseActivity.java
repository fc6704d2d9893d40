/*
 * Builds its form in code, then wires two presenters. WorkWifiChoosePresenter fetches the token
 * into the token field through the contract's View callbacks. WifiChoosePresenter reads the form
 * and the token through the inner wifiView. The next button only asks WifiChoosePresenter to load
 * the network; the activity acts only when a CodeEvent with code 1004 arrives on the event bus,
 * carrying ssid, password and token in its extras. The reason extra holds the name of one of three
 * enums and decides whether the answer is returned, passed on to a pairing screen, or simply
 * closes this one.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.base.contract.BaseWorkWifiChooseContract;
import com.tuya.smart.deviceconfig.base.contract.IWifiChooseView;
import com.tuya.smart.deviceconfig.base.eventbus.event.DevConfigChangeFragmentEvent;
import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.camera.activity.CameraQrCodeActivity;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.ActivatorStore;
import unnamed.CodeEvent;
import unnamed.WifiChoosePresenter;
import unnamed.WorkWifiChoosePresenter;

/**
 * Choosing the Wi-Fi network for a new device, in its plainest form: it asks for the pairing token
 * of the current home (WorkWifiChoosePresenter), takes the network name and password, checks them
 * (WifiChoosePresenter) and, once they are posted as code 1004, goes on to the chosen product's
 * reset guide with them and the token; opened for a result (AUTO_SCAN), it returns them; from the
 * blue scan page the posted code is its answer. Opened again with why (c), e.g. after a wrong
 * password.
 */
public class WorkWifiChooseActivity extends Activity implements BaseWorkWifiChooseContract.View,
        DevConfigChangeFragmentEvent {
    /**
     * Holds the name() of a c, d or ChooseType constant. onCreate and onEventMainThread compare it
     * as a string, so the constants' names must stay distinct across the three enums.
     */
    public static final String EXTRA_REASON = "choose_reason";

    /** Why the network is chosen again. */
    public enum c {
        /**
         * Only this reason changes the heading to the choose-again text.
         */
        PASSWORD_ERROR
    }

    /** Opens the screen to choose the network for a new device (a.a(context)). */
    public static final Starter a = new Starter();

    public static final class Starter {
        /**
         * Sets no reason, so on code 1004 this screen hands the network on to the camera or reset
         * screen. FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, as the platform
         * requires.
         */
        public void a(Context context) {
            Intent intent = new Intent(context, WorkWifiChooseActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Opens the screen from a device-adding screen (from) for a result, for a device of that config type. */
        public void a(Context context, d from, String ssid, boolean support5g, int requestCode, int animType, unnamed.DeviceConfigType type) {
            // The context must be an Activity, since it is cast for the navigator. The ssid
            // prefills the name field and support5g reaches WifiChoosePresenter. With reason
            // BLUE_SCAN, code 1004 only closes this screen, and no result is set.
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
        // The cast needs an Activity context. No ssid is passed, so the name field starts empty
        // unless prefillWifiInfo fills it.
        Intent intent = new Intent(context, WorkWifiChooseActivity.class);
        intent.putExtra(EXTRA_REASON, type.name());
        unnamed.ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, animType, false);
    }

    /**
     * Reopens the screen with a reason, e.g. PASSWORD_ERROR, so the heading asks for the network
     * again. The new-task flag follows the same rule as Starter.a(Context).
     */
    public static void start(Context context, c reason) {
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        // Any reason other than PASSWORD_ERROR, or none, gives the plain heading.
        text.setText(c.PASSWORD_ERROR.name().equals(getIntent().getStringExtra(EXTRA_REASON))
                ? R.string.activator_choose_wifi_again : R.string.activator_choose_wifi);
        root.addView(text);
        ssidView = new EditText(this);
        ssidView.setHint(R.string.activator_wifi_name);
        // A missing ssid extra leaves the field empty.
        ssidView.setText(getIntent().getStringExtra("ssid"));
        root.addView(ssidView);
        passwordView = new EditText(this);
        passwordView.setHint(R.string.activator_wifi_password);
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordView);
        Button next = new Button(this);
        next.setText(R.string.activator_next);
        // The lambda reads wifiPresenter on each click. The field is assigned further down in this
        // method, before any click can arrive.
        next.setOnClickListener(v -> wifiPresenter.loadWifiInfo());
        root.addView(next);
        setContentView(root);
        // Registered here and unregistered in onDestroy, so CodeEvents reach onEventMainThread
        // only while the activity lives.
        TuyaSdk.getEventBus().register(this);
        // The presenter reads name, password and token through wifiView and writes back through
        // it. The 5 GHz flag comes from the is_support_5g_wifi extra and is false when absent.
        wifiPresenter = new WifiChoosePresenter(this, wifiView, null, getIntent().getBooleanExtra("is_support_5g_wifi", false));
        // Runs after the fields exist, so showSsid and showPassword have views to fill; it may
        // replace an ssid passed in the intent.
        wifiPresenter.prefillWifiInfo();
        presenter = new WorkWifiChoosePresenter(this, this);
        // The token arrives later through onTokenReceived; a click before that gives the presenter
        // "" as the token.
        presenter.requestToken();
    }

    private WorkWifiChoosePresenter presenter;
    private WifiChoosePresenter wifiPresenter;
    private EditText ssidView;
    private EditText passwordView;
    /**
     * Null until onTokenReceived, and stays null if the request fails.
     */
    private String token;

    @Override
    public void onEventMainThread(CodeEvent event) {
        // Every code but 1004 is ignored, as are events that arrive once the screen is finishing,
        // so a second 1004 cannot start the next screen twice.
        if (event.getCode() != 1004 || isFinishing()) {
            return;
        }
        // The extras carry extra_key_ssid, extra_key_pwd and extra_key_token.
        Bundle extras = event.getExtras();
        String reason = getIntent().getStringExtra(EXTRA_REASON);
        // For AUTO_SCAN only the name and password go back, as "ssid" and "password"; the token is
        // not returned.
        if (ChooseType.AUTO_SCAN.name().equals(reason)) {
            setResult(RESULT_OK, new Intent().putExtra("ssid", extras.getString("extra_key_ssid"))
                    .putExtra("password", extras.getString("extra_key_pwd")));
        } else if (!d.BLUE_SCAN.name().equals(reason) && ActivatorStore.getCategoryBean() != null
                && !ActivatorStore.getCategoryBean().getLinkModeTypes().isEmpty()) {
            // Only the first link mode type counts. A product whose list starts with QC goes to
            // the camera's QR code; one whose list starts with EZ or AP goes to the reset guide of
            // that type. BLUE_SCAN, a missing product or an empty list skip both and just close
            // the screen.
            int type = ActivatorStore.getCategoryBean().getLinkModeTypes().get(0);
            if (type == unnamed.DeviceConfigType.QC.getType()) {
                // a camera reads the network and token from the code shown next
                CameraQrCodeActivity.start(this, extras.getString("extra_key_ssid"), extras.getString("extra_key_pwd"),
                        extras.getString("extra_key_token"));
                // Finish, then return, so the reset guide below is not started as well.
                finish();
                return;
            }
            // the product's first pairing type (EZ or AP) guides the reset next
            Intent intent = new Intent(this, DeviceResetActivity.class);
            intent.putExtra(DeviceResetActivity.EXTRA_CONFIG_TYPE, type);
            intent.putExtra("ssid", extras.getString("extra_key_ssid"));
            intent.putExtra("password", extras.getString("extra_key_pwd"));
            intent.putExtra("token", extras.getString("extra_key_token"));
            startActivity(intent);
        }
        // Reached for AUTO_SCAN, BLUE_SCAN and every non-camera case, so this screen never stays
        // open behind the next one.
        finish();
    }

    /** The network name and password typed here, and the token got for them. */
    private final IWifiChooseView wifiView = new IWifiChooseView() {
        @Override
        public void showSsid(String ssid) {
            ssidView.setText(ssid);
        }

        @Override
        public void showPassword(String password) {
            passwordView.setText(password);
        }

        @Override
        public void changeWifi() {
            // Changing the network only moves focus to the name field for typing.
            ssidView.requestFocus();
        }

        // Nothing is shown, and the fields keep what they hold.
        @Override
        public void showNoWifi() {
        }

        @Override
        public String getSsid() {
            return ssidView.getText().toString();
        }

        @Override
        public String getPassword() {
            return passwordView.getText().toString();
        }

        @Override
        public String getToken() {
            // Gives "" instead of null while no token has come, so the presenter never sees null
            // through this view.
            return token == null ? "" : token;
        }

        @Override
        public boolean needCheck5G() {
            // This view never asks for the 5 GHz check; the 5 GHz support flag reaches the
            // presenter separately, through its constructor.
            return false;
        }

        @Override
        public boolean canShowDialog() {
            // Dialogs are allowed until the screen starts finishing.
            return !isFinishing();
        }
    };

    @Override
    public void onTokenReceived(String token) {
        this.token = token;
    }

    @Override
    public void onTokenFailed(String errorMessage) {
        // A failed token request only shows the message. No retry is made here, and the token
        // stays null.
        android.widget.Toast.makeText(this, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The pairing token got for this screen, or null. */
    public String getToken() {
        // Unlike wifiView.getToken, this returns null before the token arrives or after a failure.
        return token;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus so no CodeEvent reaches a destroyed screen, then ends the
        // token presenter through its onDestroy.
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        presenter.onDestroy();
    }
}
