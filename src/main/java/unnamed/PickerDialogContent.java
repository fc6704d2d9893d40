/*
 * Drives one number-picker layout in three modes chosen by the content type: a formatted value
 * wheel, a scaled number wheel with a unit label, or an hour, minute and second countdown. In both
 * number modes, wheel index i stands for min + i * step, and each change writes the chosen value
 * back to the bean. In countdown mode, the wheels are bounded by the bean's min and max times. The
 * start button switches between picking and a running TickTimer that shows the time left, and
 * stopCountdown returns to picking. getData reads the selected value from whichever wheels the
 * mode uses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Locale;

public class PickerDialogContent extends DialogContent {
    private AbsContentTypeViewBean contentBean;
    private ContentTypeEnum contentType;
    private NumberPicker.Formatter formatter;
    private IDialogListener listener;
    private Typeface typeface;
    private CountDownTimer timer;
    /**
     * Equals 10 raised to the bean's scale and is set in setupNumberPicker. Scale 0 gives 1, which
     * shows whole numbers; scale 1 gives 10, which shows one decimal place.
     */
    private double scaleFactor;

    private TextView unitText;
    private RelativeLayout hourLayout;
    private NumberPicker hourPicker;
    private RelativeLayout minuteLayout;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;
    private RelativeLayout secondLayout;
    private TextView hourText;
    private TextView colonText1;
    private TextView minuteText;
    private TextView colonText2;
    private TextView secondText;
    private LinearLayout numberPickerLayout;
    private LinearLayout countdownLayout;
    private TextView startButton;
    private NumberPicker formatterPicker;
    private View formatterLayout;
    public PickerDialogContent(Context context, AbsContentTypeViewBean contentTypeViewBean, ContentTypeEnum type, IDialogListener listener) {
        this(context, contentTypeViewBean, type, null, listener);
    }

    public PickerDialogContent(Context context, AbsContentTypeViewBean contentTypeViewBean, ContentTypeEnum type, NumberPicker.Formatter formatter, IDialogListener listener) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_numberpicker, null);
        contentBean = contentTypeViewBean;
        this.listener = listener;
        this.contentType = type;
        this.formatter = formatter;
        // Typeface.createFromAsset throws at runtime if this font file is not in the assets.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/UispecsSansCondensed-Bold.ttf");
        // bindViews must run before setupContent, which uses every view field it fills.
        bindViews();
        setupContent();
    }

    private void bindViews() {
        unitText = view.findViewById(Res.Id.tv_unit_hour);
        formatterPicker = view.findViewById(Res.Id.np_formatter);
        formatterLayout = view.findViewById(Res.Id.rl_formatter);
        hourPicker = view.findViewById(Res.Id.np_hour);
        hourLayout = view.findViewById(Res.Id.rl_hour);
        minutePicker = view.findViewById(Res.Id.tv_np_minute);
        minuteLayout = view.findViewById(Res.Id.rl_minute);
        secondPicker = view.findViewById(Res.Id.np_second);
        secondLayout = view.findViewById(Res.Id.rl_second);
        hourText = view.findViewById(Res.Id.tvHour);
        minuteText = view.findViewById(Res.Id.tvMinute);
        secondText = view.findViewById(Res.Id.tvSecond);
        numberPickerLayout = view.findViewById(Res.Id.ll_numberpicker);
        countdownLayout = view.findViewById(Res.Id.ll_countdown);
        startButton = view.findViewById(Res.Id.tvStart);
        colonText1 = view.findViewById(Res.Id.tv_mh_1);
        colonText2 = view.findViewById(Res.Id.tv_mh_2);
        hourText.setTypeface(typeface);
        colonText1.setTypeface(typeface);
        minuteText.setTypeface(typeface);
        colonText2.setTypeface(typeface);
        secondText.setTypeface(typeface);
    }

    private void setupContent() {
        // 三种类型并存，依靠类型组件变化
        if (contentType == ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER) {
            final ContentTypeNumberPickerBean numberPickerBean = (ContentTypeNumberPickerBean) contentBean;
            startButton.setVisibility(View.GONE);
            hourLayout.setVisibility(View.GONE);
            minuteLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
            hourText.setVisibility(View.VISIBLE);
            formatterLayout.setVisibility(View.VISIBLE);
            formatterPicker.setInputTextVisible(View.VISIBLE);
            setupFormatterPicker(numberPickerBean);
        } else if (contentType == ContentTypeEnum.TYPE_NUMBERPICKER) {
            final ContentTypeNumberPickerBean numberPickerBean = (ContentTypeNumberPickerBean) contentBean;
            startButton.setVisibility(View.GONE);
            minuteLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
            setupNumberPicker(numberPickerBean);
            unitText.setText(numberPickerBean.getUnit());
        } else {
            final ContentTypeCountDownBean countdownBean = (ContentTypeCountDownBean) contentBean;
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    // While a countdown runs, the same button acts as cancel.
                    if (countdownBean.isCounting()) {
                        confirmCountdown((ContentTypeCountDownBean) contentBean);
                    } else {
                        // Stores the chosen seconds in the bean before starting; startCounting(0)
                        // makes the timer read its length from the wheels.
                        countdownBean.setTime((Integer) getData());
                        startCounting(0);
                        // Only a ConfirmReturnListener hears that the countdown started, with the
                        // bean's position and the chosen value.
                        if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) listener).onCountdownStarted(countdownBean.getPosition(), getData());
                        }
                    }
                }
            });
            setupCountdownPickers(countdownBean);
            // Hour-and-minute mode hides the seconds wheel, and getData then ignores the seconds.
            if (contentType == ContentTypeEnum.TYPE_COUNT_DOWN_HM) {
                secondLayout.setVisibility(View.GONE);
            }
            // The start button appears only when the bean asks for it. If the bean is already
            // marked counting, the timer restarts at once from the wheel values just set.
            if (countdownBean.isNeedStartCounting()) {
                startButton.setVisibility(View.VISIBLE);
                if (countdownBean.isCounting()) {
                    startCounting(0);
                }
            } else {
                startButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirm countdown
     *
     * @param countdownBean 倒计时
     */
    private void confirmCountdown(ContentTypeCountDownBean countdownBean) {
        if (countdownBean.isCounting()) {
            int[] countdownTime = {0, 0, 0};
            if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                int time = TimeUtils2.toSeconds(countdownTime);
                ((FamilyDialogUtils.ConfirmReturnListener) listener).onValueChosen(countdownBean.getPosition(), time);
            }
        }
        stopCountdown();
    }

    private void setupFormatterPicker(final ContentTypeNumberPickerBean boxTypeBean) {
        // Converts the bean's range to wheel indexes. For example, with min 10, max 40, step 5 and
        // current 25, the wheel runs 0..6 and starts at 3. Integer division truncates, so a
        // current of 27 also starts at 3.
        final int maxValue = (boxTypeBean.getMax() - boxTypeBean.getMin()) / boxTypeBean.getStep();
        final int value = (boxTypeBean.getCurrent() - boxTypeBean.getMin()) / boxTypeBean.getStep();
        if (formatter != null) {
            formatterPicker.setFormatter(formatter);
        }
        formatterPicker.setMaxValue(maxValue);
        formatterPicker.setMinValue(0);
        formatterPicker.setValue(value);
        formatterPicker.refreshFormattedValue();
        formatterPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // getData unboxes to the chosen value. If that value equals the bean's first
                // value, the current object is cleared to null; otherwise it is set to that value.
                if (boxTypeBean.getFirst() != (int) getData()) {
                    contentBean.setCurrentObject(getData());
                } else {
                    contentBean.setCurrentObject(null);
                }
                // Uses a scale factor of 1, so the bean stores the unscaled value min + index *
                // step.
                boxTypeBean.setCurrent((int) computeValue(boxTypeBean, formatterPicker.getValue(), 1));
            }
        });
    }

    private void setupNumberPicker(final ContentTypeNumberPickerBean numberBean) {
        final int maxValue = (numberBean.getMax() - numberBean.getMin()) / numberBean.getStep();
        final int value = (numberBean.getCurrent() - numberBean.getMin()) / numberBean.getStep();
        scaleFactor = Math.pow(10, numberBean.getScale());
        // The wheel shows the scaled value while the bean keeps the unscaled one.
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                // With min 0, step 5 and index 3, scale 0 shows "15" and scale 1 shows "1.5".
                // String.format without a locale uses the default locale's decimal separator.
                if (scaleFactor == 1) {
                    return String.valueOf((int) computeValue(numberBean, i, scaleFactor));
                } else {
                    return String.format("%." + numberBean.getScale() + "f", computeValue(numberBean, i, scaleFactor));
                }
            }
        });
        hourPicker.setMaxValue(maxValue);
        hourPicker.setMinValue(0);
        hourPicker.setValue(value);
        hourPicker.refreshFormattedValue();
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (numberBean.getFirst() != (int) getData()) {
                    contentBean.setCurrentObject(getData());
                } else {
                    contentBean.setCurrentObject(null);
                }
                numberBean.setCurrent((int) computeValue(numberBean, hourPicker.getValue(), 1));
            }
        });
    }

    /**
     * Maps a wheel index to a value and caps it at getMax. For example, with min 0, step 3, max 10
     * and index 4, the sum 12 is capped to 10. The cap compares against getMax as it is, after
     * dividing by scaleFactor.
     */
    protected double computeValue(ContentTypeNumberPickerBean numberBean, double value, double scaleFactor) {
        double __value = (numberBean.getMin() + value * numberBean.getStep()) / scaleFactor;
        return __value > (double) numberBean.getMax() ? (double) numberBean.getMax() : __value;
    }

    private void setupCountdownPickers(final ContentTypeCountDownBean countdownBean) {

        // A bean time of -1 or less means not set. The defaults are a 24:59:59 maximum and a
        // 0:00:00 minimum, and an unset current time falls back to the minimum parts.
        final int[] maxTime = countdownBean.getMaxTime() > -1 ? TimeUtils2.toParts(countdownBean.getMaxTime()) : new int[]{24, 59, 59};
        final int[] minTime = countdownBean.getMinTime() > -1 ? TimeUtils2.toParts(countdownBean.getMinTime()) : new int[]{0, 0, 0};
        final int[] currentTime = countdownBean.getTime() > -1 ? TimeUtils2.toParts(countdownBean.getTime()) : minTime;

        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });

        minutePicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });
        secondPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format(Locale.US, "%02d", i);
            }
        });
        hourPicker.setMaxValue(maxTime[0]);
        hourPicker.setMinValue(minTime[0]);
        hourPicker.setValue(currentTime[0]);
        // The minute range narrows only at the edge hours. With a max of 1:30:00, hour 1 allows
        // minutes 0..30 and hour 0 allows 0..59.
        if (currentTime[0] == maxTime[0]) {
            minutePicker.setMaxValue(maxTime[1]);
        } else {
            minutePicker.setMaxValue(59);
        }
        // With a min of 0:10:00, hour 0 allows minutes 10..59 and any later hour allows 0..59.
        if (currentTime[0] == minTime[0]) {
            minutePicker.setMinValue(minTime[1]);
        } else {
            minutePicker.setMinValue(0);
        }

        minutePicker.setValue(currentTime[1]);

        // The seconds range narrows only when both the hour and the minute sit on the boundary,
        // for example 1:30 under a 1:30:15 max gives seconds 0..15.
        if (maxTime[0] == currentTime[0]
                && maxTime[1] == currentTime[1]) {
            secondPicker.setMaxValue(maxTime[2]);
        } else {
            secondPicker.setMaxValue(59);
        }
        if (minTime[0] == currentTime[0]
                && minTime[1] == currentTime[1]) {
            secondPicker.setMinValue(minTime[2]);
        } else {
            secondPicker.setMinValue(0);
        }

        secondPicker.setValue(currentTime[2]);
        // Disables start when the initial selection is 0:00:00.
        updateStartButton();

        // Re-derives the minute and second bounds for the new hour. The second bound uses the
        // minute wheel's value at this moment, so at the max hour with the minute already on the
        // max minute the seconds cap at the max seconds; otherwise they cap at 59.
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int last, int current) {
                if (current == maxTime[0]) {
                    minutePicker.setMaxValue(maxTime[1]);
                    secondPicker.setMaxValue(minutePicker.getValue() == maxTime[1] ? maxTime[2] : 59);
                } else {
                    minutePicker.setMaxValue(59);
                    secondPicker.setMaxValue(59);
                }
                if (current == minTime[0]) {
                    minutePicker.setMinValue(minTime[1]);
                    secondPicker.setMinValue(minutePicker.getValue() == minTime[1] ? minTime[2] : 0);
                } else {
                    minutePicker.setMinValue(0);
                    secondPicker.setMinValue(0);
                }
                updateStartButton();
            }
        });
        // The seconds bounds depend on both wheels, so this listener reads the hour wheel's value
        // together with the new minute.
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int last, int current) {
                if (hourPicker.getValue() == maxTime[0] && current == maxTime[1]) {
                    secondPicker.setMaxValue(maxTime[2]);
                } else {
                    secondPicker.setMaxValue(59);
                }
                if (hourPicker.getValue() == minTime[0] && current == minTime[1]) {
                    secondPicker.setMinValue(minTime[2]);
                } else {
                    secondPicker.setMinValue(0);
                }
                updateStartButton();
            }
        });
        // The seconds wheel has no dependants and only refreshes the start button.
        secondPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                updateStartButton();
            }
        });

        // A max under one hour hides the hour wheel, and a max under one minute also hides the
        // minute wheel.
        if (maxTime[0] == 0) {
            hourLayout.setVisibility(View.GONE);
            if (maxTime[1] == 0) {
                minuteLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateStartButton() {
        // The start button is greyed out and made unclickable only when all three wheels read
        // zero.
        if (hourPicker.getValue() == 0 && minutePicker.getValue() == 0 && secondPicker.getValue() == 0) {
            startButton.setTextColor(context.get().getResources().getColor(Res.Color2.uispecs_text_color_disabled));
            startButton.setClickable(false);
        } else {
            startButton.setTextColor(context.get().getResources().getColor(Res.Color2.uispecs_text_color_title_second));
            startButton.setClickable(true);
        }
    }

    /**
     * A positive time cancels any running timer, stores the time in the bean and counts down from
     * it directly. Zero or a negative value stops the countdown instead.
     */
    public void startCountdown(int time) {
        ContentTypeCountDownBean countdownBean = (ContentTypeCountDownBean) contentBean;
        if (time > 0) {
            if (timer != null) {
                timer.cancel();
            }
            countdownBean.setTime(time);
            startCounting(time);
        } else {
            stopCountdown();
        }
    }

    /**
     * A time of 0 or less makes startTimer take the length from the wheels. Any other value is
     * used as the number of seconds. Either way the button becomes a cancel button and the wheels
     * are swapped for the running display.
     */
    public void startCounting(long time) {
        ((ContentTypeCountDownBean) contentBean).setIsCounting(true);
        startButton.setText(context.get().getResources().getString(Res.String.ty_cancel));
        startButton.setBackground(context.get().getResources().getDrawable(Res.Drawable2.uispecs_selector_countdown_cancel));
        startButton.setTextColor(context.get().getResources().getColor(Res.Color2.white));
        startButton.setClickable(true);
        numberPickerLayout.setVisibility(View.GONE);
        countdownLayout.setVisibility(View.VISIBLE);
        startTimer(time);
    }

    /**
     * The labels are filled right away only on the wheel path; a time passed in leaves them for
     * the first tick to fill.
     */
    private void startTimer(long time) {
        long millisInFuture;
        if (time <= 0) {
            hourText.setText(String.format(Locale.US, "%02d", hourPicker.getValue()));
            minuteText.setText(String.format(Locale.US, "%02d", minutePicker.getValue()));
            secondText.setText(String.format(Locale.US, "%02d", secondPicker.getValue()));
            millisInFuture = TimeUtils2.toSeconds(new int[]{hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue()});
        } else {
            millisInFuture = time;
        }
        // Widens the minute and second ranges so onTick can set any value. Under a 1:30:00 max,
        // hour 1 narrows minutes to 0..30, yet 0:45:00 left needs minute 45.
        minutePicker.setMaxValue(59);
        secondPicker.setMaxValue(59);
        // The count is in seconds, so it is multiplied by 1000. The extra 100 ms keeps the first
        // tick's whole-second value at the full count: 90 seconds gives 90100 ms, and 90100 / 1000
        // = 90 rather than 89.
        timer = new TickTimer(millisInFuture * 1000 + 100, 1000).start();
    }

    /**
     * Clears the counting flag and cancels the timer. It then rebuilds the wheels from the bean's
     * stored time, so they return to the value last started, and restores the start button and the
     * picking view.
     */
    public void stopCountdown() {
        ((ContentTypeCountDownBean) contentBean).setIsCounting(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        setupCountdownPickers((ContentTypeCountDownBean) contentBean);
        startButton.setText(context.get().getResources().getString(Res.String.ty_countdown_start));
        startButton.setBackground(context.get().getResources().getDrawable(Res.Drawable2.uispecs_selector_countdown_start));
        startButton.setTextColor(context.get().getResources().getColor(Res.Color2.uispecs_text_color_title_second));
        updateStartButton();
        countdownLayout.setVisibility(View.GONE);
        numberPickerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Countdown types return TimeUtils2.toSeconds of the wheel parts; the hour-and-minute type
     * passes 0 for seconds. Number types return the unscaled int value. A type outside these four
     * returns null.
     */
    @Override
    public Object getData() {
        Object object = null;
        switch (contentType) {
            case TYPE_COUNT_DOWN_HM:
                int[] times = new int[]{hourPicker.getValue(), minutePicker.getValue(), 0};
                object = TimeUtils2.toSeconds(times);
                break;
            case TYPE_COUNT_DOWN:
                int[] time = new int[]{hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue()};
                object = TimeUtils2.toSeconds(time);
                break;
            case TYPE_FOMMATER_NUMBERPICKER:
                // A scale factor of 1 returns min + index * step, capped at max, which matches
                // what the wheel listeners store in the bean.
                object = (int) computeValue((ContentTypeNumberPickerBean) contentBean, formatterPicker.getValue(), 1);
                break;
            case TYPE_NUMBERPICKER:
                object = (int) computeValue((ContentTypeNumberPickerBean) contentBean, hourPicker.getValue(), 1);
                break;
        }
        return object;
    }

    /**
     * Each tick splits the whole seconds left into parts, read as hour, minute and second. It
     * writes them to both the countdown labels and the wheels, so stopping mid-run leaves the
     * wheels near the time left. onFinish restores the picking view through stopCountdown.
     */
    public class TickTimer extends CountDownTimer {

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, for example 5400100 ms left gives 5400.
            int duration = (int) (millisUntilFinished / 1000);
            int[] times = TimeUtils2.toParts(duration);
            int hour = times[0];
            int minute = times[1];
            int second = times[2];
            hourText.setText(String.format(Locale.US, "%02d", hour));
            minuteText.setText(String.format(Locale.US, "%02d", minute));
            secondText.setText(String.format(Locale.US, "%02d", second));
            hourPicker.setValue(hour);
            minutePicker.setValue(minute);
            secondPicker.setValue(second);

        }

        @Override
        public void onFinish() {
            stopCountdown();
        }
    }

}
