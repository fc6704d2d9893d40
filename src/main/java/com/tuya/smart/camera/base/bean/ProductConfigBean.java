package com.tuya.smart.camera.base.bean;

public class ProductConfigBean {
    private boolean configMetas;

    public Object getProductId() {
        throw new UnsupportedOperationException("ProductConfigBean.getProductId");
    }

    public boolean getConfigMetas() {
        return configMetas;
    }
}
