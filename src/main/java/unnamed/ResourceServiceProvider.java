/*
 * Singleton that looks up the AbsTuyaResourceService through the AppServices service manager on
 * every call, keyed by its class name, and casts the result without keeping a reference.
 */
package unnamed;

import com.tuya.android.dynamic_resource_api.AbsTuyaResourceService;

/**
 *  DynamicResoure的提供类
 */
public class ResourceServiceProvider {
    private ResourceServiceProvider() {
    }

    public static ResourceServiceProvider getInstance() {
        return ResourceServiceProvider.Holder.INSTANCE;
    }

    public AbsTuyaResourceService getResourceService() {
        return (AbsTuyaResourceService) AppServices.getServiceManager().getService(AbsTuyaResourceService.class.getName());
    }

    static final class Holder {
        private static final ResourceServiceProvider INSTANCE = new ResourceServiceProvider();
    }
}
