/*
 * Plain holder of three strings (a public key, an exponent and a token), set and read through
 * setters and getters with no validation or conversion.
 */
package com.tuya.sdk.user.bean;

public class TokenBean {
    private String publicKey;
    private String exponent;
    private String token;

    public String getPublicKey() {
        return publicKey;
    }

    public String getExponent() {
        return exponent;
    }

    public String getToken() {
        return token;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
