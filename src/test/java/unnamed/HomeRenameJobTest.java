package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.family.activity.FamilySettingActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** A home renamed in its settings: the family service keeps the new name and the home and scene tabs are told it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeRenameJobTest {

    @Test
    public void renamedHomeNameReachesTheTabs() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds");
        // Registered under the same class-name key that the next line looks up.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        // Callbacks store into AtomicReferences so the test thread can read values set from
        // whatever thread delivers them.
        AtomicReference<String> current = new AtomicReference<>();
        AtomicReference<String> shown = new AtomicReference<>();
        // The cast fixes the lambda's target type among the overloads of a, which also accepts the
        // observer passed below.
        family.a((OnCurrentFamilyGetter) (id, name) -> current.set(name));
        family.a(new OnFamilyChangeExObserver2() {
            @Override
            public void onFamilyRenamed(String name) { shown.set(name); }
        });
        assertEquals("Flat", HomeFamilyTestSupport.await(current));

        Activity settings = Robolectric.buildActivity(FamilySettingActivity.class).setup().get();
        // The test depends on the layout's child order: child 1 is the name field and child 2 the
        // control that submits it.
        ViewGroup root = (ViewGroup) Shadows.shadowOf(settings).getContentView();
        ((EditText) root.getChildAt(1)).setText("Mine");
        root.getChildAt(2).performClick();
        assertEquals("Mine", HomeFamilyTestSupport.await(shown));
        assertEquals("Mine", family.c());
    }
}
