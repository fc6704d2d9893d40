/*
 * Builds the security screen in code as one scrolling column and keeps it in step with the current
 * home. Each refresh (showSecurityInfo, run on every resume, after arm-mode and contact changes
 * and on new-alarm messages) reloads the home mode, alarms, alarm actions, contacts, camera list
 * and cover count through the repositories' observable results. Arm-mode taps first ask the cloud
 * for the home's gateways, publish the mode to each one through the MqttRepository and then store
 * it as the home mode. Contact edits go through the EmergencyRepository and reload the list, and a
 * request counter lets only the latest list answer fill it. The gateway and protocol listeners are
 * registered in onCreate and removed in onDestroy, and every home id is read from the family
 * service at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.homearmed.camera.adapter.OnItemClickListener;
import com.tuya.smart.homearmed.data.bean.DeviceWrapperBean;
import com.tuya.smart.homearmed.data.bean.Status;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;
import com.tuya.smart.optimus.security.base.api.bean.armed.AlarmResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.CountDownResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeOnlineResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeStateBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.NormalResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.PreModeResult;
import com.tuya.smart.optimus.security.base.api.bean.armed.RealModeResult;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The security screen the home tab's entry opens (route "security_home"), in its plainest form:
 * the home's arm mode (ArmedRepository) and one button per arm mode; a tap sends the mode to each
 * security gateway of the current home, shows the gateways' answer and keeps the mode as the
 * home's (a home without a gateway is told so), and the devices the gateways leave out of it. Opening it sets up the home's security service
 * (HomeArmedInitBusiness); below, the home's open alarms (AlarmListAdapter2: each alarm with its
 * devices) and the actions taken on them (the calls made), the gateways' alarm sound, the
 * emergency contacts (a row chosen fills the fields: add, save or remove it), a button offering
 * the contacts to call (CallEmergencyDialog; the call is logged as an alarm action), the cameras'
 * covers (AlarmRepositoryImpl, EmergencyRepository, CoverRepository) and the home's cameras
 * (CameraListAdapter: a cover tapped plays the live video, the video tapped pauses it and keeps a
 * frame as the cover), and one button per arm mode opening its settings (ModeSettingActivity). The
 * home's security messages (MqttRepository's protocol listener) refresh the alarms and show the
 * gateways' states (GatewayStateDialog). Opened for SOS (gotoHomeSecuritySos, extra
 * sos=true) it first offers the contacts to call.
 */
