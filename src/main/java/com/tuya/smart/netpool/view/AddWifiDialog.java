/*
 * A small dialog whose fields are built in the constructor, so its setters work before the dialog
 * is shown, while onCreate only lays them out. Confirm reads both fields at that moment and hands
 * them to the listener; the dialog neither closes itself nor checks the values.
 */
package com.tuya.smart.netpool.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

/**
 * Asks for a network's name and password: setSsid(ssid) fills the name, setListener(listener) gets them on
 * confirm, showProgress(busy) shows the progress while the device switches.
 */
public class AddWifiDialog extends Dialog {

    public interface ClickAddWifiDialogListener {
        void onConfirm(String ssid, String pwd);
    }

    private final String title;
    private final EditText ssid;
    private final EditText password;
    private final ProgressBar progress;
    /**
     * May be null, in which case confirm does nothing.
     */
    private ClickAddWifiDialogListener listener;

    public AddWifiDialog(Context context, String title) {
        super(context);
        this.title = title;
        ssid = new EditText(context);
        password = new EditText(context);
        // A text input class with the password variation masks what is typed.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        progress = new ProgressBar(context);
        // Hidden until showProgress(true) is called.
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(getContext());
        head.setText(title);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Empty fields arrive as empty strings, since the field's text is turned into a
                // String at click time.
                listener.onConfirm(ssid.getText().toString(), password.getText().toString());
            }
        });
        root.addView(head);
        root.addView(ssid);
        root.addView(password);
        root.addView(progress);
        root.addView(confirm);
        setContentView(root);
    }

    public void setSsid(String name) {
        // Can be called before show, since the field exists from construction.
        ssid.setText(name);
    }

    public void setListener(ClickAddWifiDialogListener listener) {
        this.listener = listener;
    }

    public void showProgress(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
