/*
 * Builds the popup in code, shows it at the bottom of the activity's window, and returns it so the
 * caller can dismiss it. Each button dismisses the popup before calling its listener, so a
 * listener that opens another screen or popup runs after this one is gone.
 */
package com.tuya.smart.deviceconfig.viewutil;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The scan page's "nothing found" popup: its text, a button to add the device by hand and one to
 * close the popup.
 */
public class TimeoutPopupWindow {

    /**
     * Called when the user picks the hand-add button, after the popup has closed.
     */
    public interface OnClickAddManaulListener {
        void onClickAddManaul();
    }

    public interface OnClickTimeoutListener {
        void onClickTimeout();
    }

    public static PopupWindow show(Activity activity, String content, OnClickAddManaulListener addManaulListener,
                                   OnClickTimeoutListener timeoutListener) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView text = new TextView(activity);
        text.setText(content);
        Button addManaul = new Button(activity);
        // The buttons use the platform's ok and cancel labels: ok adds the device by hand, and
        // cancel closes the popup.
        addManaul.setText(android.R.string.ok);
        Button close = new Button(activity);
        close.setText(android.R.string.cancel);
        root.addView(text);
        root.addView(addManaul);
        root.addView(close);
        // The popup is full width and only as tall as its content. The last argument makes it
        // focusable, so the back key dismisses it without calling either listener.
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addManaul.setOnClickListener(v -> {
            popup.dismiss();
            // Both listeners are called without a null check, so each must be non-null when the
            // matching button is tapped.
            addManaulListener.onClickAddManaul();
        });
        close.setOnClickListener(v -> {
            popup.dismiss();
            timeoutListener.onClickTimeout();
        });
        // Needs the activity's window to be attached. A call made before the activity's window
        // exists fails instead of showing the popup.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
