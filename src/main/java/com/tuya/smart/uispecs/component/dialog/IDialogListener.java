package com.tuya.smart.uispecs.component.dialog;

/**
 * Common type of the listeners a dialog reports its buttons and content changes to. Dialog
 * contents check which kind of listener they hold before calling it.
 */
public interface IDialogListener {
}
