package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.tuya.smart.migration.activity.MigrationResultActivity;
import com.tuya.smart.migration.activity.SubDeviceMigrationActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Routes that first-commit screens answer under another name, and the more-services row of the personal centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteJoinsJobTest {

    @Test
    public void moreServicesListTheIntegrationsAndOpenTheirPages() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SchemeRouter.openScheme(me, PersonalRouter.getRouteUrl("more_service"));
        MoreServiceActivity services = Robolectric.buildActivity(MoreServiceActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = (android.widget.ListView) shadowOf(services).getContentView();
        for (int i = 0; i < 500 && rows.getAdapter().getCount() == 0; i++) HomeFamilyTestSupport.idle();
        assertEquals("Alexa", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        assertTrue(shadowOf(services).getNextStartedActivity().getStringExtra("Uri").endsWith("/pages/alexa"));
    }

    @Test
    public void failedMigrationRetriesOnTheMigrationPage() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        Intent failed = new Intent().putExtra("transferStatus", "FAILED").putExtra("sourceGwId", "gwA").putExtra("targetGwId", "gwB");
        MigrationResultActivity result = Robolectric.buildActivity(MigrationResultActivity.class, failed).setup().get();
        ((ViewGroup) shadowOf(result).getContentView()).getChildAt(1).performClick(); // retry
        Intent retry = shadowOf(result).getNextStartedActivity();
        assertEquals(SubDeviceMigrationActivity.class.getName(), retry.getComponent().getClassName());
        assertTrue(retry.getBooleanExtra("retry", false));
        assertEquals("gwB", retry.getStringExtra("target_id"));
    }
}
