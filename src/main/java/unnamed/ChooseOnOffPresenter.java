/*
 * Backs the on/off picker: setValue parses the starting index, bindAdapter shows the option labels
 * with that index marked, and finishWithResult returns the index as "extra_on_off". Row clicks do
 * not change the index here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class ChooseOnOffPresenter extends ChooseItemPresenter {

    private final Activity activity;
    private ClockDayAdapter adapter;
    /**
     * Starts empty so bindAdapter works before setOptions is called.
     */
    private ArrayList<String> options = new ArrayList<>();

    private int onOff;

    public ChooseOnOffPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_on_off", onOff);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public void bindAdapter(ClockDayAdapter adapter) {
        this.adapter = adapter;
        adapter.setDays(options, onOff);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(CommonR.string.device_on_off);
    }

    /**
     * This picker binds through bindAdapter instead.
     */
    @Override
    public void bindOptionAdapter(ClockRepeatAdapter adapter) {
    }

    @Override
    public void setValue(String dayMask) {
        // The string must be a decimal integer such as "1", otherwise parseInt throws
        // NumberFormatException.
        this.onOff = Integer.parseInt(dayMask);
    }
}
