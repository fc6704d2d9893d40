/*
 * Edits a timer scene condition. The constructor reads the scene id and condition index from the
 * launching intent, loads an existing condition from the scene that SceneDataModelManager is
 * editing, and pushes its time and repeat days to the view. openDayPicker and onActivityResult
 * pass the repeat-day string to another screen and back under request code 1001. saveCondition
 * then builds a new timer condition from the picker and writes it into the same slot of the scene.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionTimerOptionActivity;
import com.tuya.smart.scene.condition.view.IConditionTimerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ConditionTimerPresenter extends BasePresenter {

    private IConditionTimerView view;
    private Activity activity;

    /**
     * Seven '0'/'1' characters, one per weekday; all zeros until an existing condition or the day
     * picker supplies another value.
     */
    private String repeatDays = "0000000";
    /**
     * Cleared only when the intent's index points at an existing condition; the view receives it
     * together with the time text.
     */
    private boolean isNewCondition = true;
    private SceneCondition condition;
    private String timeText = "";
    private int conditionIndex;
    private final String sceneId;


    public ConditionTimerPresenter(Activity activity, IConditionTimerView view) {
        this.activity = activity;
        this.view = view;
        // New conditions start at the current local time, e.g. "08:30"; an existing condition's
        // stored time replaces this below.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        long timeStamp = System.currentTimeMillis();
        timeText = formatter.format(timeStamp);
        Intent intent = this.activity.getIntent();
        sceneId = intent.getStringExtra("extra_scene_id");
        conditionIndex = intent.getIntExtra("extra_condition_temp_id", -1);
        // The index is -1 when the intent carries none, and an index past the end of the condition
        // list also leaves condition null, so the screen behaves as for a new condition.
        if (conditionIndex > -1) {
            if (SceneDataModelManager.getInstance().getCurEditSmartSceneBean() != null) {
                if (SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions() != null) {
                    if (SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions().size() > conditionIndex) {
                        condition = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions().get(conditionIndex);
                    }
                }
            }
        }
        if (condition != null) {
            isNewCondition = false;
            List<Object> expr = condition.getExpr();
            if (expr != null && expr.size() > 0) {
                // Only the first expression entry is read, as a map holding the "loops" day string
                // and the "time" text.
                Map map = (Map) expr.get(0);
                repeatDays = (String) map.get("loops");
                timeText = (String) map.get("time");
            }
        }
        updateTimeMode();
    }

    private void updateTimeMode(){
        // Both branches show the same repeat days; only the picker mode follows the device's 12-
        // or 24-hour setting.
        if (DateUtils2.is12HourFormat(activity)) {
            view.showTimePicker(IConditionTimerView.TimeMode.MODE_12, isNewCondition, timeText);
            view.showRepeatDays(repeatDays);
        } else {
            view.showTimePicker(IConditionTimerView.TimeMode.MODE_24, isNewCondition, timeText);
            view.showRepeatDays(repeatDays);
        }
    }

    public void openDayPicker() {
        Intent intent = new Intent(activity, ConditionTimerOptionActivity.class);
        intent.putExtra("extra_choose_day_mode", repeatDays);
        ActivityNavigator.startActivityForResult(activity, intent, 1001, 0, false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // "extra_choose_day" is the key WeekRepeatPresenter.returnResult writes; other
                // request codes or a non-OK result leave the days untouched.
                repeatDays = data.getStringExtra("extra_choose_day");
                view.showRepeatDays(repeatDays);
            }
        }
    }

    public void saveCondition() {
        // Hour and minute are zero-padded, so 9 and 5 give "09:05", the same format the
        // constructor uses for the default time.
        String time = DateUtils2.formatTwoDigits(view.getHour()) + ":" + DateUtils2.formatTwoDigits(view.getMinute());
        String title = activity.getString(R.string.timer);
        // The rule carries the device's default time zone id along with the repeat days, the time
        // and the execute date SceneUtils derives from them.
        String timezoneId = TimeZone.getDefault().getID();
        SceneCondition newCondition = SceneCondition.createTimerCondition(time, title, "timer", TimerRule.newInstance(timezoneId, repeatDays, time, SceneUtils.getExecuteDate(repeatDays, time)));
        //去掉iconUrl
        newCondition.setIconUrl("");
        //修改时沿用原condition的id
        if (condition != null && !TextUtils.isEmpty(condition.getId())) {
            newCondition.setId(condition.getId());
        }
        // conditionIndex is still -1 when the intent had no index; the editor is then notified for
        // that same index and for the whole scene.
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, newCondition, conditionIndex);
        SceneEditorHelper.notifyConditionChanged(conditionIndex);
        SceneEditorHelper.notifySceneChanged();
    }
}
