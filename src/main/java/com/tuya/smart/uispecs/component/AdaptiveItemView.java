/*
 * Builds a horizontal row of two single-line text views in code and limits the title's width at
 * measure time. setWidthOffset and setFixedHeight store a value and request layout, and onMeasure
 * applies both on the next pass.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row with a title on the left and a subtitle on the right; the title gives way to the
 * subtitle when both do not fit (widthOffset is the width taken by other parts of the row).
 */
public class AdaptiveItemView extends LinearLayout {

    private final TextView titleView;

    private final TextView subtitleView;

    /**
     * Pixels of the row width reserved for other content, subtracted before halving. For example,
     * a width of 1080 with an offset of 80 gives the title at most 500.
     */
    private float widthOffset;

    /**
     * Row height in pixels, forced during measure. A value of 0 or less leaves the height to the
     * parent's spec.
     */
    private int fixedHeight;

    public AdaptiveItemView(Context context) {
        this(context, null);
    }

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setGravity(Gravity.END);
        subtitleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the subtitle take all the space the title leaves, and its
        // end gravity pushes its text to the right edge.
        addView(subtitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitleAndSubtitle(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * Both ids are resolved with the view's context, so an unknown id throws from getString.
     */
    public void setTitleAndSubtitle(int titleRes, int subtitleRes) {
        setTitleAndSubtitle(getContext().getString(titleRes), getContext().getString(subtitleRes));
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setWidthOffset(float widthOffset) {
        this.widthOffset = widthOffset;
        requestLayout();
    }

    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 0, as from an UNSPECIFIED spec, would give a zero limit, so the title keeps
        // its previous maximum. An offset larger than the width clamps the limit to 0.
        if (width > 0) {
            // The title keeps at most half of the room left, so the subtitle is always seen.
            titleView.setMaxWidth((int) Math.max(0, (width - widthOffset) / 2));
        }
        if (fixedHeight > 0) {
            // An exact spec overrides whatever the parent asked, so the row is always fixedHeight
            // tall when one is set.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
