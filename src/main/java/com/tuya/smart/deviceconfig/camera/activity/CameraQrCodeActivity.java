/*
 * Shows the QR code a camera reads to learn the network and token. start puts those three values
 * in the intent, and the presenter receives the extras in onCreate. The presenter returns the
 * finished image through showQrCode. The help text and the button only forward taps to the
 * presenter, which opens the help page or moves on to the pairing result. onDestroy releases the
 * presenter.
 */
package com.tuya.smart.deviceconfig.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.camera.view.ICameraView;

import unnamed.CameraQrCodePresenter;

/**
 * Pairing a camera by QR code, in its plainest form: the code holding the network and token
 * (CameraQrCodePresenter, extras "camera_config_ssid", "camera_config_pass", "camera_config_token")
 * for the camera to read, its help, and the step on to the pairing once the camera has read it.
 */
public class CameraQrCodeActivity extends Activity implements ICameraView {
    private ImageView codeView;
    private CameraQrCodePresenter presenter;

    /**
     * The three values travel as intent extras, under the keys the presenter is given through
     * getExtras.
     */
    public static void start(Activity activity, String ssid, String password, String token) {
        Intent intent = new Intent(activity, CameraQrCodeActivity.class);
        intent.putExtra("camera_config_ssid", ssid);
        intent.putExtra("camera_config_pass", password);
        intent.putExtra("camera_config_token", token);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the listeners below. Their lambdas read the field only
        // when tapped, and by then it is set.
        presenter = new CameraQrCodePresenter(this, this, getIntent().getExtras());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView help = new TextView(this);
        help.setText(R.string.activator_camera_help);
        help.setOnClickListener(v -> presenter.openHelpPage(this));
        root.addView(help);
        codeView = new ImageView(this);
        root.addView(codeView);
        Button next = new Button(this);
        next.setText(R.string.activator_camera_heard);
        next.setOnClickListener(v -> presenter.startResultPage());
        root.addView(next);
        setContentView(root);
        // Asked last, once codeView exists. If the presenter answered within this call, showQrCode
        // would otherwise write to a null view.
        presenter.createQrCode();
    }

    @Override
    public void showQrCode(Bitmap qrCode) {
        // A null bitmap clears the image rather than failing.
        codeView.setImageBitmap(qrCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
