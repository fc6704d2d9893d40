/*
 * Seek-bar page of a dialog: it shows a bean's value, lets the user change it by dragging or with
 * step buttons, and reports choices to a ConfirmReturnListener. The bean's type picks the scale.
 * Type 0 keeps the raw min, max and current with progress type 0. Type 2 shows a 0 to 100 percent
 * and type 3 a 1 to 100 percent, both converted through MathUtils. Any other type keeps the raw
 * values with progress type 1. getData converts the bar position back to bean units.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.component.SeekBar;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class SeekBarDialogContent extends ShortcutDialogContent {

    private TextView rightText;
    private TextView leftText;
    private SeekBar seekBar;
    private ImageView addButton;
    private ImageView deleteButton;
    /**
     * Posts to the main looper, so the delayed indicator hiding and the hint steps run on the UI
     * thread, whichever thread creates this page.
     */
    Handler handler = new ProgressHandler(Looper.getMainLooper());
    private ContentTypeSeekBarBean seekBarBean;
    private int currentValue;
    private IDialogListener listener;
    private int position = -1;

    public SeekBarDialogContent(Context context, ContentTypeSeekBarBean seekBarBean, IDialogListener listener ) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_percent_progress, null);
        this.seekBarBean = seekBarBean;
        this.listener = listener;
        this.position = seekBarBean.getPosition();
        setupViews();
    }


    private void setupViews() {
        addButton = view.findViewById(R.id.iv_add);
        deleteButton = view.findViewById(R.id.iv_delete);
        leftText = view.findViewById(R.id.tv_left);
        rightText = view.findViewById(R.id.tv_right);
        seekBar = view.findViewById(R.id.seekbar);
        seekBar.setProgressColors(Color.WHITE, ThemeManager.ColorResolver.getThemeColors().getPrimaryColor());
        seekBar.setIndicatorTextColor(ThemeManager.ColorResolver.getThemeColors().getTextColors().getPrimaryColor());
        seekBar.setTrackColor(ThemeManager.ColorResolver.getThemeColors().getTrackColor());
        seekBar.setStep(seekBarBean.getStep());
        seekBar.setScale(seekBarBean.getScale());
        seekBar.setTargetUnit(seekBarBean.getTargetUnit());

        int maxType = seekBarBean.getMax();
        int minType = seekBarBean.getMin();
        currentValue = seekBarBean.getCurrent();
        // For types 2 and 3 the bar's range is replaced by the percent range, so the bean's min
        // and max serve only the conversions.
        if (seekBarBean.getType() == 0) {
            seekBar.setProgressType(seekBarBean.getType());
        } else {
            seekBar.setProgressType(1);
            if (seekBarBean.getType() == 2) {
                currentValue = MathUtils.percentOf(seekBarBean.getCurrent(), seekBarBean.getMin(), seekBarBean.getMax());
                maxType = 100;
                minType = 0;
            } else if (seekBarBean.getType() == 3) {
                currentValue = MathUtils.oneBasedPercentOf(seekBarBean.getCurrent(), seekBarBean.getMin(), seekBarBean.getMax());
                maxType = 100;
                minType = 1;
            }
        }
        seekBar.setUnit(seekBarBean.getUnit());
        seekBar.setMax(maxType);
        seekBar.setMin(minType);
        seekBar.setProgress(currentValue);
        seekBar.setOnProgressChangeListener(new SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, whether user-driven or not. The bean keeps the
                // value in its own units. currentObject is set only while the value differs from
                // getFirst, and is cleared back to null once they match again.
                seekBarBean.setCurrent((int)getData());
                if (seekBarBean.getFirst() != (int)getData()) {
                    seekBarBean.setCurrentObject(getData());
                } else {
                    seekBarBean.setCurrentObject(null);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a ConfirmReturnListener hears the value, and it is told once per drag, when
                // the touch ends, not on each progress step.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener)listener).onValueChosen(position, getData());
                }


            }
        });

        leftText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        // The icons are replaced only when at least two ids are given: index 1 goes to add and
        // index 0 to delete.
        if (seekBarBean.getIconResourceId() != null && seekBarBean.getIconResourceId().length > 1) {
            addButton.setImageResource(seekBarBean.getIconResourceId()[1]);
            deleteButton.setImageResource(seekBarBean.getIconResourceId()[0]);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);


                // Cancelling the pending hide first restarts the one-second timer on each tap:
                // taps at 0 and 0.6 seconds hide the indicator at 1.6 seconds.
                handler.removeMessages(10002);
                // Moves the bar by one bean step in bar units; progress 40 with step 5 becomes 45.
                // Any limit at the ends of the range is left to SeekBar.
                seekBar.setProgress(seekBar.getProgress() + seekBarBean.getStep());


                seekBar.showIndicator();

                Message message = handler.obtainMessage();
                message.what = 10002;
                message.obj = seekBar;
                // The message carries the seek bar because ProgressHandler is a static class that
                // holds no reference to this page.
                handler.sendMessageDelayed(message, 1000);

                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener)listener).onValueChosen(position, getData());
                }

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                handler.removeMessages(10002);
                seekBar.setProgress(seekBar.getProgress() - seekBarBean.getStep());
                seekBar.showIndicator();

                Message message = handler.obtainMessage();
                message.what = 10002;
                message.obj = seekBar;
                handler.sendMessageDelayed(message, 1000);

                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener)listener).onValueChosen(position, getData());
                }

            }
        });

    }

    /**
     * Schedules two steps on the main looper, 400 ms and 1500 ms after the call, the second of
     * which hides the indicator. Calling it again adds another pair rather than replacing the
     * pending one.
     */
    public void playHintAnimation(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekBar.a(seekBar);
            }
        }, 400);



        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekBar.hideIndicator();
            }
        }, 1500);
    }


    /**
     * Hides the indicator at once but leaves any steps already posted by playHintAnimation
     * pending, so they can still run afterwards.
     */
    public void stopAnimation(){
        seekBar.hideIndicator();
    }

    // Finishes the seek bar's indicator once the delayed message from a button tap arrives.
    static class ProgressHandler extends Handler {
        ProgressHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the code posted by the step buttons is handled; the seek bar is read from the
            // message, and a null one is skipped.
            if (msg.what == 10002) {
                SeekBar seekBar = (SeekBar) msg.obj;
                if (seekBar != null) {
                    seekBar.hideIndicator();
                }
            }
            super.handleMessage(msg);
        }
    }


    @Override
    public Object getData() {
        // For type 0, progress 37 is returned as 37; for types 2 and 3 the bar's percent is
        // converted back into the range between the bean's min and max.
        int realMappedTargetValue = seekBar.getProgress();
        if (seekBarBean.getType() == 2) {
            realMappedTargetValue = MathUtils.valueFromPercent(realMappedTargetValue, seekBarBean.getMin(), seekBarBean.getMax());
        } else if (seekBarBean.getType() == 3) {
            realMappedTargetValue = MathUtils.valueFromOneBasedPercent(realMappedTargetValue, seekBarBean.getMin(), seekBarBean.getMax());
        }
        return realMappedTargetValue;
    }

    @Override
    public void updateValue(Object value, IDpParseBean parseBean) {
        if (value != null) {
            if (value instanceof Integer) {
                currentValue = (int)value;
                seekBarBean.setCurrent(currentValue);
                if (seekBarBean.getType() == 0) {
                    seekBar.setProgressType(seekBarBean.getType());
                } else {
                    seekBar.setProgressType(1);
                    if (seekBarBean.getType() == 2) {
                        currentValue = MathUtils.percentOf(seekBarBean.getCurrent(), seekBarBean.getMin(), seekBarBean.getMax());
                    } else if (seekBarBean.getType() == 3) {
                        currentValue = MathUtils.oneBasedPercentOf(seekBarBean.getCurrent(), seekBarBean.getMin(), seekBarBean.getMax());
                    }
                }
                if (currentValue != seekBar.getProgress()) {
                    seekBar.setProgress(currentValue);
                    playHintAnimation();
                }

            }
        }
    }

}