public class SecurityHomeActivity extends Activity {
    /**
     * Status or error line, written by arm-mode answers, failures and the contact-name check;
     * showError writes it only for ERROR results.
     */
    private TextView status;
    private TextView alarms;
    private RecyclerView alarmRows;
    private TextView actions;
    private EditText contactName;
    private EditText contactPhone;
    private TextView covers;
    /**
     * Backing list of contactAdapter; showContacts replaces its contents in place, so the adapter
     * and chosen point into the same objects.
     */
    private final ArrayList<EmergencyContactBean> contactList = new ArrayList<>();
    private final EmergencyContactAdapter contactAdapter = new EmergencyContactAdapter(0, contactList);
    /**
     * The contact whose name and phone fill the fields, taken from contactList by reference; null
     * until a row is tapped and after every successful contact change, and while null, save and
     * remove do nothing.
     */
    private EmergencyContactBean chosen;
    /**
     * Counts contact-list requests; each request remembers its number, and only the one matching
     * the counter may fill the list.
     */
    private int contactFetches;
    /**
     * Created in onCreate before the listeners are registered on it; onDestroy uses it to remove
     * them again.
     */
    private MqttRepository repository;
    private final AlarmRepositoryImpl alarmRepository = new AlarmRepositoryImpl();
    private final EmergencyRepository emergencyRepository = new EmergencyRepository();
    private final CoverRepository coverRepository = new CoverRepository();
    private final ArmedRepository armedRepository = new ArmedRepository();
    private TextView homeMode;
    private TextView leftOut;
    /**
     * Rebuilt from the home's device list on every refresh; a cover URL a camera already had is
     * carried over by device id.
     */
    private final ArrayList<DeviceWrapperBean> cameras = new ArrayList<>();
    private final CameraListAdapter cameraAdapter = new CameraListAdapter(cameras);
    /**
     * Only new or updated alarms and gateway online states are acted on; the other messages are
     * received and ignored.
     */
    private final ITuyaProtocolListener protocolListener = new ITuyaProtocolListener() {
        @Override
        public void onNewAlarm(AlarmResult alarmResult) {
            // Reloads the whole screen, since the alarm count, alarm rows and actions come from
            // separate fetches in showSecurityInfo.
            showSecurityInfo(currentHomeId());
        }

        @Override
        public void onAlarmUpdate() {
            showSecurityInfo(currentHomeId());
        }

        @Override
        public void onAlarmState(AlarmResult alarmResult) {
        }

        @Override
        public void onAlarmVoice(AlarmResult alarmResult) {
        }

        @Override
        public void onCountDown(CountDownResult countDownResult) {
        }

        @Override
        public void onHomeOnline(HomeOnlineResult homeOnlineResult) {
            GatewayStateDialog dialog = new GatewayStateDialog(SecurityHomeActivity.this);
            dialog.setTitle(getString(com.tuya.smart.R.string.security_gateways));
            // Reads the "gateways" array from the message's JSON data into HomeStateBean objects
            // and copies them into a new ArrayList for the dialog.
            dialog.setStates(new ArrayList<>(homeOnlineResult.getData().getJSONArray("gateways").toJavaList(HomeStateBean.class)), false);
            dialog.show();
        }

        @Override
        public void onAddGatewayDevice() {
        }

        @Override
        public void onBypass(NormalResult normalResult) {
        }

        @Override
        public void onTamperAlarm() {
        }

        @Override
        public void onPreModeSwitch(PreModeResult preModeResult) {
        }

        @Override
        public void onModeSwitch(RealModeResult realModeResult) {
        }
    };
    /**
     * Shows the devices the gateways leave out as a JSON array string, or "-" when the list is
     * empty.
     */
    private final ITuyaGatewayListener gatewayListener = devices -> leftOut.setText(
            getString(com.tuya.smart.R.string.security_left_out, devices.isEmpty() ? "-" : devices.toJSONString()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // One button per arm mode, labelled with the mode's value; a tap starts setArmMode for
        // that mode.
        for (final ArmModeStatus mode : ArmModeStatus.values()) {
            root.addView(button(mode.getValue(), v -> setArmMode(mode)));
        }
        homeMode = new TextView(this);
        root.addView(homeMode);
        status = new TextView(this);
        root.addView(status);
        leftOut = new TextView(this);
        root.addView(leftOut);
        alarms = new TextView(this);
        root.addView(alarms);
        alarmRows = new RecyclerView(this);
        alarmRows.setLayoutManager(new LinearLayoutManager(this));
        root.addView(alarmRows);
        actions = new TextView(this);
        root.addView(actions);
        CheckBox sound = new CheckBox(this);
        sound.setText(com.tuya.smart.R.string.security_alarm_sound);
        // Checked sends 1 and unchecked 0 for the current home; only an ERROR result is shown, and
        // success changes nothing on screen.
        sound.setOnCheckedChangeListener((v, on) -> alarmRepository.setAlarmState(currentHomeId(), on ? 1 : 0)
                .observeForever(r -> showError(r.getStatus(), r.getMessage())));
        root.addView(sound);
        RecyclerView contactRows = new RecyclerView(this);
        contactRows.setLayoutManager(new LinearLayoutManager(this));
        contactRows.setAdapter(contactAdapter);
        // A tapped row copies its contact into the fields; chosen is the list's own object, so
        // saveContact edits it in place before sending the whole list.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            chosen = contactList.get(position);
            contactName.setText(chosen.getFirstName());
            contactPhone.setText(chosen.getPhone());
        });
        root.addView(contactRows);
        contactName = new EditText(this);
        contactName.setHint(com.tuya.smart.R.string.security_contact_name);
        root.addView(contactName);
        contactPhone = new EditText(this);
        contactPhone.setHint(com.tuya.smart.R.string.security_contact_phone);
        root.addView(contactPhone);
        root.addView(button(getString(com.tuya.smart.R.string.security_contact_add), v -> addContact()));
        root.addView(button(getString(com.tuya.smart.R.string.security_contact_save), v -> saveContact()));
        root.addView(button(getString(com.tuya.smart.R.string.security_contact_remove), v -> removeContact()));
        root.addView(button(getString(com.tuya.smart.R.string.security_call), v -> showEmergencyContacts()));
        covers = new TextView(this);
        root.addView(covers);
        RecyclerView cameraRows = new RecyclerView(this);
        cameraRows.setLayoutManager(new LinearLayoutManager(this));
        cameraRows.setAdapter(cameraAdapter);
        cameraAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onCoverClick(int position) {
                // The "start" and "pause" payloads reach the adapter's partial bind for this one
                // row only, so the other rows keep their state.
                cameraAdapter.notifyItemChanged(position, "start");
            }

