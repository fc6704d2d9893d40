/*
 * Edits one arm mode's delays and device choices for the current home, on a screen built in code
 * without a layout file. onCreate wires two number fields, a save button, a status line and a
 * device list, then observes ModeSettingRepository for the saved delays and for the mode's
 * devices. rows and devices are parallel lists: index 0 holds the title row and a null device, and
 * each later index pairs a row with its device. save turns the check states and the typed delays
 * into two requests, and done closes the screen only after both succeed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homearmed.protection.bean.ModeSettingDeviceTypeBean;
import com.tuya.smart.homearmed.data.bean.Status;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;

import java.util.ArrayList;

/**
 * The settings of one arm mode of the current home (extra mode: an ArmModeStatus value), in its
 * plainest form: the delay before the mode takes effect and the delay before an alarm calls, in
 * seconds, as saved (ModeSettingRepository.getDelayTime), and the home's devices under the title
 * tip (ModeSettingDeviceAdapter), each chosen when the mode takes it in (getModeDevices); a row
 * tapped is chosen or left out; the button saves both (updateDelayTime, saveModeSettings) and
 * closes the screen.
 */
public class ModeSettingActivity extends Activity {
    private final ModeSettingRepository repository = new ModeSettingRepository();
    /**
     * rows feeds the adapter; devices holds the bean at the same index, which save relies on to
     * match a check state to a devId.
     */
    private final ArrayList<ModeSettingDeviceTypeBean> rows = new ArrayList<>();
    private final ArrayList<ModeSettingDeviceBean> devices = new ArrayList<>();
    private final ModeSettingDeviceAdapter adapter = AdapterFactoryKt.createModeSettingAdapter(rows);
    private EditText delay;
    private EditText callDelay;
    private TextView status;
    /**
     * How many of the two save requests have succeeded in the current save.
     */
    private int saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String mode = getIntent().getStringExtra("mode");
        setTitle(mode);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        delay = number(com.tuya.smart.R.string.security_delay);
        callDelay = number(com.tuya.smart.R.string.security_call_delay);
        RecyclerView deviceList = new RecyclerView(this);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(adapter);
        // A tap flips only that row's check; the payload lets the adapter redraw just the check
        // state rather than rebind the whole row.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            rows.get(position).setCheck(!rows.get(position).isCheck());
            adapter.notifyItemChanged(position, "changeSelectedStatus");
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save(mode));
        status = new TextView(this);
        root.addView(delay);
        root.addView(callDelay);
        root.addView(save);
        root.addView(status);
        root.addView(deviceList);
        setContentView(root);
        repository.getDelayTime(homeId(), mode).observeForever(r -> {
            // On failure or missing data the fields are left untouched and keep showing their
            // hints.
            if (r.getStatus() == Status.SUCCESS && r.getData() != null) {
                delay.setText(String.valueOf(r.getData().getTime()));
                callDelay.setText(String.valueOf(r.getData().getCallTime()));
            }
        });
        repository.getModeDevices(homeId(), mode).observeForever(r -> {
            if (r.getStatus() == Status.SUCCESS) {
                // The title row goes first with a null device, so that row index i and device
                // index i keep pointing at the same entry.
                rows.add(new ModeSettingDeviceTypeBean(ModeSettingDeviceAdapter.TYPE_TITLE_VIEW));
                devices.add(null);
                for (ModeSettingDeviceBean device : r.getData()) {
                    ModeSettingDeviceTypeBean row = new ModeSettingDeviceTypeBean(ModeSettingDeviceAdapter.TYPE_SUB_DEVICE);
                    row.setDeviceName(device.getName());
                    // Each row starts from the mode's saved choice for that device.
                    row.setCheck(device.isSelected());
                    rows.add(row);
                    devices.add(device);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private EditText number(int hint) {
        EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setHint(hint);
        return text;
    }

    private static long homeId() {
        AbsFamilyService familyService = ServiceFinder.getService(AbsFamilyService.class.getName());
        // When no family service is found, home id 0 is sent.
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }

    private void save(String mode) {
        ArrayList<SaveModeSettingBean> settings = new ArrayList<>();
        // Starts at 1 to skip the title row and its null device.
        for (int i = 1; i < devices.size(); i++) {
            SaveModeSettingBean setting = new SaveModeSettingBean();
            setting.setDevId(devices.get(i).getDevId());
            setting.setSelected(rows.get(i).isCheck());
            settings.add(setting);
        }
        int time;
        int callTime;
        try {
            // The leading "0" makes an empty field read as 0, e.g. "" parses as "0" and "15" as
            // "015", which is 15; a value beyond int range throws, and its message shows in the
            // status line instead of saving.
            time = Integer.parseInt("0" + delay.getText());
            callTime = Integer.parseInt("0" + callDelay.getText());
        } catch (NumberFormatException e) {
            status.setText(e.getMessage());
            return;
        }
        // Reset before both requests go out, so a second press counts only its own successes.
        saved = 0;
        repository.updateDelayTime(homeId(), mode, time, callTime)
                .observeForever(r -> done(r.getStatus(), r.getMessage()));
        repository.saveModeSettings(homeId(), mode, settings).observeForever(r -> done(r.getStatus(), r.getMessage()));
    }

    private void done(Status state, String message) {
        // Finishes on the second success only; with one success and one error, the error message
        // shows and the screen stays open.
        if (state == Status.SUCCESS && ++saved == 2) {
            finish();
        } else if (state == Status.ERROR) {
            status.setText(message);
        }
    }
}
