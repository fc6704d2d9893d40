package com.tuya.smart.login.base.activity;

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
 * Binding a phone number (routes "bind_cellphone" and "bind_cellphone_change" of the profile) in
 * its plainest form: the number, a button that sends it a code, the code, and a button that binds
 * the number with it. The country code is the signed-in user's (extra "countryCode" first).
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
        code = new EditText(this);
        send = new Button(this);
        send.setText("Send code");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendBindVerifyCode2(f(), g());
            }
        });
        Button bind = new Button(this);
        bind.setText(android.R.string.ok);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindPhone(g(), f(), b());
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
    public String f() {
        return phone.getText().toString();
    }

    @Override
    public String g() {
        String countryCode = getIntent().getStringExtra("countryCode");
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (countryCode == null && user != null) {
            countryCode = user.getPhoneCode();
        }
        return countryCode;
    }

    /** 2: binding a phone. */
    @Override
    public int i() {
        return 2;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public String b() {
        return code.getText().toString();
    }

    /** 20: bound (the screen closes); 13 and 19: refused, with the cloud's message. */
    @Override
    public void a(int what, Result result) {
        if (what == 20) {
            finish();
        } else if (result != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The code was sent: sending again waits for the count-down. */
    @Override
    public void c() {
        send.setEnabled(false);
    }

    @Override
    public void a(int secondsLeft) {
        send.setText(String.valueOf(secondsLeft));
    }

    @Override
    public void d() {
        send.setText("Send code");
    }

    @Override
    public void e() {
        send.setEnabled(true);
    }
}
