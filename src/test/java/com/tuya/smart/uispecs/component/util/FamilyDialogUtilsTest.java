/*
 * Checks the confirm dialog returned by FamilyDialogUtils.a under a plain Application, so the
 * app's own startup does not run. The listener's onConfirm return value is switched between two
 * clicks on the positive button, and the test expects the dialog to stay open after the first
 * click and close after the second.
 */
package com.tuya.smart.uispecs.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyDialogUtilsTest {

    @Test
    public void confirmDialogShowsAndClosesOnlyWhenTheListenerSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        // A one-element array lets the anonymous listener read a value the test changes after the
        // dialog is built.
        final boolean[] close = {false};
        Dialog dialog = FamilyDialogUtils.a(activity, "Title", "Message", "OK", "Cancel", false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        calls.add("confirm");
                        return close[0];
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        calls.add("cancel");
                        return true;
                    }
                });
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before checking whether the dialog is still showing.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // From now on onConfirm returns true, the case the test expects to close the dialog.
        close[0] = true;
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Two entries, both "confirm": one per click, and the cancel callback is never reached.
        assertEquals(2, calls.size());
        assertEquals("confirm", calls.get(1));
    }
}
