/*
 * Bean wrapping one untyped map of product config metas; the map is null until set, and its values
 * stay raw Objects for callers to cast.
 */
package com.tuya.smart.home.sdk.bean;

import java.util.Map;

/**
 * Reference data of a product: its config metas (feature switches such as Bluetooth keep-alive).
 */
public class ProductRefBean {
    private Map<String, Object> configMetas;

    public Map<String, Object> getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(Map<String, Object> configMetas) {
        this.configMetas = configMetas;
    }
}
