/*
 * Two-level holder: the product id and a ConfigMetas object whose only value is trafficRenewal4g.
 */
package com.tuya.smart.camera.base.bean;

/** The configuration of a product, as the cloud gives it (e.g. its 4G traffic renewal page). */
public class ProductConfigBean {
    private String productId;
    private ConfigMetas configMetas;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * configMetas is null until set, so reading getTrafficRenewal4g needs a null check on it
     * first.
     */
    public ConfigMetas getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(ConfigMetas configMetas) {
        this.configMetas = configMetas;
    }

    public static class ConfigMetas {
        private String trafficRenewal4g;

        public String getTrafficRenewal4g() {
            return trafficRenewal4g;
        }

        public void setTrafficRenewal4g(String trafficRenewal4g) {
            this.trafficRenewal4g = trafficRenewal4g;
        }
    }
}
