/*
 * Extends the platform seek bar with step snapping, tinting helpers and a value label drawn above
 * the thumb. Snapping, and showing the label during a drag, live in the change listener installed
 * by setOnProgressChangeListener, so they work only after that call. On every onDraw while the
 * label is shown, valueText() formats the current progress from scale, unit, target unit and
 * progress type.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.math.BigDecimal;

/**
 * A seek bar moving in steps, whose value can be shown above the thumb (showIndicator() shows it, hideIndicator() hides
 * it) as a number with scale decimals and its unit (converted between Celsius and Fahrenheit when
 * the target unit differs), or as a percentage (progress type 1).
 */
public class SeekBar extends android.widget.SeekBar {

    public interface OnProgressChangeListener {
        /** The value changed. */
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        /** A drag started. */
        void onStartTrackingTouch(SeekBar seekBar);

        /** A drag ended. */
        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Compared with equals against unit and targetUnit; only these two strings trigger a
     * conversion.
     */
    private static final String CELSIUS = "℃";
    private static final String FAHRENHEIT = "℉";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Snapping interval in progress units. setStep never lets it fall below 1, which keeps the
     * listener's division defined.
     */
    private int step = 1;
    /**
     * Number of decimal places shown: progress is divided by 10^scale, so 255 with a scale of 1
     * shows 25.5.
     */
    private int scale;
    private int progressType;
    private String unit;
    private String targetUnit;
    /**
     * Set while a drag is running; onDraw draws the label only then.
     */
    private boolean indicatorShown;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** The colours of the track behind and before the thumb. */
    public void setProgressColors(int backgroundColor, int progressColor) {
        setProgressBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        setProgressTintList(ColorStateList.valueOf(progressColor));
        // The thumb takes the progress colour as well.
        setThumbTintList(ColorStateList.valueOf(progressColor));
    }

    public void setIndicatorTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    /** 0: the value with its unit; 1: a percentage. */
    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        // Replaces any OnSeekBarChangeListener set before. Passing null still installs snapping
        // and the drag label; only the callbacks are skipped.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // True while this listener moves the bar itself, so the nested call is reported as
            // coming from the user.
            private boolean snapping;

            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds to the nearest step counted from min. With min 0 and step 5, progress 7
                // rounds 1.4 to 1 and gives 5, while progress 8 gives 10.
                int stepped = getMin() + Math.round((progress - getMin()) / (float) step) * step;
                // Only user moves snap. If the nearest step lies past max, the raw value is kept:
                // with max 13 and step 5, progress 13 would round to 15, so it stays 13.
                if (fromUser && stepped != progress && stepped <= getMax()) {
                    snapping = true;
                    // setProgress calls this listener again with the snapped value, and that call
                    // reports it. Returning here keeps the unsnapped value from being reported.
                    setProgress(stepped);
                    snapping = false;
                    return;
                }
                if (listener != null) {
                    // The nested call from setProgress has fromUser false, so snapping marks it as
                    // user-driven.
                    listener.onProgressChanged(SeekBar.this, progress, fromUser || snapping);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                // The label shows for the length of the drag and hides again in
                // onStopTrackingTouch.
                showIndicator();
                if (listener != null) {
                    listener.onStartTrackingTouch(SeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                hideIndicator();
                if (listener != null) {
                    listener.onStopTrackingTouch(SeekBar.this);
                }
            }
        });
    }

    /** Shows the value above the thumb. */
    public void showIndicator() {
        indicatorShown = true;
        invalidate();
    }

    /** A bar started moving (or a hint plays): shows the value above the thumb. */
    public void a(android.widget.SeekBar seekBar) {
        // The argument is not used.
        showIndicator();
    }

    /** Hides the value. */
    public void hideIndicator() {
        indicatorShown = false;
        invalidate();
    }

    String valueText() {
        // Percent mode shows the raw progress with no scale or unit, for example 42%.
        if (progressType == 1) {
            return getProgress() + "%";
        }
        // movePointLeft keeps exact decimals, so 255 with a scale of 1 is 25.5.
        BigDecimal value = new BigDecimal(getProgress()).movePointLeft(scale);
        String shownUnit = unit == null ? "" : unit;
        // Converts only between the two temperature units; any other mismatch shows the value in
        // its own unit.
        if (targetUnit != null && unit != null && !targetUnit.equals(unit)) {
            if (CELSIUS.equals(unit) && FAHRENHEIT.equals(targetUnit)) {
                // Starting from 25.5 ℃: 25.5*9 = 229.5, divided by 5 is 45.9 (rounded half up to
                // scale places), plus 32 gives 77.9 ℉.
                value = value.multiply(new BigDecimal(9)).divide(new BigDecimal(5), scale, BigDecimal.ROUND_HALF_UP).add(new BigDecimal(32));
                shownUnit = targetUnit;
            } else if (FAHRENHEIT.equals(unit) && CELSIUS.equals(targetUnit)) {
                // Starting from 77.9 ℉: 77.9-32 = 45.9, times 5 is 229.5, divided by 9 gives 25.5
                // ℃ at scale 1.
                value = value.subtract(new BigDecimal(32)).multiply(new BigDecimal(5)).divide(new BigDecimal(9), scale, BigDecimal.ROUND_HALF_UP);
                shownUnit = targetUnit;
            }
        }
        // toPlainString avoids exponent notation, so very small or large values still print as
        // plain digits.
        return value.toPlainString() + shownUnit;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorShown || getThumb() == null) {
            return;
        }
        // Thumb bounds are relative to the padded track area, so the left padding is added and the
        // thumb offset removed to get the x position in the view.
        Rect thumb = getThumb().getBounds();
        canvas.drawText(valueText(), getPaddingLeft() + thumb.centerX() - getThumbOffset(), thumb.top + textPaint.getTextSize() * 0.2f, textPaint);
    }
}
