/*
 * Takes a typed code, has ScanModel parse it, and routes the result according to the pairing type
 * in the launch intent. Results come back as handler messages. A what-5 message goes to
 * DeviceConfigManager2 together with the type string from conType(). For GPRS, the payload of a
 * what-6 message is taken as the device id. A MessageEvent on the SDK event bus also leads to
 * startConfig, so the activity stays registered from onCreate until onDestroy. startConfig
 * launches the pairing and closes this screen.
 */
package com.tuya.smart.deviceconfig.tmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.R;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;
import com.tuya.smart.scan.bean.ScanBean;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.DeviceConfigManager2;
import unnamed.DeviceConfigType;
import unnamed.MessageEvent;
import unnamed.ScanModel;

/**
 * Scanning a device's code (extra "config_type": NB-IoT, GPRS or QR-code pairing; none for any
 * code), in its plainest form: the code is typed where the camera would read it. The cloud parses
 * it (ScanModel) and DeviceConfigManager2 acts on it for this pairing type; a uuid (QR code) it
 * hands back goes on to the pairing, as does the code of a GPRS device, which is its device id.
 */
public class DeviceMobileScanConfigActivity extends Activity {
    public static final String EXTRA_CONFIG_TYPE = "config_type";

    public static void start(Activity activity, int configType) {
        Intent intent = new Intent(activity, DeviceMobileScanConfigActivity.class);
        intent.putExtra(EXTRA_CONFIG_TYPE, configType);
        activity.startActivity(intent);
    }

    private int type;
    private ScanModel scanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is -1 when the activity is launched without the extra; the class comment calls
        // that case none.
        type = getIntent().getIntExtra(EXTRA_CONFIG_TYPE, -1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Scan the device's code");
        root.addView(text);
        final EditText code = new EditText(this);
        code.setHint(R.string.activator_code);
        root.addView(code);
        Button scan = new Button(this);
        scan.setText(R.string.activator_scan);
        // The code is trimmed before parsing. An empty field is still handed to ScanModel.
        scan.setOnClickListener(v -> scanModel.parseScanCode(code.getText().toString().trim()));
        root.addView(scan);
        setContentView(root);
        // This registration pairs with the unregister in onDestroy. While registered, any
        // MessageEvent goes straight to startConfig with its message as the code.
        TuyaSdk.getEventBus().register(this);
        scanModel = new ScanModel(this, new SafeHandler(msg -> {
            // A what-5 message's Result holds a ScanBean. Its action name and its action data,
            // serialised to a JSON string, go to DeviceConfigManager2 with this activity as
            // context.
            if (msg.what == 5) {
                ScanBean bean = (ScanBean) ((Result) msg.obj).obj;
                DeviceConfigManager2.getInstance().dispatchAction(this, bean.getActionName(),
                        JSONObject.toJSONString(bean.getActionData()), conType());
            } else if (msg.what == 6 && type == DeviceConfigType.GPRS.getType()) {
                // For GPRS only, the Result's obj in a what-6 message is used as the code itself.
                startConfig((String) ((Result) msg.obj).obj);
            } else {
                // Every other message becomes a toast: what 6 shows fixed text, and any other
                // value shows the Result's error.
                Toast.makeText(this, msg.what == 6 ? "Unknown code" : ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
            }
            // Returning true tells the handler the message was handled.
            return true;
        }));
    }

    /** How DeviceConfigManager2 treats the code: "gprs", "qrcode" (its uuid comes back), or bound at once (NB-IoT, none). */
    private String conType() {
        // For example, a type equal to GPRS's getType() gives "gprs", QRCODE's gives "qrcode", and
        // any other type gives null.
        return type == DeviceConfigType.GPRS.getType() ? "gprs" : type == DeviceConfigType.QRCODE.getType() ? "qrcode" : null;
    }

    public void onEventMainThread(MessageEvent event) {
        startConfig(event.getMessage());
    }

    private void startConfig(String code) {
        // The code fills the uuid slot for QR-code pairing or the device-id slot for GPRS,
        // depending on the mode. The other slot and the remaining strings stay empty.
        DeviceConfigType mode = DeviceConfigType.getFromType(type);
        DeviceConfigAndResultActivity.Companion.launch(this, "", "", "", mode == DeviceConfigType.QRCODE ? code : "",
                mode == DeviceConfigType.GPRS ? code : "", "", null, mode);
        // This screen finishes right after launching the pairing, so going back skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        // ScanModel is released after the bus unregisters this activity.
        scanModel.onDestroy();
    }
}
