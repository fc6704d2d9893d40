/*
 * OTAUpdateActivity's OtaView is the implementation shown. It ignores the calls its page has no
 * widget for and routes text to a version line, a status line, the button or the window title.
 */
package com.tuya.smart.panel.newota.view;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * The firmware upgrade screen as its presenters drive it.
 */
public interface IOtaUpdateView {
    /** Shows or hides the auto-upgrade switch state. */
    void setAutoUpgradeChecked(boolean checked);

    /** Upgrade progress in percent. */
    void updateProgress(int progress);

    /** New version description. */
    void setNewVersionText(String text);

    /** A message with an optional title. */
    void showMessage(String title, String message);

    /** Shows or hides the upgrading line with its text. */
    void showUpgradingText(boolean show, String text);

    /** A confirm dialog (title, message, listener). */
    void showConfirmDialog(String title, String message, BooleanConfirmAndCancelListener listener);

    /** A confirm dialog (title, message, confirm text, cancel text, listener). */
    void showConfirmDialog(String title, String message, String confirm, String cancel, BooleanConfirmAndCancelListener listener);

    /** Upgrade step: 1 upgrading, 2 success, 3 failed, 5 timeout. */
    void showUpgradeStep(int state);

    /** File size or status description. */
    void setDetailText(String text);

    /** Shows or hides the notes line with its text. */
    void showNotes(boolean show, String text);

    void c(int state);

    /** Current version text. */
    void setCurrentVersionText(String text);

    /** Upgrade button text. */
    void setUpgradeButtonText(String text);

    /** Result text. */
    void setResultText(String text);

    /**
     * Closes the screen; OtaView does this through Activity.finish.
     */
    void finishActivity();

    void k();

    void l();

    void m();

    void n();

    void o();

    void p();

    void q();

    void u();

    void w();

    void y();

    /**
     * Takes a percent as an int; OtaView writes e.g. 42 as "42%" in its status line, and its
     * updateProgress also ends up here.
     */
    void setProgress(int progress);

    void setStatusText(String text);

    /**
     * OtaView shows this text as the window title.
     */
    void setSubTitle(String text);

    /**
     * An int state with no range fixed here; OtaView ignores it.
     */
    void setUpgradeState(int state);
}
