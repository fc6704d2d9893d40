/*
 * Returns the ServiceManager singleton and holds no state of its own.
 */
package unnamed;

/**
 * The service registry under another name; see ServiceManager.
 */
public class MicroContext {

    public static ServiceManager getServiceManager() {
        return ServiceManager.getInstance();
    }
}
