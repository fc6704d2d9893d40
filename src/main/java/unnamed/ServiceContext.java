/*
 * One static call forwarding to ServiceManager.getInstance(), holding no state.
 */
package unnamed;

/**
 * The service registry under another name; see ServiceManager.
 */
public class ServiceContext {

    public static ServiceManager getServiceManager() {
        return ServiceManager.getInstance();
    }
}
