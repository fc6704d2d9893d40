/*
 * Checks that ids from the generated tables ResourceIds10 and AttrResources resolve in the
 * application's linked resources. Two string ids must give their expected English texts, and an
 * anim id must load as a translate animation. A wrong number in either table would resolve to
 * another resource or throw, failing the matching assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTablesTest {

    /** The session-expiry toast text and the screen transitions resolve by the tables' numbers. */
    @Test
    public void tableIdsResolveInTheLinkedResources() {
        // The application context resolves ids against the app's merged resources, which is where
        // these table numbers must point.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Your login has expired. Please log in again.",
                context.getString(ResourceIds10.StringIds.login_session_expired));
        // set in a static block of the merged ResourceIds10, not inlined
        assertEquals("Your account has been logged out. Please log in again.",
                context.getString(ResourceIds10.StringIds.initializer_apply_logout_tip));
        // anim keeps the tables' type byte 0x7f01 though aapt puts attr first
        assertTrue(AnimationUtils.loadAnimation(context, AttrResources.anim.slide_in_right)
                instanceof TranslateAnimation);
    }
}
