/*
 * A static holder that cannot be instantiated; its one generic lookup returns the registry's
 * service as the Service2 subtype the caller expects.
 */
package unnamed;

/**
 * Short name for the service registry: cns.a(name) is ServiceManager.getInstance().getService(name).
 */
public final class cns {

    private cns() {
    }

    public static <T extends Service2> T a(String serviceName) {
        return ServiceManager.getInstance().getService(serviceName);
    }
}
