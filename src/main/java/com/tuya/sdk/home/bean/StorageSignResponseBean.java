package com.tuya.sdk.home.bean;

public class StorageSignResponseBean {
    private String headers;
    private String uri;

    public String getHeaders() {
        return headers;
    }

    public String getUri() {
        return uri;
    }
}
