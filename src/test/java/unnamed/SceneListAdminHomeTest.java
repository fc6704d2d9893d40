/*
 * Checks SceneListPresenter2.isAdminHome against the current family held by the AbsFamilyService
 * from AppServices. With family id 0 and no name it must be false, and after switching to id 12
 * named "Home" it must be true. The presenter is built once and the family is switched afterwards,
 * so the answer must follow the shared family state at the time of the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.scene.main.view.ISceneListView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The scene list counts the home as the admin's while the family toolbar is enabled: while a family is current. */
@RunWith(RobolectricTestRunner.class)
public class SceneListAdminHomeTest {

    @Test
    public void adminWhileFamilyIsCurrent() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // Every view method answers null; the test only queries the presenter.
        ISceneListView view = (ISceneListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ISceneListView.class}, (p, m, a) -> null);
        SceneListPresenter2 presenter = new SceneListPresenter2(Robolectric.buildActivity(Activity.class).get(), view);
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        family.shiftCurrentFamily(0, null);
        assertEquals(false, presenter.isAdminHome());
        family.shiftCurrentFamily(12, "Home");
        assertEquals(true, presenter.isAdminHome());
    }
}
