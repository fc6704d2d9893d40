/*
 * Shows the account's bound phone number or e-mail and a button to change it. The extra
 * "is_change_phone_type" picks which one, defaulting to phone. The presenter is created first
 * because the account text comes from its user. A tap calls toggleNotify, and the presenter
 * answers with showCodeLimit, openChangeScreen or onSendTypeLoaded; the last also opens the change
 * screen, whatever the send type. The change screen is the "bind_cellphone_change" route for a
 * phone number or ChangeEmailInputActivity for an e-mail, and this screen then finishes.
 */
package com.tuya.smart.login.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.view.IChangePhoneEmailNumberView;

import unnamed.ChangePhoneEmailNumberPresenter;
import unnamed.ResourceIds15;
import unnamed.SchemeRouter;
import unnamed.ToastUtils;

/**
 * The bound phone number or e-mail (route "change_phone_email", account and security's rows of an
 * account that has one) in its plainest form: the account and a button that changes it once the
 * presenter allows another code today (the phone number's code screen, or the new e-mail's).
 */
public class ChangePhoneEmailNumberActivity extends unnamed.BaseActivity2 implements IChangePhoneEmailNumberView {

    private ChangePhoneEmailNumberPresenter presenter;
    private boolean phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getUser below, which reads through it.
        presenter = new ChangePhoneEmailNumberPresenter(this, this);
        // A missing extra means phone.
        phone = getIntent().getBooleanExtra("is_change_phone_type", true);
        User user = presenter.getUser();
        TextView account = new TextView(this);
        // With no user the field is empty; otherwise it shows the mobile or the e-mail, as phone
        // picks.
        account.setText(user == null ? "" : phone ? user.getMobile() : user.getEmail());
        Button change = new Button(this);
        change.setText(phone ? ResourceIds15.StringIds.login_change_phone : ResourceIds15.StringIds.login_change_email);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleNotify(phone);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(account);
        root.addView(change);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** A code may be sent: the screen of the new phone number or e-mail. */
    @Override
    public void openChangeScreen() {
        if (phone) {
            SchemeRouter.openScheme(this, "bind_cellphone_change");
        } else {
            startActivity(new Intent(this, ChangeEmailInputActivity.class));
        }
        // Finished so that the change flow does not return to this screen.
        finish();
    }

    /** Today's codes are used up. */
    @Override
    public void showCodeLimit() {
        ToastUtils.showToast(this, com.tuya.smart.R.string.routes9_s9_code_limit);
    }

    /** The channels left for the phone's code (3 call and SMS, 2 call, 1 SMS, -1 none known). */
    @Override
    public void onSendTypeLoaded(int sendType) {
        // sendType is not inspected: any value, including -1, opens the change screen.
        openChangeScreen();
    }
}
