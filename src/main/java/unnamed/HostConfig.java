/*
 * Holds the settings a panel host is built from: bundle version, developer-support flag and
 * extra-package flag. Each chained setter returns the same instance, so
 * create().setVersion(..).setDevSupport(..) configures one object.
 */
package unnamed;

public class HostConfig {

    private String version;
    private boolean useDevSupport;
    private boolean extraPackageEnabled;

    HostConfig() {
    }

    public HostConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public HostConfig setDevSupport(boolean enable) {
        this.useDevSupport = enable;
        return this;
    }

    public HostConfig setExtraPackage(boolean enable) {
        this.extraPackageEnabled = enable;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDevSupport() {
        return useDevSupport;
    }

    public boolean isExtraPackage() {
        return extraPackageEnabled;
    }

    public static HostConfig create() {
        return new HostConfig();
    }
}
