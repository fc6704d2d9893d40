package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Personal centre on the shell's "me" tab: its menu rows, a tap opens the row's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeTabJobsTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void meTabListsTheMenuAndTheFamilyRowOpensFamilyManagement() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.a().a(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("tab", "me")).setup().get();
        home.getShell().selectTabFromIntent(new Intent().putExtra("tab", "me"));
        HomeFamilyTestSupport.idle();
        PersonalCenterFragment page = (PersonalCenterFragment) home.getShell().getCurrentFragment();
        int family = -1;
        for (int i = 0; i < page.getRows().size(); i++) {
            if ("family".equals(page.getRows().get(i).getTag())) family = i;
        }
        MenuBean row = page.getRows().get(family);
        assertEquals(home.getString(AppResources10.StringResources.family_manage), row.getTitle());
        while (shadowOf(home).getNextStartedActivity() != null) { }
        page.getPresenter().a(family);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.tuya.smart.family.activity.FamilyManageActivity", opened.getComponent().getClassName());
    }
}
