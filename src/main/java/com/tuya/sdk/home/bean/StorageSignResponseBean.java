/*
 * Holds one signed upload target parsed from the cloud. It keeps the values as set and does no
 * checking.
 */
package com.tuya.sdk.home.bean;

import java.util.Map;

/**
 * Signed storage upload: the URI to PUT the file to and the headers the PUT must carry.
 */
public class StorageSignResponseBean {
    private String url;
    private Map<String, String> headers;

    /**
     * Returns the url field that setUrl fills; there is no separate uri field behind this getter.
     */
    public String getUri() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
