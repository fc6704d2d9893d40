package com.tuya.smart.home.sdk.bean;

public class ProductRefBean {
    private String configMetas;

    public String getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(String configMetas) {
        this.configMetas = configMetas;
    }
}
