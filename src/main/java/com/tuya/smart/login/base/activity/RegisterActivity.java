/*
 * Builds the sign-up screen in code around a RegisterPresenter. At the end of onCreate it seeds
 * the presenter with the country passed in, or with the country service's current country when
 * none was passed. The presenter answers through showCountry for the label and setCountryCode for
 * the code that the send and region buttons use. The region picker's result also returns through
 * the presenter and lands in showRegion. When showResult reports a sent code, the account, phone
 * code, region and guest-mode flag are forwarded to the code screen in sign-up mode.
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
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.login.base.view.IRegisterView;
import com.tuya.smart.login_country.activity.DataAreaSelectActivity;

import unnamed.RegisterPresenter;

/**
 * Sign-up in its plainest form: the country (extras "countryName"/"countryCode", as the login
 * screen and RegisterPresenter pass them), the account and a button that sends the sign-up code;
 * a tap on the country opens the country picker, the region button the region picker; a sent code
 * opens the code screen. Extra
 * "experience": opened from guest mode.
 */
public class RegisterActivity extends unnamed.BaseActivity2 implements IRegisterView {

    private RegisterPresenter presenter;
    private TextView country;
    private EditText account;
    /**
     * Set only by setCountryCode; showCountry changes the label but not this field.
     */
    private String countryCode;
    private Button region;
    /**
     * Region server taken from showRegion. It is null until a region is picked and is forwarded to
     * the code screen as it is.
     */
    private String regionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        country = new TextView(this);
        account = new EditText(this);
        account.setHint(com.tuya.smart.R.string.home_s8_account);
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString();
                presenter.sendVerifyCode(countryCode, name, countryCode, 1);
            }
        });
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCountryList();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(country);
        root.addView(account);
        root.addView(send);
        region = new Button(this);
        region.setText("Region");
        region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, DataAreaSelectActivity.class);
                intent.putExtra("countryCode", countryCode);
                // Started for a result with request code 2; onActivityResult passes that result to
                // the presenter along with all the others.
                startActivityForResult(intent, 2);
            }
        });
        root.addView(region);
        setContentView(root);
        presenter = new RegisterPresenter(this, this);
        String countryName = getIntent().getStringExtra("countryName");
        String code = getIntent().getStringExtra("countryCode");
        // Only a missing code triggers the fallback; a code passed without a name keeps the null
        // name.
        if (code == null) {
            // opened without a country (guest mode's sign-up): the country sign-in would preselect
            com.tuya.smart.login.country.api.bean.CountryData data = ((com.tuya.smart.login.country.api.service.LoginCountryService)
                    unnamed.ServiceFinder.getServiceManager().getService(com.tuya.smart.login.country.api.service.LoginCountryService.class.getName())).getCurrentCountry(this);
            countryName = data.getCountryName();
            code = data.getCountryCode();
        }
        // This needs the presenter built above. The starting country is handed to it here, once,
        // with null as the third argument.
        presenter.submitRegister(countryName, code, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public EditText getAccount() {
        return account;
    }

    @Override
    public void showCountry(String countryName, String countryCode, String flagUrl, boolean init) {
        country.setText(countryName + " +" + countryCode);
    }

    /** The country's phone code. */
    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /** The picked region: sign-up goes there. */
    @Override
    public void showRegion(Region.Server server) {
        // getServer() is the value that travels on as the "region" extra; getName() is used only
        // for the button label.
        regionCode = server.getServer();
        region.setText(server.getName());
    }

    /** Opened from guest mode. */
    @Override
    public boolean isFromExperience() {
        return getIntent().getBooleanExtra("experience", false);
    }

    @Override
    public void onAgreementLoaded(boolean success, String error, String code, String url, int type) {
    }

    /** 12: the code was sent, the code screen opens; 13: refused, with the cloud's message. */
    @Override
    public void showResult(int what, Result result) {
        // With mode 1 and the experience flag set, the code screen later opens the password screen
        // in mode 5 rather than 1.
        if (what == 12) {
            Intent intent = new Intent(this, VerificationCodeInputActivity.class);
            intent.putExtra("mode", 1);
            intent.putExtra("account", account.getText().toString());
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("experience", isFromExperience());
            // regionCode is still null if no region was picked; the password screen turns a null
            // region into an empty string.
            intent.putExtra("region", regionCode);
            startActivity(intent);
        } else if (what == 13 && result != null) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
    }
}
