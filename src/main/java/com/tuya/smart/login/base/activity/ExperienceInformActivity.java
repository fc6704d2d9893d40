/*
 * Builds the guest-mode intro screen in code and lets an ExperienceInformPresenter drive it. The
 * presenter fills in the country through showCountry and the feature list through showFeatures,
 * and it toggles the start button around a guest sign-in. The chosen phone code is cached in
 * countryCode and handed back to the presenter when start is tapped. Country-picker results come
 * back through onActivityResult and go straight to the presenter.
 */
package com.tuya.smart.login.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IExperienceInformView;

import java.util.ArrayList;

import unnamed.ExperienceFeatureAdapter;
import unnamed.ExperienceInformPresenter;

/**
 * Guest mode's intro in its plainest form, opened from the guide: the country (a tap opens the
 * country picker), what guest mode offers (ExperienceFeatureAdapter), a button that signs in as a
 * guest of that country, and the privacy policy's and service agreement's links.
 */
public class ExperienceInformActivity extends unnamed.BaseActivity2 implements IExperienceInformView {

    private ExperienceInformPresenter presenter;
    private ExperienceFeatureAdapter adapter;
    private TextView country;
    private Button start;
    /**
     * Phone code last shown by showCountry. It stays null until the presenter first calls
     * showCountry, so a tap on start before then submits null.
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
        RecyclerView features = new RecyclerView(this);
        features.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set on the list before the presenter is built at the end of onCreate, so
        // any showFeatures call from the presenter finds it in place.
        adapter = new ExperienceFeatureAdapter(this);
        features.setAdapter(adapter);
        start = new Button(this);
        start.setText("Try as guest");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitRegister(countryCode);
            }
        });
        Button privacy = new Button(this);
        privacy.setText(unnamed.R.string.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startGuestLogin();
            }
        });
        Button service = new Button(this);
        service.setText(unnamed.R.string.service_agreement);
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startRegister();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(country);
        root.addView(features);
        root.addView(start);
        root.addView(privacy);
        root.addView(service);
        setContentView(root);
        // Built last: by now every field the callbacks touch (country, start, adapter) is set, and
        // the click listeners read this field only when tapped.
        presenter = new ExperienceInformPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter unfiltered; this activity does no requestCode check
        // of its own.
        presenter.handleCountryResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public ExperienceFeatureAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showCountry(String countryName, String countryCode, String flagUrl, boolean init) {
        // Only the name and code are used; flagUrl and init are ignored. For the name "Germany"
        // and the code "49", the label reads "Germany +49".
        this.countryCode = countryCode;
        country.setText(countryName + " +" + countryCode);
    }

    @Override
    public void showFeatures(ArrayList<ExperienceFeatureItemBean> list) {
        adapter.setFeatures(list);
    }

    /** Signing in as a guest started. */
    @Override
    public void onGuestLoginStart() {
        // Start stays disabled for the length of the request, so repeated taps cannot start a
        // second guest sign-in; onGuestLoginEnd turns it back on.
        start.setEnabled(false);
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
}
