/*
 * Builds the sign-in screen in code around a LoginPresenter and keeps the country's phone code as
 * the tag of the country label. showCountry and setCountryCode store that tag, and the sign-up and
 * forgot-password buttons copy it into their intents. Password sign-in goes through the presenter.
 * WeChat sign-in goes through WxLoginManager, with a handler that closes the screen on success.
 * The presenter reports progress and outcome through onLoginStart, onLoginEnd and showResult, and
 * every activity result is passed to it.
 */
package com.tuya.smart.login.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.login.base.view.ILoginView;

import com.tuya.smart.android.common.utils.SafeHandler;

import unnamed.LoginPresenter;
import unnamed.WxLoginManager;

/**
 * Sign-in (route "login") in its plainest form: the country, account and password, and a button
 * that signs in with the password (an account with "@" as e-mail, else as phone number); a tap on
 * the country opens the country picker; the next buttons open sign-up with the chosen country,
 * the code screen that resets the account's password, guest mode's guide, and WeChat's sign-in
 * (WxLoginManager; signed in, message 103, the screen closes).
 */
public class LoginActivity extends unnamed.BaseActivity2 implements ILoginView {

    private LoginPresenter presenter;
    private TextView country;
    private EditText account;
    private EditText password;
    /**
     * Kept only to pass on to sign-up; the country's code itself lives in the country label's tag.
     */
    private String countryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        country = new TextView(this);
        account = new EditText(this);
        account.setHint(com.tuya.smart.R.string.home_s8_account);
        password = new EditText(this);
        password.setHint(com.tuya.smart.R.string.home_s8_password);
        Button login = new Button(this);
        login.setText(android.R.string.ok);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString();
                presenter.loginByMode(name, password.getText().toString(), name.contains("@") ? 1 : 0);
            }
        });
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCountryPicker();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(country);
        root.addView(account);
        root.addView(password);
        root.addView(login);
        Button register = new Button(this);
        register.setText("Sign up");
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("countryName", countryName);
                // The tag is null until the presenter calls setCountryCode or showCountry; in that
                // case RegisterActivity falls back to the country service's current country.
                intent.putExtra("countryCode", (String) country.getTag());
                startActivity(intent);
            }
        });
        root.addView(register);
        Button forgot = new Button(this);
        forgot.setText("Forgot password");
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, VerificationCodeInputActivity.class);
                // Mode 3 makes the code screen reset this account's password. With a null tag, the
                // code screen falls back to the signed-in user's phone code.
                intent.putExtra("mode", 3);
                intent.putExtra("account", account.getText().toString());
                intent.putExtra("countryCode", (String) country.getTag());
                startActivity(intent);
            }
        });
        root.addView(forgot);
        Button guest = new Button(this);
        guest.setText("Guest");
        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, GuideActivity.class));
            }
        });
        root.addView(guest);
        Button weChat = new Button(this);
        weChat.setText("WeChat");
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIdentifier returns 0 when no "wxAppKey" string resource exists. getString
                // would fail on that id, so an empty string is passed instead.
                int key = getResources().getIdentifier("wxAppKey", "string", getPackageName());
                WxLoginManager.getInstance(LoginActivity.this, LoginActivity.this, new SafeHandler(msg -> {
                    // Only message 103 closes the screen; every other message is consumed by
                    // returning true, with no action.
                    if (msg.what == 103) {
                        finish();
                    }
                    return true;
                })).requestWeChatAuth(key == 0 ? "" : getString(key));
            }
        });
        root.addView(weChat);
        setContentView(root);
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // WeChat sign-in is released through WxLoginManager before the presenter's teardown and
        // the activity's own.
        WxLoginManager.getInstance(this, this, null).release();
        presenter.onDestroy();
        super.onDestroy();
    }

    public EditText getAccount() {
        return account;
    }

    public EditText getPassword() {
        return password;
    }

    /** Signing in started. */
    @Override
    public void onLoginStart() {
        showLoading();
    }

    /** Signing in ended. */
    @Override
    public void onLoginEnd() {
        hideLoading();
    }

    /** 15: signed in (the screen closes); 16: refused, with the cloud's message. */
    @Override
    public void showResult(int what, Result result) {
        // Any other code, such as 16, only shows the error text and keeps the screen open; a null
        // result shows nothing.
        if (what == 15) {
            finish();
        } else if (result != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The country's phone code. */
    @Override
    public void setCountryCode(String countryCode) {
        // Changes only the tag; the label text keeps whatever showCountry last wrote.
        country.setTag(countryCode);
    }

    @Override
    public void showCountry(String countryName, String countryCode, String flagUrl, boolean init) {
        this.countryName = countryName;
        country.setTag(countryCode);
        country.setText(countryName + " +" + countryCode);
    }
}
