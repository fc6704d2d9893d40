/*
 * A password form built in code: two EditText fields and a Save button in a vertical LinearLayout,
 * driven by a CameraOnvifChangePwdPresenter. Save calls submitChangePassword with no arguments, so
 * the typed texts reach it only through this view's getOldPassword and getNewPassword. The
 * full-page loading is shown and hidden through showLoading and hideLoading.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.smart.ipc.panelmore.view.ICameraOnvifChangePwdView;

import unnamed.CameraOnvifChangePwdPresenter;
import unnamed.LoadingDialogUtils;

/**
 * Changing a camera's ONVIF password (opened from its ONVIF settings): the old and the new
 * password, and "Save"; the page closes once the camera took the new one.
 */
public class CameraOnvifChangePwdActivity extends Activity implements ICameraOnvifChangePwdView {
    private CameraOnvifChangePwdPresenter presenter;
    private EditText oldPassword;
    private EditText newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        oldPassword = new EditText(this);
        newPassword = new EditText(this);
        oldPassword.setHint("Old password");
        newPassword.setHint("New password");
        Button save = new Button(this);
        save.setText("Save");
        // The lambda reads presenter when clicked, not now, so it works even though the presenter
        // is only made at the end of onCreate.
        save.setOnClickListener(v -> presenter.submitChangePassword());
        layout.addView(oldPassword);
        layout.addView(newPassword);
        layout.addView(save);
        setContentView(layout);
        // The device id comes from the extra_camera_uuid extra; a missing extra gives null.
        presenter = new CameraOnvifChangePwdPresenter(this, this, getIntent().getStringExtra("extra_camera_uuid"));
    }

    @Override
    public String getOldPassword() {
        // Returns the field's text as typed, untrimmed; an empty field gives an empty string.
        return oldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }

    /** The camera took the new password. */
    @Override
    public void onPasswordChanged() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showFullPageLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissFullPageLoading();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Takes the context first and the id second, the reverse of the other screens' createIntent.
     */
    public static Intent createIntent(Context context, String devId) {
        Intent intent = new Intent(context, CameraOnvifChangePwdActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }
}
