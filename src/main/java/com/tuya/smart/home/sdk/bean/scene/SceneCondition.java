/*
 * Serializable model of one automation condition, with three factories that fill it for a device,
 * a weather city or a timer. Each factory sets an entity type number (1, 3 or 6), the entity id
 * and name, and wraps one expression object in a new list stored as expr; every other field stays
 * at its default. Data flows from a Rule or TimerRule plus a DeviceBean, PlaceFacadeBean or plain
 * strings into this bean, which SceneBean can hold in its conditions list.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * One condition of an automation: the entity (device, weather, time, place, ...) by type and id, the dp or sub ids it watches (entitySubIds), the expression and its display text, and how its icon is shown.
 */
public class SceneCondition implements java.io.Serializable {
    private String id;
    private String entityId;
    private String entityName;
    private int entityType;
    /**
     * The factories store exactly one value here: the dp id for a device condition, the weather
     * field for a weather one.
     */
    private String entitySubIds;
    /**
     * A list of Object so it can carry either a rule expression or the timer map; it starts empty,
     * not null.
     */
    private List<Object> expr = new ArrayList<>();
    private String exprDisplay;
    private ConditionExtraInfoBean extraInfo;
    private int condType;
    private String iconUrl;
    private String productId;
    private String productPic;
    private String defaultIconUrl;
    private String deleteDevIcon;
    private boolean devDelMark;

    /**
     * A device condition (entity type 1): entity id the device id, name the device name, sub ids
     * the dp id, and the rule's expression.
     */
    public static SceneCondition createDevCondition(com.tuya.smart.sdk.bean.DeviceBean dev, String dpId,
                                                    com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule rule) {
        // Each call builds a fresh condition and a fresh expr list, so conditions made by the
        // factories never share one.
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(1);
        condition.setEntityId(dev.getDevId());
        condition.setEntityName(dev.getName());
        condition.setEntitySubIds(dpId);
        List<Object> expr = new java.util.ArrayList<>();
        // A null rule is accepted here and leaves expr as an empty list, so the condition carries
        // no expression at all.
        if (rule != null) {
            expr.add(rule.getExpr());
        }
        condition.setExpr(expr);
        return condition;
    }

    /**
     * A weather condition (entity type 3) of the place's city: entity id the city id, sub ids the
     * weather field ("temp", "humidity", "condition", ...), and the rule's expression.
     */
    public static SceneCondition createWeatherCondition(PlaceFacadeBean place, String type,
                                                        com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule rule) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(3);
        // The long city id becomes text because entityId is a String, for example 101 gives "101";
        // a null place throws NullPointerException here.
        condition.setEntityId(String.valueOf(place.getCityId()));
        condition.setEntityName(place.getCity());
        condition.setEntitySubIds(type);
        List<Object> expr = new java.util.ArrayList<>();
        // Unlike the device factory there is no null check, so a null rule throws
        // NullPointerException at the getExpr call.
        expr.add(rule.getExpr());
        condition.setExpr(expr);
        return condition;
    }

    /**
     * A timer condition (entity type 6): entity id the given id ("timer"), name the title, shown
     * as the time; its expression is the rule's time zone, repeat days, time and date.
     */
    public static SceneCondition createTimerCondition(String display, String name, String entityId,
                                                      com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule rule) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(6);
        condition.setEntityId(entityId);
        condition.setEntityName(name);
        // Only the timer factory sets exprDisplay; the device and weather factories leave it null.
        condition.setExprDisplay(display);
        // A LinkedHashMap keeps insertion order, so iterating or serialising the map yields
        // timeZoneId, loops, time, date in that order; a null value from the rule is still stored
        // under its key.
        java.util.Map<String, Object> timer = new java.util.LinkedHashMap<>();
        timer.put("timeZoneId", rule.getTimeZoneId());
        timer.put("loops", rule.getLoops());
        timer.put("time", rule.getTime());
        timer.put("date", rule.getDate());
        List<Object> expr = new java.util.ArrayList<>();
        // Here the single expr element is this Map, not a rule expression, so readers of expr must
        // handle both shapes.
        expr.add(timer);
        condition.setExpr(expr);
        return condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    /**
     * Returns the stored list itself, so adding to it changes this condition's expression.
     */
    public List<Object> getExpr() {
        return expr;
    }

    /**
     * Replaces the list wholesale; passing null makes getExpr return null.
     */
    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public ConditionExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ConditionExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getCondType() {
        return condType;
    }

    public void setCondType(int condType) {
        this.condType = condType;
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

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    public String getDeleteDevIcon() {
        return deleteDevIcon;
    }

    public void setDeleteDevIcon(String deleteDevIcon) {
        this.deleteDevIcon = deleteDevIcon;
    }

    public boolean isDevDelMark() {
        return devDelMark;
    }

    public void setDevDelMark(boolean devDelMark) {
        this.devDelMark = devDelMark;
    }
}
