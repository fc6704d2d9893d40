package unnamed;

/**
 * Looks up services by name.
 */
public abstract class ServiceManager {

    /**
     * Retrieve the global instance of the {@link ServiceManager} in the app
     *
     * @return current {@link ServiceManager}
     */
    public static ServiceManager getInstance() {
        // Implementation is supplied by the factory.
        return ServiceManagerFactory.getInstance();
    }


    /**
     * Returns service with given name.
     */
    public abstract <T extends Service2> T getService(String serviceName);

    public <T extends Service2> T a(String serviceName) {
        return getService(serviceName);
    }

    public <T extends Service2> T findService(String serviceName) {
        return getService(serviceName);
    }

    public <T extends Service2> T findServiceByName(String serviceName) {
        return getService(serviceName);
    }

    public <T extends Service2> T findServiceByInterface(String serviceName) {
        return getService(serviceName);
    }

}
