/*
 * Collects a new e-mail for the account, with its country shown above the field. The button hands
 * the field's text to ChangeEmailInputPresenter.sendCode, and the presenter answers with
 * showCountry, onEmailAvailable or showError. Once the e-mail is free,
 * VerificationCodeInputActivity opens with mode 4, the e-mail and the stored phone code, and this
 * screen finishes.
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

import com.tuya.smart.login.base.view.IChangeOhoneEmailInputView;

import unnamed.ChangeEmailInputPresenter;

/**
 * The new e-mail of the account (account and security's e-mail rows) in its plainest form: the
 * account's country, the e-mail and a button that checks it; a free e-mail opens the code screen
 * that binds it.
 */
public class ChangeEmailInputActivity extends unnamed.BaseActivity2 implements IChangeOhoneEmailInputView {

    private ChangeEmailInputPresenter presenter;
    private TextView country;
    private EditText email;
    /**
     * Null until showCountry arrives; it is passed on as the countryCode extra even then.
     */
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        country = new TextView(this);
        email = new EditText(this);
        email.setHint(com.tuya.smart.R.string.home_s8_email);
        Button next = new Button(this);
        next.setText(android.R.string.ok);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time and checked by the presenter, not here.
                presenter.sendCode(email.getText().toString());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(country);
        root.addView(email);
        root.addView(next);
        setContentView(root);
        // Created after the views; the click listener reads presenter at tap time.
        presenter = new ChangeEmailInputPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public EditText getEmail() {
        return email;
    }

    /** The account's countries (names) and phone code. */
    @Override
    public void showCountry(String countryText, String phoneCode) {
        countryCode = phoneCode;
        // For example, "China" and "86" show as "China +86".
        country.setText(countryText + " +" + phoneCode);
    }

    /** The e-mail is free: the code screen binds it. */
    @Override
    public void onEmailAvailable() {
        Intent intent = new Intent(this, VerificationCodeInputActivity.class);
        intent.putExtra("mode", 4);
        // Read again from the field, so text edited while the check was running is what goes on.
        intent.putExtra("account", email.getText().toString());
        intent.putExtra("countryCode", countryCode);
        startActivity(intent);
        // Finishes so that leaving the code screen does not come back here.
        finish();
    }

    @Override
    public void showError(String code, String error) {
        // Only the message is shown; code is not used.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
