/*
 * Builds the code screen in code around a VerificationCodeInputPresenter and routes both buttons
 * by getMode(). Mode 2 uses the phone-binding calls, mode 4 the e-mail ones, and every other mode
 * the generic send and check calls, with the mode passed on. The account is whatever is typed in
 * the account field, which is prefilled from the extra. The phone code comes from the extra, or
 * else from the signed-in user. The presenter reports back through showResult and drives the send
 * button through onCodeSent, showCountDown, onCountDownFinished and enableSend.
 */
package com.tuya.smart.login.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IVertificationInputView;

import unnamed.VerificationCodeInputPresenter;

/**
 * The code screen in its plainest form: the account, a button that sends it a code, the code, and
 * a button that uses it. Extra "mode" (getMode()): 2 (default) binds a phone number (routes
 * "bind_cellphone" and "bind_cellphone_change" of the profile); 1 signs up and 3 resets the
 * password of extra "account" (a checked code opens the password screen; 3 sends the code when
 * the screen opens); 4 binds extra "account" as the e-mail. The country code is extra
 * "countryCode", else the signed-in user's. Extra "experience": signing up from guest mode.
 */
public class VerificationCodeInputActivity extends unnamed.BaseActivity2 implements IVertificationInputView {

    private VerificationCodeInputPresenter presenter;
    private EditText phone;
    private EditText code;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = new EditText(this);
        // Prefilled only when the extra exists; the field stays editable, and getAccount reads the
        // field, not the extra.
        if (getIntent().getStringExtra("account") != null) {
            phone.setText(getIntent().getStringExtra("account"));
        }
        phone.setHint(com.tuya.smart.R.string.home_s8_account);
        code = new EditText(this);
        code.setHint(com.tuya.smart.R.string.home_s8_verification_code);
        send = new Button(this);
        send.setText("Send code");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the intent on each tap; modes 1 and 3 fall through to the
                // last branch, which passes the mode itself.
                if (getMode() == 2) {
                    presenter.sendBindVerifyCode(getAccount(), getCountryCode());
                } else if (getMode() == 4) {
                    presenter.verifyCode(getAccount(), getCountryCode());
                } else {
                    presenter.sendCode(getCountryCode(), getAccount(), getMode());
                }
            }
        });
        Button bind = new Button(this);
        bind.setText(android.R.string.ok);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMode() == 2) {
                    presenter.bindPhone(getCountryCode(), getAccount(), getVerifyCode());
                } else if (getMode() == 4) {
                    presenter.checkBindCode(getAccount(), getVerifyCode(), "", getCountryCode());
                } else {
                    presenter.checkCode(getVerifyCode(), getAccount(), "", getCountryCode(), getMode());
                }
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(phone);
        root.addView(send);
        root.addView(code);
        root.addView(bind);
        setContentView(root);
        presenter = new VerificationCodeInputPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public EditText getPhone() {
        return phone;
    }

    public EditText getCode() {
        return code;
    }

    @Override
    public String getAccount() {
        return phone.getText().toString();
    }

    @Override
    public String getCountryCode() {
        String countryCode = getIntent().getStringExtra("countryCode");
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // The extra wins. The user's phone code is used only when the extra is missing and someone
        // is signed in; otherwise null is returned.
        if (countryCode == null && user != null) {
            countryCode = user.getPhoneCode();
        }
        return countryCode;
    }

    /** 1: signing up, 2: binding a phone, 3: resetting the password, 4: binding an e-mail. */
    @Override
    public int getMode() {
        return getIntent().getIntExtra("mode", 2);
    }

    /** The account is a phone number. */
    @Override
    public boolean isMobile() {
        return getMode() == 2 || !getAccount().contains("@");
    }

    @Override
    public String getVerifyCode() {
        return code.getText().toString();
    }

    /**
     * 20, 22: bound (the screen closes); 18: the code is right, the password screen opens; 13, 17,
     * 19, 21: refused, with the cloud's message.
     */
    @Override
    public void showResult(int what, Result result) {
        if (what == 18) {
            Intent intent = new Intent(this, PasswordInputActivity.class);
            // Sign-up from guest mode becomes mode 5 on the password screen. Mode 1 with
            // "experience" true gives 5, mode 1 without it gives 1, and mode 3 stays 3.
            intent.putExtra("mode", getMode() == 1 && getIntent().getBooleanExtra("experience", false) ? 5 : getMode());
            intent.putExtra("account", getAccount());
            intent.putExtra("countryCode", getCountryCode());
            intent.putExtra("code", getVerifyCode());
            // A null region is passed through when none was given; the password screen turns it
            // into an empty string.
            intent.putExtra("region", getIntent().getStringExtra("region"));
            startActivity(intent);
            // Finishing removes the code screen, so going back from the password screen skips it.
            finish();
        } else if (what == 20 || what == 22) {
            finish();
        } else if (result != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The code was sent: sending again waits for the count-down. */
    @Override
    public void onCodeSent() {
        send.setEnabled(false);
    }

    @Override
    public void showCountDown(int secondsLeft) {
        // The label is overwritten with the bare number, for example "42"; onCountDownFinished
        // puts the text back.
        send.setText(String.valueOf(secondsLeft));
    }

    @Override
    public void onCountDownFinished() {
        // Only the text is restored; the button stays disabled from onCodeSent until enableSend is
        // called.
        send.setText("Send code");
    }

    @Override
    public void enableSend() {
        send.setEnabled(true);
    }
}
