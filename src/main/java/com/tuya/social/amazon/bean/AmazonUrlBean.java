/*
 * Carries the Alexa link URL that the bind screen caches and opens.
 */
package com.tuya.social.amazon.bean;

public class AmazonUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
