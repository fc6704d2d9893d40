/*
 * Shows one fixed instruction line as the whole screen, with no layout file and nothing read from
 * its intent.
 */
package com.tuya.smart.deviceconfig.camera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Help for pairing a camera by QR code, in its plainest form. */
public class CameraConfigHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Hold the phone's screen 15 to 20 cm in front of the camera lens until it beeps.");
        setContentView(text);
    }
}
