/*
 * Holds the program's one service registry: a lookup by abstract class name returns a cached
 * instance or, failing that, reflectively builds the class the static table names, caches it and
 * returns it. Both register methods change the table or the cache under the registry's own
 * monitor, the same lock getService holds, so lookups and changes never interleave. An unknown or
 * failed lookup is logged and returns null without caching anything, so a later request tries
 * again.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the app's ServiceManager. A service is asked for by the name of its abstract class; the
 * table below names the class of this program that implements it. The implementation is made on
 * first request and then kept.
 *
 * To add a service: one line in the static block, abstract class name -> implementing class name
 * (the implementation extends the abstract class and has a public no-argument constructor).
 */
public final class ServiceManagerFactory {

    private static final String TAG = "ServiceManager";

    /**
     * Abstract class name to implementing class name; filled when the class loads and changed
     * afterwards only by registerService, under INSTANCE's lock.
     */
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        // Each key must match the name callers pass to getService exactly, as
        // AbsFamilyService.class.getName() does; a key spelled differently just yields null.
        IMPLEMENTATIONS.put("com.tuya.smart.network.error.api.AbsNetworkErrorHandlerService", "unnamed.NetworkErrorHandlerServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.crashcaught.report.api.TuyaCrashService", "unnamed.CrashServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.api.service.SchemeService", "unnamed.SchemeServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.singleble.gw.api.BleGatewayService", "unnamed.BleGatewayServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.activator.core.api.TyDeviceActiveService", "com.tuya.smart.activator.core.TyDeviceActiveServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.activator.feedback.api.FeedbackService", "com.tuya.smart.activator.feedback.FeedbackServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.activator.bluescan.api.TyBlueScanService", "com.tuya.smart.activator.bluescan.TyBlueScanServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.activator.guide.api.TyGuideDeviceService", "com.tuya.smart.activator.guide.TyGuideDeviceServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.statapi.StatService", "unnamed.StatServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.commonbiz.api.family.AbsFamilyService", "unnamed.FamilyServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.commonbiz.api.AbsDeviceService", "unnamed.DeviceServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.panelcaller.api.AbsPanelCallerService", "unnamed.PanelCallerServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.panel.ota.service.AbsOTACheckService", "unnamed.OTACheckServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService", "unnamed.HomeSecurityServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.homepage.security.api.AbsSecurityService", "unnamed.SecurityServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.homepage.mask.api.AbsGuideService", "unnamed.GuideServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.api.loginapi.LoginUserService", "unnamed.LoginUserServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.api.loginapi.LoginService", "unnamed.LoginServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.tuyamall.api.TuyaMallService", "unnamed.TuyaMallServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.commonbiz.api.login.AbsLoginEventService", "unnamed.LoginEventServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.family.api.AbsFamilyBusinessService", "unnamed.FamilyBusinessServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.homepage.api.AbsHomepageService", "com.tuya.smart.homepage.service.HomepageServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.tuyatangramapi.TangramApiService", "unnamed.TangramApiServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.dynamic.string.api.AbsLanguageDebugService", "unnamed.LanguageDebugServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.dynamic.string.api.AbsLanguageDebugStatusService", "unnamed.LanguageDebugStatusServiceImpl");
        IMPLEMENTATIONS.put("com.tuyasmart.stencil.location.AmapLocationService", "unnamed.AmapLocationServiceImpl");
        IMPLEMENTATIONS.put("com.tuyasmart.stencil.location.LocationService", "unnamed.LocationServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.mesh.BlueMeshService", "com.tuya.smart.bluemesh.BlueMeshServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.ipc.panel.api.AbsCameraCloudService", "unnamed.CameraCloudServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.action.api.AbsSceneActionService", "unnamed.SceneActionServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.condition.api.AbsSceneConditionService", "unnamed.SceneConditionServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.edit.api.SceneEditService", "unnamed.SceneEditServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.precondition.api.PreconditionService", "com.tuya.smart.scene.precondition.PreconditionServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.push.api.FcmPushService", "com.tuya.smart.fcmpush.FcmPushServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.api.SceneDataService", "com.tuya.smart.scene.api.SceneDataServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.login.country.api.service.LoginCountryService", "unnamed.LoginCountryServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.map.AbsGoogleMapService", "unnamed.GoogleMapServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.domain.api.AbsSceneDomainService", "unnamed.SceneDomainServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.data.api.AbsSceneDataService", "unnamed.SceneListDataServiceImpl");
    }

    /**
     * The single registry getInstance hands out, created when the class loads.
     */
    private static final Registry INSTANCE = new Registry();

    /**
     * No instances: all access goes through the static methods.
     */
    private ServiceManagerFactory() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Names the class that implements a service; a service already made is replaced on the next
     * request.
     */
    public static void registerService(String serviceName, String implementationClassName) {
        // INSTANCE is the same monitor getService's synchronized method takes, so the table change
        // and the cache removal happen as one step for readers. Example: naming a new class for a
        // service already built drops the old object, and the next getService builds the new
        // class.
        synchronized (INSTANCE) {
            IMPLEMENTATIONS.put(serviceName, implementationClassName);
            INSTANCE.services.remove(serviceName);
        }
    }

    /**
     * Hands out the given instance for the service name.
     */
    public static void registerService(String serviceName, Service2 service) {
        // Bypasses the table: the name need not appear there, and the given object is returned
        // until a class-name registration for the same name removes it.
        synchronized (INSTANCE) {
            INSTANCE.services.put(serviceName, service);
        }
    }

    private static final class Registry extends ServiceManager {

        /**
         * Built or registered services keyed by service name; read and written only under this
         * object's lock.
         */
        private final Map<String, Service2> services = new HashMap<>();

        /**
         * Returns null when no implementation is named for the service, or when it cannot be
         * made; callers check for null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public synchronized <T extends Service2> T getService(String serviceName) {
            // Cache first, so each service is built at most once until it is replaced.
            Service2 service = services.get(serviceName);
            if (service == null) {
                String className = IMPLEMENTATIONS.get(serviceName);
                if (className == null) {
                    Log.w(TAG, "no implementation for " + serviceName);
                    return null;
                }
                try {
                    // Needs an accessible no-argument constructor; a missing class, no such
                    // constructor, an exception thrown from it, or a class that is not a Service2
                    // all end in the catch below.
                    service = (Service2) Class.forName(className).getDeclaredConstructor().newInstance();
                } catch (Exception | LinkageError e) {
                    Log.e(TAG, "cannot make " + className + " for " + serviceName, e);
                    return null;
                }
                // Only a successful build is cached; failures leave no entry, so the next request
                // tries again.
                services.put(serviceName, service);
            }
            // Unchecked: T comes from the caller, and a wrong type fails with ClassCastException
            // where the caller assigns the result.
            return (T) service;
        }
    }
}
