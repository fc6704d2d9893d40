/*
 * Mutable holder for an app key, secret, endpoint and region; the fields are public, start as
 * null, and can be used directly or through the matching getter and setter.
 */
package unnamed;

public class ServerConfig {
    public String appKey;
    public String secret;
    public String endpoint;
    public String region;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
