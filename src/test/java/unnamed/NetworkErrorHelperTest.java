/*
 * Calls NetworkErrorHelper's static handleNetworkError and getErrorMessage on a plain Robolectric
 * activity. The first test shows that a tip dialog blocks a second tip of the same error type
 * until it is dismissed, while another type still gets its own. The second test shows that other
 * codes get a toast of the given message, and nothing at all when the message is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.tuya.smart.android.network.Business;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkErrorHelperTest {

    @Test
    public void oneTipPerErrorTypeUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(NetworkErrorHelper.handleNetworkError(activity, Business.ERROR_NETWORK_UNAVAILABLE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A second ERROR_NETWORK_UNAVAILABLE while its dialog is showing returns false. ERROR_SSL
        // is a separate type and still returns true.
        assertFalse(NetworkErrorHelper.handleNetworkError(activity, Business.ERROR_NETWORK_UNAVAILABLE));
        assertTrue(NetworkErrorHelper.handleNetworkError(activity, Business.ERROR_SSL));

        dialog.dismiss();
        // Idling the main looper lets the dismissal be processed before the next call, so the
        // helper no longer finds the dialog showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NetworkErrorHelper.handleNetworkError(activity, Business.ERROR_NETWORK_UNAVAILABLE));
        // For ERROR_SSL the message is the certificate tip string resource.
        assertEquals(activity.getString(R.string.ty_network_certificate_dialog_tip),
                NetworkErrorHelper.getErrorMessage(activity, Business.ERROR_SSL));
    }

    @Test
    public void otherCodesToastTheirMessageOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty message returns false and shows nothing. With "Session expired" the call
        // returns true and toasts that exact text.
        assertFalse(NetworkErrorHelper.handleNetworkError(activity, "USER_SESSION_INVALID", ""));
        assertTrue(NetworkErrorHelper.handleNetworkError(activity, "USER_SESSION_INVALID", "Session expired"));
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());
        // For a code without its own message, getErrorMessage gives "" rather than null.
        assertEquals("", NetworkErrorHelper.getErrorMessage(activity, "USER_SESSION_INVALID"));
    }
}
