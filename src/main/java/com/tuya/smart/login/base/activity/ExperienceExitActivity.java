/*
 * Builds a two-button vertical screen in code and hands both taps to an ExperienceExitPresenter,
 * which calls back into this activity as its IExperienctExitView. The presenter is created last in
 * onCreate, after the layout is set. It is torn down in onDestroy before the activity's own
 * teardown.
 */
package com.tuya.smart.login.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tuya.smart.login.base.view.IExperienctExitView;

import unnamed.ExperienceExitPresenter;

/**
 * Leaving guest mode (route "login_exit_experience", the personal centre's exit row of a guest)
 * in its plainest form: a button that signs up (the guest's data goes with the new account) and
 * one that leaves guest mode.
 */
public class ExperienceExitActivity extends unnamed.BaseActivity2 implements IExperienctExitView {

    private ExperienceExitPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button register = new Button(this);
        register.setText("Sign up");
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openRegister();
            }
        });
        Button leave = new Button(this);
        leave.setText("Leave guest mode");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leave button goes to the presenter's startExperience; the sign-up button
                // above goes to openRegister.
                presenter.startExperience();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(register);
        root.addView(leave);
        setContentView(root);
        presenter = new ExperienceExitPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the presenter is released while this view is still
        // alive.
        presenter.onDestroy();
        super.onDestroy();
    }
}
