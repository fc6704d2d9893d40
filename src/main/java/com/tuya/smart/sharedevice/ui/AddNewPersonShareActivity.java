/*
 * Builds its whole layout in code, with a country line, an account field and a share button, and
 * hands all work to AddPersonSharePresenter, to which it is also the view. The presenter loads the
 * default country at start and calls back showCountry and setAccount. A tap on the country line
 * opens the country list, and its result comes back through onActivityResult to the presenter. The
 * share button reads the launch extras at click time and picks a group share or a device share.
 */
package com.tuya.smart.sharedevice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.sharedevice.view.IAddNewPersonShareView;

import java.util.ArrayList;

import unnamed.AddPersonSharePresenter;
import unnamed.BaseActivity2;

/**
 * Shares devices or a group with a new person (extras "add share user type": 65537 devices,
 * 65538 a group; "devices list to share", "groups list to share") in its plainest form: the
 * country, an account field and a share button that asks AddPersonSharePresenter.
 */
public class AddNewPersonShareActivity extends BaseActivity2 implements IAddNewPersonShareView {

    private AddPersonSharePresenter presenter;
    private TextView countryView;
    private EditText accountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countryView = new TextView(this);
        accountInput = new EditText(this);
        Button share = new Button(this);
        share.setText("Share");
        root.addView(countryView);
        root.addView(accountInput);
        root.addView(share);
        setContentView(root);
        // Created only after both view fields are assigned, so a showCountry or setAccount
        // callback made during loadDefaultCountry finds them non-null.
        presenter = new AddPersonSharePresenter(this, this);
        presenter.loadDefaultCountry();
        countryView.setOnClickListener(v -> presenter.openCountryList());
        share.setOnClickListener(v -> {
            Intent intent = getIntent();
            // The default 65537 means a missing extra takes the device path; only exactly 65538
            // shares a group, whose id reads as 0 when that extra is absent.
            if (intent.getIntExtra("add share user type", 65537) == 65538) {
                presenter.shareGroup(intent.getLongExtra("groups list to share", 0));
            } else {
                ArrayList<String> devIds = intent.getStringArrayListExtra("devices list to share");
                // A missing device list becomes an empty list, so shareDevices is never handed
                // null.
                presenter.shareDevices(devIds == null ? new ArrayList<String>() : devIds);
            }
        });
    }

    public EditText getAccountInput() {
        return accountInput;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Released before the superclass tears the activity down, while the views still exist.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showCountry(String countryName, String countryCode) {
        // The name, a space, a plus sign and the code are joined; for example, name "X" with code
        // "44" shows "X +44".
        countryView.setText(countryName + " +" + countryCode);
    }

    @Override
    public void setAccount(String account) {
        accountInput.setText(account);
    }

    @Override
    public String getAccount() {
        // Returns the raw text, untrimmed, or "" when nothing was typed.
        return accountInput.getText().toString();
    }
}
