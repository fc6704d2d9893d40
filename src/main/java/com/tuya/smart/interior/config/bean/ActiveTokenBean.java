/*
 * Holds the three strings of a pairing token the cloud issued and passes them on unchanged. It can
 * be built empty or from a token alone.
 */
package com.tuya.smart.interior.config.bean;

/** A pairing token as the cloud hands it out; the device joins with region + token + secret. */
public class ActiveTokenBean {
    private String token;
    private String secret;
    private String region;

    public ActiveTokenBean() {
    }

    /**
     * Leaves secret and region null, so the bean is incomplete until both are set.
     */
    public ActiveTokenBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
