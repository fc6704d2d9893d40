/*
 * Holds one product's description as plain state. Its logic is capability testing, where
 * hasCapability masks the capability int with a bit, and getSchemaMap, which reads through the
 * nested SchemaInfo. uiInfo and schemaInfo start as empty objects, but their setters accept null,
 * and getSchemaMap answers a null schemaInfo by returning null.
 */
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A product (device model): its category, capability bits (which radios it has), schema and
 * panel information.
 */
public class ProductBean {
    /** Capability bits; a product may carry several. */
    public static final int CAPABILITY_WIFI = 1;
    /**
     * Each constant is a single bit, so several can be combined with |; for example, WIFI | ZIGBEE
     * is 1 + 4096 = 4097.
     */
    public static final int CAPABILITY_NB = 1 << 3;
    public static final int CAPABILITY_BLE = 1 << 10;
    public static final int CAPABILITY_BLE_MESH = 1 << 11;
    public static final int CAPABILITY_ZIGBEE = 1 << 12;
    public static final int CAPABILITY_INFRARED = 1 << 13;
    public static final int CAPABILITY_433 = 1 << 14;
    public static final int CAPABILITY_SIG_MESH = 1 << 15;

    private String id;
    private String category;
    private String categoryCode;
    /**
     * A bit set built from the CAPABILITY_ constants; it defaults to 0, so hasCapability is false
     * for every bit until it is set.
     */
    private int capability;
    private int attribute;
    private String panelConfig;
    private String configMetas;
    private UiInfo uiInfo = new UiInfo();
    private SchemaInfo schemaInfo = new SchemaInfo();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same value as getId; there is no matching setter, so setId sets both.
     */
    public String getProductId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    /**
     * True if any bit of the argument is set in capability. With capability 4097,
     * CAPABILITY_ZIGBEE (4096) gives true and CAPABILITY_BLE (1024) gives false. A mask of several
     * bits passes when just one of them matches, and 0 always gives false.
     */
    public boolean hasCapability(int bit) {
        return (capability & bit) != 0;
    }

    public boolean hasWifi() {
        return hasCapability(CAPABILITY_WIFI);
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public String getPanelConfig() {
        return panelConfig;
    }

    public void setPanelConfig(String panelConfig) {
        this.panelConfig = panelConfig;
    }

    public String getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(String configMetas) {
        this.configMetas = configMetas;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public void setSchemaInfo(SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    /** The schema info's map (written out there only). */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public Map<String, SchemaBean> getSchemaMap() {
        // Returns the live map, so edits to it change schemaInfo.
        return schemaInfo == null ? null : schemaInfo.getSchemaMap();
    }

    /**
     * The product's data points keyed by dp id.
     */
    public static class SchemaInfo {
        /**
         * Keyed by dp id in a HashMap, so iteration order is not defined.
         */
        private Map<String, SchemaBean> schemaMap = new HashMap<>();

        public Map<String, SchemaBean> getSchemaMap() {
            return schemaMap;
        }

        public void setSchemaMap(Map<String, SchemaBean> schemaMap) {
            this.schemaMap = schemaMap;
        }
    }
}
