/*
 * A LinearLayout whose content is filled by an adapter. setAdapter hands this layout to the
 * adapter's attach and keeps no reference to the adapter.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tuya.smart.homepage.device.list.base.adapter.BaseFuncFlowAdapter;

/**
 * Row of the views its adapter makes (a device card's quick functions).
 */
public class FlowLayout extends LinearLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseFuncFlowAdapter adapter) {
        // A null adapter throws here.
        adapter.attach(this);
    }
}
