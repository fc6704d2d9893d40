/*
 * Shows one reset step as a plain line of text taken from its arguments.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean;

/**
 * One step of resetting a device before pairing (arguments: "model" the step, "isFirst",
 * "isLast", "video_url", "link_mode"), in its plainest form: the step's text.
 */
public class ResetDeviceStepFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        Bundle args = getArguments();
        // If there are no arguments or no "model" entry, the text stays empty. A stored object of
        // another type would fail the cast with a ClassCastException.
        LinkModeStepBean step = args == null ? null : (LinkModeStepBean) args.getSerializable("model");
        if (step != null) {
            text.setText(step.getContent());
        }
        return text;
    }
}
