package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homearmed.data.bean.Status;

/**
 * The delays of one arm mode of the current home (extra mode: an ArmModeStatus value), in its
 * plainest form: the delay before the mode takes effect and the delay before an alarm calls, in
 * seconds; the button saves them (ModeSettingRepository.updateDelayTime) and closes the screen.
 */
public class ModeSettingActivity extends Activity {
    private final ModeSettingRepository repository = new ModeSettingRepository();
    private EditText delay;
    private EditText callDelay;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String mode = getIntent().getStringExtra("mode");
        setTitle(mode);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        delay = number();
        callDelay = number();
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save(mode));
        status = new TextView(this);
        root.addView(delay);
        root.addView(callDelay);
        root.addView(save);
        root.addView(status);
        setContentView(root);
    }

    private EditText number() {
        EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setText("0");
        return text;
    }

    private void save(String mode) {
        AbsFamilyService familyService = ServiceFinder.getService(AbsFamilyService.class.getName());
        long homeId = familyService == null ? 0 : familyService.getCurrentHomeId();
        repository.updateDelayTime(homeId, mode, Integer.parseInt("0" + delay.getText()), Integer.parseInt("0" + callDelay.getText()))
                .observeForever(r -> {
                    if (r.getStatus() == Status.SUCCESS) {
                        finish();
                    } else if (r.getStatus() == Status.ERROR) {
                        status.setText(r.getMessage());
                    }
                });
    }
}
