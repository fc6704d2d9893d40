/*
 * Builds the guest-mode guide in code around a GuidePresenter2, which calls back into this
 * activity as its IGuideView. The presenter supplies the country, whose phone code is cached for
 * the start button. It also supplies the agreement for the privacy tap, which openAgreement opens
 * as a web page through SchemeRouter. The intro button opens ExperienceInformActivity directly,
 * without the presenter. Country-picker results arrive through onActivityResult and go to the
 * presenter.
 */
package com.tuya.smart.login.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.login.base.view.IGuideView;

import unnamed.GuidePresenter2;

/**
 * Guest mode's guide in its plainest form, opened by the sign-in screen's "Guest" button: the
 * country (a tap opens the country picker), a button that signs in as a guest of that country,
 * one that opens the intro of guest mode, and the privacy policy's link.
 */
public class GuideActivity extends unnamed.BaseActivity2 implements IGuideView {

    private GuidePresenter2 presenter;
    private TextView country;
    private Button start;
    /**
     * Set only by showCountry and null until then; submitCode receives whatever it holds at the
     * moment of the tap.
     */
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        country = new TextView(this);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCountryPicker();
            }
        });
        start = new Button(this);
        start.setText("Try as guest");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitCode(countryCode);
            }
        });
        Button intro = new Button(this);
        intro.setText("About guest mode");
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, ExperienceInformActivity.class));
            }
        });
        Button privacy = new Button(this);
        privacy.setText(unnamed.R.string.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchPrivacy();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(country);
        root.addView(start);
        root.addView(intro);
        root.addView(privacy);
        setContentView(root);
        // Created after setContentView; the listeners above read this field only when tapped,
        // which is after onCreate has returned.
        presenter = new GuidePresenter2(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleCountryResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The country: name and phone code. */
    @Override
    public void showCountry(String countryName, String countryCode) {
        this.countryCode = countryCode;
        country.setText(countryName + " +" + countryCode);
    }

    /** An agreement's page. */
    @Override
    public void openAgreement(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Uri", url);
        bundle.putString("Title", title);
        // The URL and title travel in the Bundle under the keys "Uri" and "Title"; the request for
        // the "tuyaweb" route is built with them first, then opened.
        unnamed.SchemeRouter.openRequest(unnamed.SchemeRouter.buildRequestWithExtras(this, "tuyaweb", bundle));
    }

    /** No network. */
    @Override
    public void showNoNetwork() {
        Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show();
    }

    /** Signing in as a guest ended. */
    @Override
    public void onGuestLoginEnd() {
        start.setEnabled(true);
    }

    /** Signing in as a guest started. */
    @Override
    public void onGuestLoginStart() {
        // Start stays disabled between onGuestLoginStart and onGuestLoginEnd, so a second tap
        // cannot submit again while a sign-in is running.
        start.setEnabled(false);
    }
}