            @Override
            public void onVideoClick(int position) {
                cameraAdapter.notifyItemChanged(position, "pause");
            }

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                AbsPanelCallerService panelCaller = ServiceFinder.getService(AbsPanelCallerService.class.getName());
                panelCaller.goPanel(SecurityHomeActivity.this, deviceBean, null, null);
            }
        });
        // the covers the rows show once laid out (a paused video leaves its frame)
        cameraRows.getViewTreeObserver().addOnGlobalLayoutListener(this::showCameraCovers);
        root.addView(cameraRows);
        // Second set of mode buttons, marked with " ...", opening ModeSettingActivity with the
        // mode's value in the "mode" extra.
        for (final ArmModeStatus mode : ArmModeStatus.values()) {
            root.addView(button(mode.getValue() + " ...",
                    v -> startActivity(new Intent(this, ModeSettingActivity.class).putExtra("mode", mode.getValue()))));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        // Made before the listeners are registered on it below.
        repository = new MqttRepository();
        // The extra is read as a string, so only the text "true" counts; a boolean extra or any
        // other value takes the else branch.
        if ("true".equals(getIntent().getStringExtra("sos"))) {
            showEmergencyContacts();
        } else {
            // not for SOS: the gateways' states a first set-up brings would cover the contacts to call
            new HomeArmedInitBusiness().initialize(currentHomeId());
        }
        // the gateways' ids first: their answers about the devices they leave out are taken only then
        SecuritySdk.getInstance().getGatewaySdk(currentHomeId()).getIgnoredDeviceIds(null);
        // Both listeners are tied to the home id current at creation.
        repository.registerGatewayListener(currentHomeId(), gatewayListener);
        repository.registerProtocolListener(currentHomeId(), protocolListener);
    }

    private Button button(CharSequence text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so changes made in ModeSettingActivity or
        // elsewhere show up without reopening it.
        showSecurityInfo(currentHomeId());
    }

    /**
     * Only ERROR results write the message; LOADING and SUCCESS leave the status line as it was.
     */
    private void showError(Status state, String message) {
        if (state == Status.ERROR) {
            status.setText(message);
        }
    }

    /**
     * A name of only spaces counts as empty; the phone is not checked. The warning goes to both
     * the status line and a toast.
     */
    private boolean nameGiven() {
        if (TextUtils.isEmpty(contactName.getText().toString().trim())) {
            status.setText(com.tuya.smart.R.string.security_contact_name_empty);
            Toast.makeText(this, com.tuya.smart.R.string.security_contact_name_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void addContact() {
        if (nameGiven()) {
            // The name is sent trimmed and the phone as typed; on success contactDone clears the
            // fields and reloads the list.
            emergencyRepository.addEmergencyContact(currentHomeId(), contactPhone.getText().toString(),
                    contactName.getText().toString().trim(), "", "", 1).observeForever(r -> contactDone(r.getStatus(), r.getMessage()));
        }
    }

    /** The chosen contact, with the name and phone typed, saved in the home's list. */
    private void saveContact() {
        // Nothing happens without a chosen contact; the new values are written into the list's own
        // object, so the update sends the full list with this one entry changed.
        if (chosen != null && nameGiven()) {
            chosen.setFirstName(contactName.getText().toString().trim());
            chosen.setPhone(contactPhone.getText().toString());
            emergencyRepository.updateEmergencyContacts(currentHomeId(), contactList).observeForever(r -> contactDone(r.getStatus(), r.getMessage()));
        }
    }

    private void removeContact() {
        if (chosen != null) {
            // Removal goes by the chosen contact's id, wrapped as a one-element list; no name is
            // needed.
            emergencyRepository.removeEmergencyContacts(currentHomeId(), new ArrayList<>(Collections.singletonList(chosen.getId())))
                    .observeForever(r -> contactDone(r.getStatus(), r.getMessage()));
        }
    }

    /**
     * Shared end of add, save and remove: errors show through showError; on success the fields and
     * chosen are cleared, so a later save cannot touch an object from the old list, then the list
     * is fetched again.
     */
    private void contactDone(Status state, String message) {
        showError(state, message);
        if (state == Status.SUCCESS) {
            status.setText("");
            chosen = null;
            contactName.setText("");
            contactPhone.setText("");
            showContacts(currentHomeId());
        }
    }

    /** The home's open alarms and the actions taken, its emergency contacts and its cameras' covers. */
    private void showSecurityInfo(long homeId) {
        // The mode line changes only when a mode came back; a failed or empty answer keeps the
        // earlier text.
        armedRepository.fetchHomeMode(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS && r.getData() != null && r.getData().getMode() != null) {
                homeMode.setText(getString(com.tuya.smart.R.string.security_mode, r.getData().getMode()));
            }
        });
        alarmRepository.fetchAlarmMessages(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                alarms.setText(getString(com.tuya.smart.R.string.security_alarms, r.getData().size()));
                // A new adapter on each success: raw alarms are grouped first, then turned into
                // display items.
                alarmRows.setAdapter(AdapterFactoryKt.createAlarmAdapter(AlarmGrouper.INSTANCE.buildAlarmItems(AlarmGrouper.INSTANCE.groupAlarms(r.getData()))));
            }
        });
        alarmRepository.fetchAlarmActions(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                // One line per action as type, space, phone number; the newline goes only between
                // entries, so two actions give two lines with no trailing break.
                StringBuilder text = new StringBuilder();
                for (AlarmActionBean action : r.getData()) {
                    text.append(text.length() == 0 ? "" : "\n").append(action.getType()).append(' ').append(action.getPhoneNum());
                }
                actions.setText(text);
            }
        });
        showContacts(homeId);
        // All device ids go to the cover fetch, cameras or not; cameras are only the devices whose
        // product category is "sp".
        ArrayList<String> devIds = new ArrayList<>();
        // Cover URLs are saved by device id before the list is cleared, so a cover kept from a
        // paused video survives the rebuild; a camera no longer in the home loses its entry.
        java.util.HashMap<String, Uri> taken = new java.util.HashMap<>();
        for (DeviceWrapperBean camera : cameras) {
            taken.put(camera.getDeviceBean().getDevId(), camera.getCoverUrl());
        }
        cameras.clear();
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
            devIds.add(device.getDevId());
            // Devices without a product bean are never treated as cameras.
            if (device.getProductBean() != null && "sp".equals(device.getProductBean().getCategory())) {
                DeviceWrapperBean camera = new DeviceWrapperBean();
                camera.setDeviceBean(device);
                camera.setCoverUrl(taken.get(device.getDevId()));
                cameras.add(camera);
            }
        }
        // Told only after the whole rebuild, because cameras is the very list the adapter reads.
        cameraAdapter.notifyDataSetChanged();
        // The cover count becomes the first line of covers; showCameraCovers keeps that line and
        // appends the taken covers below it.
        coverRepository.getCovers(homeId, devIds).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                covers.setText(getString(com.tuya.smart.R.string.security_covers, r.getData().size()));
            }
        });
    }

    /** Shows the newest answer only: the list saved back whole must not be an older one. */
    private void showContacts(long homeId) {
        // Example: two refreshes give asked 1 and 2; if answer 1 arrives last, contactFetches is
        // already 2, so it is dropped and the list from request 2 stays.
        final int asked = ++contactFetches;
        emergencyRepository.getEmergencyContacts(homeId).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS && asked == contactFetches) {
                contactList.clear();
                contactList.addAll(r.getData());
                contactAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showCameraCovers() {
        // Starts from the first line of the current text, the cover count, dropping the old
        // per-camera lines before adding them again.
        StringBuilder text = new StringBuilder(covers.getText().toString().split("\n")[0]);
        for (DeviceWrapperBean camera : cameras) {
            if (camera.getCoverUrl() != null) {
                // One line per camera that has a cover: its name and the last path segment of the
                // cover URL.
                text.append('\n').append(getString(com.tuya.smart.R.string.security_camera_cover_taken,
                        camera.getDeviceBean().getName(), camera.getCoverUrl().getLastPathSegment()));
            }
        }
        // Runs on every layout pass; setting the text only when it changed keeps the update from
        // requesting another layout and with it another call here.
        if (!text.toString().equals(covers.getText().toString())) {
            covers.setText(text);
        }
    }

    public TextView getAlarms() {
        return alarms;
    }

    /**
     * The same list the adapter shows, not a copy; changes made through it reach the screen only
     * once the adapter is notified.
     */
    public ArrayList<EmergencyContactBean> getContactList() {
        return contactList;
    }

    public TextView getCovers() {
        return covers;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal uses the home id current now.
        repository.unregisterGatewayListener(currentHomeId(), gatewayListener);
        repository.unregisterProtocolListener(currentHomeId(), protocolListener);
        coverRepository.release();
    }

    private long currentHomeId() {
        AbsFamilyService familyService = ServiceFinder.getService(AbsFamilyService.class.getName());
        // Returns 0 when the family service cannot be found, and every call then works on home 0.
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }

    /**
     * Fetches the alarm contacts from the cloud on each call and offers them in a dialog; a
     * failure only sets the status line, left empty when no response came.
     */
    private void showEmergencyContacts() {
        new AlarmBusiness().getEmergencyContacts(currentHomeId(), new Business.ResultListener<ArrayList<AlarmContactBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<AlarmContactBean> result, String apiName) {
                status.setText(response == null ? "" : response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<AlarmContactBean> contacts, String apiName) {
                // A dialog needs a live window, so an answer arriving while the screen closes
                // shows nothing.
                if (isFinishing()) {
                    return;
                }
                CallEmergencyDialog dialog = new CallEmergencyDialog(SecurityHomeActivity.this, 0);
                dialog.setContacts(contacts);
                dialog.setCallListener(contact -> {
                    // With an area code the number gets a leading plus, e.g. area code "1" and
                    // phone "5550100" give "+15550100"; without one the phone is used as stored.
                    String number = contact.getAreaCode() == null ? contact.getPhone() : "+" + contact.getAreaCode() + contact.getPhone();
                    // The call is logged as an alarm action, and a successful log refreshes the
                    // screen so it appears under actions.
                    alarmRepository.addContact(currentHomeId(), number).observeForever(r -> {
                        if (r.getStatus() == Status.SUCCESS) {
                            showSecurityInfo(currentHomeId());
                        }
                    });
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    private void setArmMode(final ArmModeStatus mode) {
        // Taken once, so the gateway lookup, every publish and every stored mode belong to the
        // same home even if the current home changes meanwhile.
        final long homeId = currentHomeId();
        new SecurityBusiness().getLocationGateways(homeId, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<String> result, String apiName) {
                status.setText(response == null ? "" : response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<String> gateways, String apiName) {
                // With no gateways the user is told and the loop below runs over an empty list;
                // null is treated as empty.
                if (gateways == null || gateways.isEmpty()) {
                    status.setText(com.tuya.smart.R.string.security_no_gateway);
                    Toast.makeText(SecurityHomeActivity.this, com.tuya.smart.R.string.security_no_gateway, Toast.LENGTH_SHORT).show();
                }
                for (String gateway : gateways == null ? new ArrayList<String>() : gateways) {
                    // Every gateway answers separately: each success stores the mode as the home's
                    // and refreshes, e.g. two gateways give two stores and two refreshes, and the
                    // status line shows whichever answer came last.
                    repository.publishArmMode(homeId, gateway, mode, new ITuyaResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            status.setText(mode.getValue());
                            armedRepository.setHomeMode(homeId, mode.getValue()).observeForever(r -> {
                                // Any finished result, success or error, refreshes; LOADING
                                // updates are skipped.
                                if (r.getStatus() != Status.LOADING) {
                                    showSecurityInfo(homeId);
                                }
                            });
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
