/*
 * Holds the fields of an upload slot in a mutable bean, filled through setters and read through
 * getters.
 */
package com.tuya.sdk.user.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A signed upload slot from the cloud: the URL to PUT the file to, the headers to send with it,
 * and where the file can be found afterwards (endUri) under which key (cloudKey).
 */
public class StorageSign {
    private String url;
    /**
     * Starts empty, not null; setHeaders replaces the map and may set it to null.
     */
    private Map<String, String> headers = new HashMap<>();
    private String endUri;
    private String cloudKey;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the held map itself, so the caller's changes change this object.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getEndUri() {
        return endUri;
    }

    public void setEndUri(String endUri) {
        this.endUri = endUri;
    }

    public String getCloudkey() {
        return cloudKey;
    }

    public void setCloudKey(String cloudKey) {
        this.cloudKey = cloudKey;
    }
}
