/*
 * Serializable model of one scene action, as held in the actions list of SceneBean. It names the
 * entity and an executor string, carries the executor's parameters and any extra ones as
 * String-to-Object maps, display texts per key as string lists, icon and online state, and
 * optionally a SceneIdBean locating a local scene. Nothing is initialised, so every map and the
 * SceneIdBean are null until set, unlike the lists of SceneBean.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One action of a scene: the executor (dpIssue, delay, ruleTrigger, ...) on an entity, its properties (executorProperty: the dps to set), extra properties, display texts and icon state.
 */
public class SceneTask implements java.io.Serializable {
    private String id;
    private String entityId;
    private String entityName;
    /**
     * Free string with no check against a fixed set of executors.
     */
    private String actionExecutor;
    /**
     * Values are untyped Objects, so a reader must know each key's type; the map is stored as
     * passed, not copied.
     */
    private Map<String, Object> executorProperty;
    private Map<String, Object> extraProperty;
    /**
     * Each key maps to a list of display strings; null until set.
     */
    private Map<String, List<String>> actionDisplayNew;
    private String devIcon;
    /**
     * Both flags default to false, so a new task reads as offline and not executed.
     */
    private boolean devOnline;
    private boolean executeSuccess;
    private String uiid;
    private String defaultIconUrl;
    private String productPic;
    private String deleteDevIcon;
    private boolean devDelMark;
    /**
     * Written only through setSceneId, so by JavaBeans naming tools see a writable property
     * "sceneId" and a readable one "sceneIdBean", both backed by this one field.
     */
    private SceneIdBean sceneIdBean;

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

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    /**
     * Returns the live map, so changes through it alter this task.
     */
    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }

    public Map<String, Object> getExtraProperty() {
        return extraProperty;
    }

    public void setExtraProperty(Map<String, Object> extraProperty) {
        this.extraProperty = extraProperty;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public boolean isDevOnline() {
        return devOnline;
    }

    public void setDevOnline(boolean devOnline) {
        this.devOnline = devOnline;
    }

    public boolean isExecuteSuccess() {
        return executeSuccess;
    }

    public void setExecuteSuccess(boolean executeSuccess) {
        this.executeSuccess = executeSuccess;
    }

    public String getUiid() {
        return uiid;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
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

    /** For a local scene action: where the scene lives (the cloud's "sceneId" object). */
    public SceneIdBean getSceneIdBean() {
        return sceneIdBean;
    }

    /**
     * Stores the given object itself; passing null clears it.
     */
    public void setSceneId(SceneIdBean sceneIdBean) {
        this.sceneIdBean = sceneIdBean;
    }
}
