/*
 * Builds a bare form in code with a name field, a hidden password field and an OK button. OK
 * returns both texts as extras to the caller's onActivityResult and closes the page.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The Wi-Fi a found device should join, in its plainest form: name, password, OK. The result
 * carries them back to the scan screen.
 */
public class InputWifiActivity extends Activity {
    public static final String EXTRA_SSID = "ssid";
    public static final String EXTRA_PASSWORD = "password";
    /** The device also takes 5 GHz networks. */
    public static final String EXTRA_SUPPORT_5G = "support5G";

    /**
     * The result reaches the caller only when the context is an Activity, under the given request
     * code.
     */
    public static void start(Context context, boolean support5G, int requestCode) {
        Intent intent = new Intent(context, InputWifiActivity.class);
        intent.putExtra(EXTRA_SUPPORT_5G, support5G);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A context that is not an Activity cannot receive a result, so the page opens in a
            // new task and whatever is entered never reaches onActivityResult.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private EditText ssid;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ssid = new EditText(this);
        ssid.setSingleLine(true);
        ssid.setHint("Wi-Fi name");
        password = new EditText(this);
        password.setSingleLine(true);
        password.setHint("Wi-Fi password");
        // The password variation hides the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> done());
        root.addView(ssid);
        root.addView(password);
        root.addView(ok);
        setContentView(root);
    }

    /**
     * Empty fields give empty strings, never null; only a back press yields no data at all.
     */
    void done() {
        Intent data = new Intent();
        data.putExtra(EXTRA_SSID, ssid.getText().toString());
        data.putExtra(EXTRA_PASSWORD, password.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
