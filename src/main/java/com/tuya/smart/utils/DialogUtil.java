/*
 * Builds simple dialogs on the platform AlertDialog or on TipDialog. The confirm helpers chain
 * into the private show(...). b adds an OK label and calls a(context, message, positive,
 * listener), which adds a cancel label, while simpleConfirmDialog passes no negative text so only
 * one button appears. These helpers show the dialog before returning it. The TipDialog variant
 * only builds and returns its dialog, leaving showing it to the caller. The input dialog's button
 * handlers capture its EditText, so the confirm callback reads the text at click time.
 */
package com.tuya.smart.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import unnamed.TipDialog;

/**
 * Shows simple dialogs: tips with buttons, confirm questions and a one-line text input.
 */
public class DialogUtil {

    /** Told the text entered when the input dialog is confirmed. */
    public interface SimpleInputDialogInterface {
        void onConfirm(DialogInterface dialog, String inputText);

        /** The input was cancelled. */
        void onCancel(DialogInterface dialog);
    }

    /**
     * A tip with positive, negative and neutral buttons; an empty text leaves that button out. All
     * buttons report to the listener.
     */
    public static TipDialog a(Context context, String title, String message, String positive, String negative,
                              String neutral, DialogInterface.OnClickListener listener) {
        TipDialog dialog = new TipDialog(context);
        // The title is set only when it is non-empty; otherwise TipDialog keeps whatever title it
        // has by default.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // The message is set unconditionally, even when it is null or empty.
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(positive)) {
            // One listener receives every button and tells them apart by its which argument:
            // BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, listener);
        }
        if (!TextUtils.isEmpty(negative)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, listener);
        }
        if (!TextUtils.isEmpty(neutral)) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutral, listener);
        }
        return dialog;
    }

    /**
     * This is the shared builder for the confirm dialogs. The positive button is always added, the
     * negative one only when its text is non-empty, and both report to the same listener.
     */
    private static Dialog show(Context context, String message, String positive, String negative,
                               DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, listener);
        // simpleConfirmDialog passes null here, which gives a single-button dialog.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, listener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message with the positive button text and a cancel button.
     */
    public static Dialog a(Context context, String message, String positive, DialogInterface.OnClickListener listener) {
        // The cancel label comes from the platform's android.R.string.cancel, so it follows the
        // device language.
        return show(context, message, positive, context.getString(android.R.string.cancel), listener);
    }

    /**
     * Shows a confirm/cancel question.
     */
    public static Dialog b(Context context, String message, DialogInterface.OnClickListener listener) {
        // This chains to the overload above with the platform OK label, so the dialog reads OK and
        // Cancel.
        return a(context, message, context.getString(android.R.string.ok), listener);
    }

    /**
     * Shows the message with one confirm button.
     */
    public static Dialog simpleConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        return show(activity, message, activity.getString(android.R.string.ok), null, listener);
    }

    /**
     * Shows a one-line input holding text; confirm hands the entered text to the listener.
     */
    public static Dialog a(Context context, String title, String text, boolean cancelable,
                           final SimpleInputDialogInterface listener) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        // A null text leaves the field empty; otherwise the cursor goes to the end of the text, so
        // for "abc" it sits at index 3.
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        // cancelable only controls dismissal by the back key or an outside touch. Those dismissals
        // never call onCancel, which only the Cancel button triggers.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The text is read when OK is tapped, so it reflects the user's edits
                            // rather than the initial text.
                            listener.onConfirm(dialog, editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel(dialog);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
