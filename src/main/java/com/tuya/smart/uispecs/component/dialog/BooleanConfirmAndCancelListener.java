/*
 * Groups a dialog's two button callbacks under the common IDialogListener type, so a dialog
 * content can recognise them and call them.
 */
package com.tuya.smart.uispecs.component.dialog;

/**
 * Confirm and cancel callbacks of a dialog. Each gets the dialog content's data (or null when the
 * dialog has no content) and returns true when the dialog should close.
 */
public interface BooleanConfirmAndCancelListener extends IDialogListener {

    boolean onConfirm(Object data);

    boolean onCancel(Object data);
}
