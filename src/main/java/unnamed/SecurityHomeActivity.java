package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.homearmed.data.bean.Status;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;

import java.util.ArrayList;

/**
 * The security screen the home tab's entry opens (route "security_home"), in its plainest form:
 * one button per arm mode; a tap sends the mode to each security gateway of the current home and
 * shows the gateways' answer. Opening it sets up the home's security service (HomeArmedInitBusiness); below, the home's open alarms, its emergency contacts and its cameras'
 * covers (AlarmRepositoryImpl, EmergencyRepository, CoverRepository), and one button per arm mode opening
 * its delay settings (ModeSettingActivity). Opened for SOS (gotoHomeSecuritySos, extra sos=true) it first offers the
 * home's emergency contacts (CallEmergencyDialog); the chosen one is dialled.
 */
public class SecurityHomeActivity extends Activity {
    private TextView status;
    private TextView alarms;
    private TextView contacts;
    private TextView covers;
    private MqttRepository repository;
    private final AlarmRepositoryImpl alarmRepository = new AlarmRepositoryImpl();
    private final EmergencyRepository emergencyRepository = new EmergencyRepository();
    private final CoverRepository coverRepository = new CoverRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (final ArmModeStatus mode : ArmModeStatus.values()) {
            Button button = new Button(this);
            button.setText(mode.getValue());
            button.setOnClickListener(v -> setArmMode(mode));
            root.addView(button);
        }
        status = new TextView(this);
        root.addView(status);
        alarms = new TextView(this);
        root.addView(alarms);
        contacts = new TextView(this);
        root.addView(contacts);
        covers = new TextView(this);
        root.addView(covers);
        for (final ArmModeStatus mode : ArmModeStatus.values()) {
            Button settings = new Button(this);
            settings.setText(mode.getValue() + " ...");
            settings.setOnClickListener(v -> startActivity(new Intent(this, ModeSettingActivity.class).putExtra("mode", mode.getValue())));
            root.addView(settings);
        }
        setContentView(root);
        repository = new MqttRepository();
        if ("true".equals(getIntent().getStringExtra("sos"))) {
            showEmergencyContacts();
        } else {
            new HomeArmedInitBusiness().initialize(currentHomeId());
            showSecurityInfo(currentHomeId());
        }
    }

    /** The home's open alarms, its emergency contacts and its cameras' covers (one line each). */
    private void showSecurityInfo(long homeId) {
        alarmRepository.fetchAlarmMessages(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                alarms.setText(String.valueOf(r.getData().size()));
            }
        });
        emergencyRepository.getEmergencyContacts(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                StringBuilder names = new StringBuilder();
                for (EmergencyContactBean contact : r.getData()) {
                    names.append(names.length() == 0 ? "" : ", ").append(contact.getFirstName()).append(' ').append(contact.getPhone());
                }
                contacts.setText(names.toString());
            }
        });
        ArrayList<String> devIds = new ArrayList<>();
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
            devIds.add(device.getDevId());
        }
        coverRepository.getCovers(homeId, devIds).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                covers.setText(String.valueOf(r.getData().size()));
            }
        });
    }

    public TextView getAlarms() {
        return alarms;
    }

    public TextView getContacts() {
        return contacts;
    }

    public TextView getCovers() {
        return covers;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coverRepository.release();
    }

    private long currentHomeId() {
        AbsFamilyService familyService = ServiceFinder.getService(AbsFamilyService.class.getName());
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }

    private void showEmergencyContacts() {
        new AlarmBusiness().getEmergencyContacts(currentHomeId(), new Business.ResultListener<ArrayList<AlarmContactBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<AlarmContactBean> result, String apiName) {
                status.setText(response == null ? "" : response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<AlarmContactBean> contacts, String apiName) {
                if (isFinishing()) {
                    return;
                }
                CallEmergencyDialog dialog = new CallEmergencyDialog(SecurityHomeActivity.this, 0);
                dialog.setContacts(contacts);
                dialog.setCallListener(contact -> {
                    String number = contact.getAreaCode() == null ? contact.getPhone() : "+" + contact.getAreaCode() + contact.getPhone();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    private void setArmMode(final ArmModeStatus mode) {
        final long homeId = currentHomeId();
        new SecurityBusiness().getLocationGateways(homeId, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<String> result, String apiName) {
                status.setText(response == null ? "" : response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<String> gateways, String apiName) {
                for (String gateway : gateways) {
                    repository.publishArmMode(homeId, gateway, mode, new ITuyaResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            status.setText(mode.getValue());
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            status.setText(errorMessage);
                        }
                    });
                }
            }
        });
    }
}
