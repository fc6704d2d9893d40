/*
 * Shows the phone's connection state, checked once when the screen opens, and a button to the
 * system network settings. Having no network is checked before Wi-Fi; otherwise Wi-Fi or mobile is
 * shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Network diagnosis (route "netdiagnosis_home", the settings' network row) in its plainest form:
 * whether the phone is online, over Wi-Fi or mobile data, and a button to the Wi-Fi settings.
 */
public class NetDiagnosisActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ResourceIds.StringRes.network_diagnosis);
        TextView state = new TextView(this);
        // The state is read only here, so a later change of network shows only after the screen is
        // reopened.
        state.setText(!NetworkUtils.isNetworkAvailable(this) ? R.string.ty_no_net_info
                : NetworkUtils.isWifiConnected(this) ? com.tuya.smart.R.string.routes9_s9_on_wifi : com.tuya.smart.R.string.routes9_s9_on_mobile);
        Button settings = new Button(this);
        settings.setText(com.tuya.smart.R.string.routes9_s9_wifi_settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.openNetworkSettings(NetDiagnosisActivity.this);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(state);
        root.addView(settings);
        setContentView(root);
    }
}
