/*
 * Checks that the service registry returns this program's own implementations when asked by
 * interface class name, and returns null for unknown names. ServiceManager, AppServices and
 * ServiceFinder's manager must all hand back one shared instance for the same key.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.statapi.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceManagerFactoryTest {

    @Test
    public void servicesAskedForByClassAreTheProgramsOwn() {
        ServiceManager manager = ServiceManager.getInstance();
        // Lookup keys are the fully qualified names from getName, not simple class names.
        assertTrue(manager.getService(AbsFamilyService.class.getName()) instanceof FamilyServiceImpl);
        assertTrue(manager.getService(AbsDeviceService.class.getName()) instanceof DeviceServiceImpl);
        assertTrue(manager.getService(StatService.class.getName()) instanceof StatServiceImpl);
        assertTrue(AppServices.getService(SchemeService.class.getName()) instanceof SchemeServiceImpl);
        // every alias of the registry hands out the same instance
        assertSame(manager.getService(AbsFamilyService.class.getName()),
                ServiceFinder.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName()));
    }

    @Test
    public void unknownServiceIsNull() {
        // An unregistered name yields null rather than an exception, so callers must check the
        // result.
        assertNull(ServiceManager.getInstance().getService("com.example.NoSuchService"));
    }
}
