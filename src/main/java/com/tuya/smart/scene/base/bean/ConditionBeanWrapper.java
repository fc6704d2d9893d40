/*
 * Carries one scene condition through the editor: the entity and data point it watches, the
 * operator and value chosen, and how the value is shown. Most fields are plain properties, but
 * three getters derive their results. getValueSceheamData parses actDetail when no schema is set,
 * getChooseRangeValue turns chooseKey into display text through rangeKeys and rangeValues, and
 * getValueUnit falls back to the schema's unit. rangeKeys and rangeValues are parallel lists
 * matched by index.
 */
package com.tuya.smart.scene.base.bean;

import java.util.List;
import com.tuya.smart.android.device.bean.ValueSchemaBean;

public class ConditionBeanWrapper extends com.tuyasmart.stencil.bean.ActionBeanWrapper {
    private String choosedOperator;
    private java.util.List<String> operators;
    /**
     * The raw chosen key; getChooseRangeValue looks it up in rangeKeys to find its display text.
     */
    private Object chooseKey;
    private com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean extraInfo;
    private String entitySubId;
    private String entityId;
    private String type;
    /**
     * Parallel to rangeValues: the text for rangeKeys[i] is rangeValues[i]; either list may be
     * null or shorter than the other.
     */
    private java.util.List rangeKeys;
    private java.util.List rangeValues;
    private int entityType;
    private int minutes;
    private String showValue;
    private String name;
    private String entityName;
    private String iconUrl;
    private long dpId;
    /**
     * Set directly, or filled from actDetail by getValueSceheamData.
     */
    private ValueSchemaBean valueSceheamData;
    private long id;
    private List<String> mcGroupNames;
    /**
     * When set, getChooseRangeValue returns it as it is and skips the key lookup.
     */
    private String chooseRangeValue;
    /**
     * When not null, getValueUnit returns it in place of the schema's unit.
     */
    private String valueUnit;
    private int condType;
    private com.tuya.smart.android.device.bean.SchemaBean schema;
    /**
     * Raw detail text; it is parsed as a value schema only when, after trimming, it starts with
     * "{".
     */
    private String actDetail;

    public ConditionBeanWrapper() {
    }

    /**
     * A wrapper for a condition kind: its point (sub id), entity and schema; it is named by its
     * schema, or else by its entity.
     */
    public ConditionBeanWrapper(com.tuyasmart.stencil.bean.ConditionActionRespBean respBean) {
        // Only the sub id, entity type, entity name and schema are copied; entityId, id and the
        // chosen value keep their defaults until they are set.
        this.entitySubId = respBean.getEntitySubId();
        this.entityType = respBean.getEntityType();
        this.entityName = respBean.getEntityName();
        this.schema = respBean.getProperty();
        // For example, a schema with a null name and the entity name "Door" give the name "Door";
        // with no schema at all, the result is also the entity name.
        this.name = schema != null && schema.getName() != null ? schema.getName() : entityName;
    }

    public void setChoosedOperator(String choosedOperator) {
        this.choosedOperator = choosedOperator;
    }

    public void setOperators(java.util.List<String> operators) {
        this.operators = operators;
    }

    public void setExtraInfo(com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setEntitySubId(String entitySubId) {
        this.entitySubId = entitySubId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.List getRangeKeys() {
        return rangeKeys;
    }

    public java.util.List getRangeValues() {
        return rangeValues;
    }

    public void setRangeKeys(java.util.List rangeKeys) {
        this.rangeKeys = rangeKeys;
    }

    public void setRangeValues(java.util.List rangeValues) {
        this.rangeValues = rangeValues;
    }

    public String getType() {
        return type;
    }

    public int getEntityType() {
        return entityType;
    }

    public String getEntitySubId() {
        return entitySubId;
    }

    public com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getShowValue() {
        return showValue;
    }

    public String getName() {
        return name;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getDpId() {
        return dpId;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    /** The value schema, else the one a value condition's detail (its property as JSON) gives. */
    public ValueSchemaBean getValueSceheamData() {
        // Parses at most once while the result is non-null; a null result is retried on the next
        // call. The trim is used only for the check, and the untrimmed text is what gets parsed.
        if (valueSceheamData == null && actDetail != null && actDetail.trim().startsWith("{")) {
            valueSceheamData = com.alibaba.fastjson.JSON.parseObject(actDetail, ValueSchemaBean.class);
        }
        return valueSceheamData;
    }

    public java.util.List<String> getOperators() {
        return operators;
    }

    public String getChoosedOperator() {
        return choosedOperator;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public long getId() {
        return id;
    }

    public List<String> getMcGroupNames() {
        return mcGroupNames;
    }

    /** The chosen value as shown: the text of the chosen key among the offered ones, else the key. */
    public String getChooseRangeValue() {
        // A preset chooseRangeValue wins; with no preset and no key the result is null.
        if (chooseRangeValue != null || chooseKey == null) {
            return chooseRangeValue;
        }
        java.util.List keys = getRangeKeys();
        // Keys are compared as strings, so an Integer 1 matches the key "1". For example, keys [0,
        // 1] with values ["off", "on"] and chooseKey 1 give "on".
        for (int i = 0; keys != null && i < keys.size(); i++) {
            if (String.valueOf(keys.get(i)).equals(String.valueOf(chooseKey)) && getRangeValues() != null
                    && i < getRangeValues().size()) {
                return String.valueOf(getRangeValues().get(i));
            }
        }
        // With no match, the key itself is returned as text, e.g. chooseKey 3 gives "3"; the
        // result is not stored.
        return String.valueOf(chooseKey);
    }

    /** The unit the value shows with: its own, else its value schema's, else none. */
    public String getValueUnit() {
        if (valueUnit != null) {
            return valueUnit;
        }
        // Reads the field rather than calling getValueSceheamData, so a schema held only in
        // actDetail gives no unit until that getter has run.
        return valueSceheamData == null || valueSceheamData.getUnit() == null ? "" : valueSceheamData.getUnit();
    }

    public int getCondType() {
        return condType;
    }

    public void setSchema(com.tuya.smart.android.device.bean.SchemaBean schema) {
        this.schema = schema;
    }

    /**
     * Setting null lets the next getValueSceheamData call parse actDetail again.
     */
    public void setValueSceheamData(ValueSchemaBean valueSceheamData) {
        this.valueSceheamData = valueSceheamData;
    }

    /**
     * New detail text does not replace a schema that was already parsed or set.
     */
    public void setActDetail(String actDetail) {
        this.actDetail = actDetail;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    /**
     * Does not clear chooseRangeValue, so a preset display text still wins after the key changes.
     */
    public void setChooseKey(Object chooseKey) {
        this.chooseKey = chooseKey;
    }

    public Object getChooseKey() {
        return chooseKey;
    }
}
