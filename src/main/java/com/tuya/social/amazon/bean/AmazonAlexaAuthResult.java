/*
 * Holds the single response URI of an Alexa authorisation answer, behind a plain getter and
 * setter.
 */
package com.tuya.social.amazon.bean;

public class AmazonAlexaAuthResult {
    private String responseUri;

    public String getResponseUri() {
        return responseUri;
    }

    public void setResponseUri(String responseUri) {
        this.responseUri = responseUri;
    }
}
