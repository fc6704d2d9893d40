package com.tuya.smart.home.sdk.bean;

public class ProductRefBean {
    private String configMetas;

    public String getConfigMetas() {
        return configMetas;
    }
}
