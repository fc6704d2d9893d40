/*
 * Checks GuideShownHelper's stored flag. A view with the ipc menu id and a tag starts out not
 * shown and counts as shown after markShown. A view with a generated id stays not shown even after
 * it is marked. Both marks are made before either later read.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.tuya.smart.sdk.TuyaBaseSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A menu view's guide counts as shown once marked; views without a stored flag never do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideShownHelperTest {

    @Test
    public void markedGuideIsShownOthersAreNot() {
        Application app = RuntimeEnvironment.getApplication();
        TuyaBaseSdk.init(app);
        View ipcMenu = new View(app);
        ipcMenu.setId(MenuResourceIds.Ids.iv_menu_ipc);
        ipcMenu.setTag("ipc");
        View other = new View(app);
        // A generated id matches none of the menu ids, so markShown leaves this view without a
        // stored flag.
        other.setId(View.generateViewId());

        assertFalse(GuideShownHelper.INSTANCE.hasShown(app, ipcMenu));
        GuideShownHelper.INSTANCE.markShown(app, ipcMenu);
        GuideShownHelper.INSTANCE.markShown(app, other);
        assertTrue(GuideShownHelper.INSTANCE.hasShown(app, ipcMenu));
        assertFalse(GuideShownHelper.INSTANCE.hasShown(app, other));
    }
}
