/*
 * Data holder for one device: public fields plus accessors, and derived answers computed from
 * those fields and the attached ProductBean. Online state combines the cloud, local and Bluetooth
 * flags. The schema map is built lazily from the product or from the device's own schema text. The
 * capability checks read product bits and whether a distinct parent exists. Nothing here is
 * synchronized, and getSchemaMap writes its cache into a field on first read.
 */
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.device.bean.CommunicationEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A device as the SDK keeps it: identity, product, place in a gateway or mesh, online state per
 * channel and the current values of its data points (dps, keyed by dp id).
 */
public class DeviceBean {
    /**
     * getCommunicationId uses this id as its last fallback, and hasParent compares against it to
     * reject a device that is its own parent.
     */
    public String devId;
    public String name;
    public String iconUrl;
    public String productId;
    public String uuid;
    public String mac;
    public String localKey;
    /**
     * May be null, in which case getCategory falls back to productBean.
     */
    public String category;
    public String meshId;
    public String nodeId;
    /**
     * Empty, or equal to devId, means no gateway as far as the capability checks are concerned.
     */
    public String parentId;
    /**
     * When non-empty, it overrides both parentId and devId in getCommunicationId.
     */
    public String communicationId;
    public String pv;
    public String bv;
    public String cadv;
    public String verSw;
    public String gwType;
    public String devKey;
    public String runtimeEnv;
    public String ui;
    public String uiName;
    public String uiType;
    public String uiPhase;
    public String uiConfig;
    public String appRnVersion;
    public long i18nTime;
    /**
     * JSON array text of data-point definitions, parsed by getSchemaMap when the product has no
     * map of its own.
     */
    public String schema;
    public String schemaExt;
    public String skills;
    public long time;
    public long dpMaxTime;
    public int ability;
    public long attribute;
    public long devAttribute;
    public int displayOrder;
    public int homeDisplayOrder;
    public int meshAddress;
    /**
     * Starts as an empty list, so callers can iterate without a null check unless a setter stores
     * null.
     */
    public List<DevUpgradeStatus> devUpgradeStatus = new ArrayList<>();
    public String panelConfig;
    public String dpCodes;
    public boolean rnFind;
    public boolean virtual;
    /**
     * Starts false, but getIsShare returns the field as it is, so a setter or a parser can make it
     * null.
     */
    public Boolean isShare = false;
    /** Bit flags of what the device reports wrong; bit 0: an update is waiting. */
    public long errorCode;
    /**
     * Raw cloud flag: isCloudOnline treats null as false, and getIsOnline combines it with the
     * other channels.
     */
    public Boolean isOnline = false;
    /**
     * Read through getIsLocalOnline, which turns null into false.
     */
    public Boolean isLocalOnline = false;
    /**
     * Bluetooth flag; as a primitive it is never null, and it has a setter but no getter of its
     * own.
     */
    public boolean bleOnline;
    /**
     * Insertion-ordered, so data points keep the order in which they were put in; keys are dp ids
     * as text.
     */
    public Map<String, Object> dps = new LinkedHashMap<>();
    public Map<String, String> dpName = new HashMap<>();
    /**
     * Cache for getSchemaMap: null means not built yet, and setSchema resets it to null.
     */
    public Map<String, SchemaBean> schemaMap;
    /**
     * Source of capability bits, config metas, the fallback category and, when non-empty, the
     * schema map. Null turns all of these off.
     */
    public ProductBean productBean;
    public HgwBean hgwBean;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Returns the same value as getMac under another name.
     */
    public String getMacAdress() {
        return mac;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    /**
     * The device's own category, or its product's when the device carries none.
     */
    public String getCategory() {
        // Only null falls back to the product; an empty category is returned as it is. With no
        // product either, the result is null.
        if (category == null && productBean != null) {
            return productBean.getCategory();
        }
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Alias of getCategory, with the same fallback.
     */
    public String getDeviceCategory() {
        return getCategory();
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * The gateway a sub-device hangs off; empty for a device that talks to the cloud itself.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Alias of getParentId.
     */
    public String getParentDevId() {
        return parentId;
    }

    /**
     * The id that carries this device's messages: its gateway's, or its own when it has none.
     */
    public String getCommunicationId() {
        // Checks in order: a non-empty communicationId, then a non-empty parentId, then devId. For
        // example, communicationId "" with parentId "gw1" gives "gw1"; if both are empty, devId is
        // returned.
        if (communicationId != null && communicationId.length() > 0) {
            return communicationId;
        }
        if (parentId != null && parentId.length() > 0) {
            return parentId;
        }
        return devId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getCadv() {
        return cadv;
    }

    public void setCadv(String cadv) {
        this.cadv = cadv;
    }

    public String getVerSw() {
        return verSw;
    }

    public void setVerSw(String verSw) {
        this.verSw = verSw;
    }

    public String getGwType() {
        return gwType;
    }

    public void setGwType(String gwType) {
        this.gwType = gwType;
    }

    public String getDevKey() {
        return devKey;
    }

    public void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    public String getRuntimeEnv() {
        return runtimeEnv;
    }

    public void setRuntimeEnv(String runtimeEnv) {
        this.runtimeEnv = runtimeEnv;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getUiPhase() {
        return uiPhase;
    }

    public void setUiPhase(String uiPhase) {
        this.uiPhase = uiPhase;
    }

    public String getUiConfig() {
        return uiConfig;
    }

    public void setUiConfig(String uiConfig) {
        this.uiConfig = uiConfig;
    }

    public String getAppRnVersion() {
        return appRnVersion;
    }

    public void setAppRnVersion(String appRnVersion) {
        this.appRnVersion = appRnVersion;
    }

    public long getI18nTime() {
        return i18nTime;
    }

    public void setI18nTime(long i18nTime) {
        this.i18nTime = i18nTime;
    }

    public String getSchema() {
        return schema;
    }

    /**
     * Setting the schema JSON (an array of data points) also rebuilds the schema map.
     */
    public void setSchema(String schema) {
        this.schema = schema;
        // Only clears the cache. getSchemaMap parses the new text on its next call, unless a
        // non-empty product map is returned first.
        this.schemaMap = null;
    }

    public String getSchemaExt() {
        return schemaExt;
    }

    public void setSchemaExt(String schemaExt) {
        this.schemaExt = schemaExt;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDpMaxTime() {
        return dpMaxTime;
    }

    public void setDpMaxTime(long dpMaxTime) {
        this.dpMaxTime = dpMaxTime;
    }

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public long getAttribute() {
        return attribute;
    }

    public void setAttribute(long attribute) {
        this.attribute = attribute;
    }

    public long getDevAttribute() {
        return devAttribute;
    }

    /** Capability bits of the device's base (e.g. 0x400: network check). */
    private long baseAttribute;

    public long getBaseAttribute() {
        return baseAttribute;
    }

    public void setBaseAttribute(long baseAttribute) {
        this.baseAttribute = baseAttribute;
    }

    /** The ways the device's firmware can be upgraded; none means no upgrade entry. */
    private List<Integer> otaUpgradeModes;

    public List<Integer> getOtaUpgradeModes() {
        return otaUpgradeModes;
    }

    public void setOtaUpgradeModes(List<Integer> otaUpgradeModes) {
        this.otaUpgradeModes = otaUpgradeModes;
    }

    public void setDevAttribute(long devAttribute) {
        this.devAttribute = devAttribute;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    /**
     * Upgrade state per firmware module (see UpgradeInfoBean for the status values).
     */
    public List<DevUpgradeStatus> getDevUpgradeStatus() {
        return devUpgradeStatus;
    }

    public void setDevUpgradeStatus(List<DevUpgradeStatus> devUpgradeStatus) {
        this.devUpgradeStatus = devUpgradeStatus;
    }

    public String getPanelConfig() {
        return panelConfig;
    }

    public void setPanelConfig(String panelConfig) {
        this.panelConfig = panelConfig;
    }

    public String getDpCodes() {
        return dpCodes;
    }

    public void setDpCodes(String dpCodes) {
        this.dpCodes = dpCodes;
    }

    public boolean getRnFind() {
        return rnFind;
    }

    public void setRnFind(boolean rnFind) {
        this.rnFind = rnFind;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Online through any channel: the cloud, the local network or Bluetooth.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public Boolean getIsOnline() {
        // Any one channel is enough: cloud true, local false and Bluetooth false gives true. Null
        // flags count as false, so the result is never null.
        return isCloudOnline() || getIsLocalOnline() || bleOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        // Stores the cloud flag only; getIsOnline may still answer true through the other
        // channels.
        this.isOnline = isOnline;
    }

    public boolean isCloudOnline() {
        // A null flag counts as offline, so unboxing never fails.
        return isOnline != null && isOnline;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline != null && isLocalOnline;
    }

    public void setIsLocalOnline(Boolean isLocalOnline) {
        this.isLocalOnline = isLocalOnline;
    }

    public void setBleOnline(boolean bleOnline) {
        this.bleOnline = bleOnline;
    }

    /**
     * Maps each channel to its own flag: MQTT to the cloud flag, LAN to the local flag and BLE to
     * the Bluetooth flag. Any other CommunicationEnum value answers false.
     */
    public boolean getCommunicationOnline(CommunicationEnum communication) {
        switch (communication) {
            case MQTT:
                return isCloudOnline();
            case LAN:
                return getIsLocalOnline();
            case BLE:
                return bleOnline;
            default:
                return false;
        }
    }

    public Map<String, Object> getDps() {
        // Returns the live map, not a copy, so changes made by the caller show in the bean.
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        // Replaces the map outright; a null argument leaves getDps returning null.
        this.dps = dps;
    }

    public Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    /**
     * The schema by dp id: the product's when it has one, else parsed from the device's own
     * schema JSON (not written out: it is the product's map or comes from the schema, and the
     * product's twice in one JSON is a reference that reading back fails on).
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public Map<String, SchemaBean> getSchemaMap() {
        if (schemaMap == null) {
            // The product's map is returned but not stored, so each call checks the product again
            // until a map built from the device's schema is cached. An empty product map falls
            // through to the device's own schema.
            if (productBean != null && productBean.getSchemaMap() != null && !productBean.getSchemaMap().isEmpty()) {
                return productBean.getSchemaMap();
            }
            Map<String, SchemaBean> map = new LinkedHashMap<>();
            // Null or empty schema text leaves the map empty, and that empty map is still cached.
            if (schema != null && schema.length() > 0) {
                for (SchemaBean bean : JSON.parseArray(schema, SchemaBean.class)) {
                    // Keyed by each entry's id; when two entries share an id, only the later one
                    // is kept.
                    map.put(bean.getId(), bean);
                }
            }
            // Cached, so later calls skip parsing until setSchema or setSchemaMap replaces the
            // cache.
            schemaMap = map;
        }
        return schemaMap;
    }

    public void setSchemaMap(Map<String, SchemaBean> schemaMap) {
        // A non-null map set here is returned as it is on later calls, ahead of the product's map.
        // Setting null brings back lazy building.
        this.schemaMap = schemaMap;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    private boolean capable(int bit) {
        // With no product there is no capability, so every bit-based check answers false for a
        // bare device.
        return productBean != null && productBean.hasCapability(bit);
    }

    private boolean hasParent() {
        // A parent equal to the device's own id does not count. For example, parentId "d1" on
        // device "d1" gives false, while "gw1" gives true.
        return parentId != null && parentId.length() > 0 && !parentId.equals(devId);
    }

    public boolean isWifiDevice() {
        return capable(ProductBean.CAPABILITY_WIFI);
    }

    public boolean hasZigBee() {
        return capable(ProductBean.CAPABILITY_ZIGBEE);
    }

    /** A Zigbee device that reaches the cloud through a gateway. */
    public boolean isZigBeeSubDev() {
        // A Zigbee product that is also Wi-Fi capable counts as a gateway, not a sub-device, even
        // if it has a parent.
        return hasZigBee() && !isWifiDevice() && hasParent();
    }

    /** A Zigbee gateway (Wi-Fi and Zigbee radios). */
    public boolean isZigBeeWifi() {
        return hasZigBee() && isWifiDevice();
    }

    public boolean isBluetooth() {
        return capable(ProductBean.CAPABILITY_BLE);
    }

    /** A Bluetooth-only device, with no mesh and no Wi-Fi. */
    public boolean isSingleBle() {
        // Excludes both mesh kinds and Wi-Fi, so a Bluetooth product that also has the SIG mesh
        // bit answers false here.
        return isBluetooth() && !isWifiDevice() && !isBleMesh() && !isSigMesh();
    }

    public boolean isBleMesh() {
        // Wi-Fi decides between node and gateway: the same mesh bit together with Wi-Fi makes
        // isBleMeshWifi true instead.
        return capable(ProductBean.CAPABILITY_BLE_MESH) && !isWifiDevice();
    }

    /**
     * Alias of isBleMesh.
     */
    public boolean isBlueMesh() {
        return isBleMesh();
    }

    /** A Bluetooth mesh gateway. */
    public boolean isBleMeshWifi() {
        return capable(ProductBean.CAPABILITY_BLE_MESH) && isWifiDevice();
    }

    /**
     * Alias of isBleMeshWifi.
     */
    public boolean isBlueMeshWifi() {
        return isBleMeshWifi();
    }

    public boolean isSigMesh() {
        // Mirrors isBleMesh for the SIG mesh bit, true only without Wi-Fi.
        return capable(ProductBean.CAPABILITY_SIG_MESH) && !isWifiDevice();
    }

    /** A SIG mesh gateway. */
    public boolean isSigMeshWifi() {
        return capable(ProductBean.CAPABILITY_SIG_MESH) && isWifiDevice();
    }

    public boolean isInfraredWifi() {
        return capable(ProductBean.CAPABILITY_INFRARED) && isWifiDevice();
    }

    public boolean isInfraredSubDev() {
        // Needs only the infrared bit and a distinct parent; unlike the Zigbee check, Wi-Fi
        // capability does not rule it out.
        return capable(ProductBean.CAPABILITY_INFRARED) && hasParent();
    }

    public boolean is433Wifi() {
        return capable(ProductBean.CAPABILITY_433) && isWifiDevice();
    }

    public boolean is433SubDev() {
        // Follows the same rule as isInfraredSubDev, for the 433 bit.
        return capable(ProductBean.CAPABILITY_433) && hasParent();
    }

    /**
     * Whether the product's config metas ({"zigbee": true, "subpieces": true, ...}) name that
     * way of adding sub-devices.
     */
    private boolean configMeta(String key) {
        // Parses the product's config text on every call; nothing is cached.
        String metas = productBean == null ? null : productBean.getConfigMetas();
        if (metas == null || metas.length() == 0) {
            return false;
        }
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(metas);
        // A missing key reads as false through getBooleanValue.
        return object != null && object.getBooleanValue(key);
    }

    /** A gateway that adds Zigbee sub-devices. */
    public boolean hasConfigZigbee() {
        // Also true for any Zigbee gateway by its capability bits, even when the config metas say
        // nothing.
        return configMeta("zigbee") || isZigBeeWifi();
    }

    /** A gateway that adds SIG mesh sub-devices. */
    public boolean hasConfigSigMesh() {
        return configMeta("sigmesh");
    }

    /** A gateway that adds sub-devices of its own kind (sub pieces). */
    public boolean hasConfigSubpieces() {
        return configMeta("subpieces");
    }

    /** Devices that can join a group: Wi-Fi devices, Zigbee sub-devices and mesh nodes. */
    public boolean isSupportGroup() {
        // Any Wi-Fi product qualifies, gateways included; Zigbee devices qualify only with a
        // distinct parent, and mesh nodes only without Wi-Fi. A Bluetooth-only device answers
        // false.
        return isWifiDevice() || isZigBeeSubDev() || isBleMesh() || isSigMesh();
    }

    /**
     * The upgrade state of one firmware module of the device.
     */
    public static class DevUpgradeStatus {
        private int type;
        private int upgradeStatus;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUpgradeStatus() {
            return upgradeStatus;
        }

        public void setUpgradeStatus(int upgradeStatus) {
            this.upgradeStatus = upgradeStatus;
        }
    }
}
