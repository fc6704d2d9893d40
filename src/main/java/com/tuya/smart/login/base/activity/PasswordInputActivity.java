/*
 * Builds the password screen in code around a PasswordInputPresenter. submit() takes no arguments,
 * so the view's getters supply the presenter's input: the password typed here, plus the mode,
 * account, phone code, checked code and region from the launching intent. The presenter toggles
 * the loading state through setLoading and reports failures through showResult.
 */
package com.tuya.smart.login.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.login.base.view.IPasswordInputView;

import unnamed.PasswordInputPresenter;

/**
 * The password screen in its plainest form, opened by the code screen once its code is right: the
 * password and a button that submits it. Extras: "mode" (getMode(): 1 signs up, 3 resets the password,
 * 5 binds the guest account to the account), "account", "countryCode" (the phone code), "code"
 * (the checked code), "region".
 */
public class PasswordInputActivity extends unnamed.BaseActivity2 implements IPasswordInputView {

    private PasswordInputPresenter presenter;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        password = new EditText(this);
        password.setHint(com.tuya.smart.R.string.home_s8_password);
        Button submit = new Button(this);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(password);
        root.addView(submit);
        setContentView(root);
        presenter = new PasswordInputPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public EditText getPassword() {
        return password;
    }

    /** The country's phone code. */
    @Override
    public String getCountryCode() {
        return getIntent().getStringExtra("countryCode");
    }

    /** The account (e-mail or phone number). */
    @Override
    public String getAccount() {
        return getIntent().getStringExtra("account");
    }

    @Override
    public String getRegion() {
        String region = getIntent().getStringExtra("region");
        // A missing "region" extra becomes an empty string. This happens when the code screen had
        // no region to pass, for example on a password reset started from sign-in.
        return region == null ? "" : region;
    }

    /** The checked code. */
    @Override
    public String getVerifyCode() {
        return getIntent().getStringExtra("code");
    }

    @Override
    public int getMode() {
        // Falls back to 1 when the extra is absent, so a launch without "mode" is treated as
        // sign-up.
        return getIntent().getIntExtra("mode", 1);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** 0: an e-mail account, 1: a phone account. */
    @Override
    public int getAccountType() {
        String account = getAccount();
        return account != null && account.contains("@") ? 0 : 1;
    }

    @Override
    public String getPasswordText() {
        return password.getText().toString();
    }

    /** Refused, with the cloud's message. */
    @Override
    public void showResult(int what, Result result) {
        // Success is not handled here; only a non-null result's error text is shown.
        if (result != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
    }
}
