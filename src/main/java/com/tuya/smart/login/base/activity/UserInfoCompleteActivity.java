/*
 * Builds the completed-account screen in code around a UserInfoCompletePresenter. The presenter
 * fills the feature list through showFeatures and closes the screen through closePage, while each
 * of the three buttons only forwards its tap to the presenter. The presenter is created last in
 * onCreate and released in onDestroy before the activity's own teardown.
 */
package com.tuya.smart.login.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IUserInfoCompleteView;

import java.util.ArrayList;

import unnamed.ExperienceFeatureAdapter;
import unnamed.UserInfoCompletePresenter;

/**
 * The guest account made a full one (route "user_info_complete", opened once the password screen
 * has bound it) in its plainest form: what the account now keeps (ExperienceFeatureAdapter), the
 * privacy policy's and service agreement's links, and a button that closes the page.
 */
public class UserInfoCompleteActivity extends unnamed.BaseActivity2 implements IUserInfoCompleteView {

    private UserInfoCompletePresenter presenter;
    private ExperienceFeatureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView features = new RecyclerView(this);
        features.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the presenter exists, so showFeatures and getAdapter have
        // it by the time the presenter can call them.
        adapter = new ExperienceFeatureAdapter(this);
        features.setAdapter(adapter);
        Button privacy = new Button(this);
        privacy.setText(unnamed.R.string.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCompleteInfoClicked();
            }
        });
        Button service = new Button(this);
        service.setText(unnamed.R.string.service_agreement);
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSkipClicked();
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done does not finish the activity itself; the screen closes only when the
                // presenter calls closePage.
                presenter.onBackClicked();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(features);
        root.addView(privacy);
        root.addView(service);
        root.addView(done);
        setContentView(root);
        presenter = new UserInfoCompletePresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while this view is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    public ExperienceFeatureAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showFeatures(ArrayList<ExperienceFeatureItemBean> items) {
        adapter.setFeatures(items);
    }

    /** Back: the page closes. */
    @Override
    public void closePage() {
        finish();
    }
}
