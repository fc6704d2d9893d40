/*
 * Builds a scene for the UI from the SDK SceneBean by copying its fields one by one in the
 * constructor. Fields the constructor leaves at their defaults, such as the recommendation text,
 * star count, arrow icon, recommended and collected flags and the panel fields, are set afterwards
 * by callers. isSmartScene classifies the scene from its conditions each time it is called, and
 * isManual is its exact negation, so every scene is one of the two.
 */
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

/**
 * A scene or automation as the scene pages keep it: the SDK's {@link SceneBean} fields plus the
 * recommendation data (description, stars, collected) and the list icon.
 * An automation is a scene with conditions other than the single "manual" one.
 */
public class SmartSceneBean extends SceneMenuBean implements ISceneUIItem {
    private String name;
    private String code;
    private String background;
    private String coverColor;
    private String coverIcon;
    private String arrowIconUrl;
    private String recommandDes;
    private int star;
    private boolean enabled;
    private boolean top;
    private int matchType;
    private boolean boundForPanel;
    private boolean newLocalScene;
    private boolean localLinkage;
    private long disableTime;
    private boolean cached;
    /**
     * SceneCacheDataManager keeps the user's scenes and the recommendations in one map and tells
     * them apart by this flag.
     */
    private boolean recommended;
    /**
     * Set only through setCollected; the cache manager's addColloections sorts beans by
     * isSmartScene, not by this flag.
     */
    private boolean collected;
    private List<SceneTask> actions;
    /**
     * Public, unlike the other fields, so callers can read or replace it directly; isSmartScene
     * reads it on every call, so such a change reclassifies the scene.
     */
    public List<SceneCondition> conditions;
    private List<PreCondition> preConditions;

    /**
     * Every field keeps its default, so conditions is null and the scene counts as manual.
     */
    public SmartSceneBean() {
    }

    /**
     * Copies the SDK fields only; recommended, collected, star, recommandDes, arrowIconUrl,
     * panelType and boundForWiFiPanel stay at their defaults.
     */
    public SmartSceneBean(SceneBean sceneBean) {
        // The id goes through the inherited setter because it is stored in SceneMenuBean.
        setId(sceneBean.getId());
        name = sceneBean.getName();
        code = sceneBean.getCode();
        background = sceneBean.getBackground();
        coverColor = sceneBean.getCoverColor();
        coverIcon = sceneBean.getCoverIcon();
        enabled = sceneBean.isEnabled();
        top = sceneBean.isTop();
        matchType = sceneBean.getMatchType();
        boundForPanel = sceneBean.isBoundForPanel();
        newLocalScene = sceneBean.isNewLocalScene();
        localLinkage = sceneBean.isLocalLinkage();
        disableTime = sceneBean.getDisableTime();
        cached = sceneBean.isCached();
        // The three lists are assigned as the getters return them; this constructor makes no copy
        // of them.
        actions = sceneBean.getActions();
        conditions = sceneBean.getConditions();
        preConditions = sceneBean.getPreConditions();
    }

    /** An automation: it has conditions and they are not the single manual-run condition. */
    public boolean isSmartScene() {
        // No conditions, whether null or empty, means a manual scene.
        if (conditions == null || conditions.isEmpty()) {
            return false;
        }
        // Worked cases: one condition of entity type 99 gives manual; one condition of any other
        // type gives automation; two conditions, even if one has type 99, give automation.
        return !(conditions.size() == 1 && conditions.get(0).getEntityType() == 99);
    }

    /**
     * Pure negation, so null or empty conditions make it true.
     */
    public boolean isManual() {
        return !isSmartScene();
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getCoverColor() { return coverColor; }
    public void setCoverColor(String coverColor) { this.coverColor = coverColor; }
    public String getCoverIcon() { return coverIcon; }
    public void setCoverIcon(String coverIcon) { this.coverIcon = coverIcon; }
    public String getArrowIconUrl() { return arrowIconUrl; }
    public void setArrowIconUrl(String arrowIconUrl) { this.arrowIconUrl = arrowIconUrl; }
    public String getRecommandDes() { return recommandDes; }
    public void setRecommandDes(String recommandDes) { this.recommandDes = recommandDes; }
    public int getStar() { return star; }
    public void setStar(int star) { this.star = star; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public int getMatchType() { return matchType; }
    public void setMatchType(int matchType) { this.matchType = matchType; }
    public boolean isBoundForPanel() { return boundForPanel; }
    /** Kind of panel the scene is bound to (1 = the default scene panel); 0 when unbound. */
    private int panelType;
    /**
     * Set only through its setter; the SceneBean constructor does not fill it.
     */
    private boolean boundForWiFiPanel;
    public int getPanelType() { return panelType; }
    public void setPanelType(int panelType) { this.panelType = panelType; }
    public boolean isBoundForWiFiPanel() { return boundForWiFiPanel; }
    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) { this.boundForWiFiPanel = boundForWiFiPanel; }
    public void setBoundForPanel(boolean boundForPanel) { this.boundForPanel = boundForPanel; }
    public boolean isNewLocalScene() { return newLocalScene; }
    public void setNewLocalScene(boolean newLocalScene) { this.newLocalScene = newLocalScene; }
    public boolean isLocalLinkage() { return localLinkage; }
    public void setLocalLinkage(boolean localLinkage) { this.localLinkage = localLinkage; }
    public long getDisableTime() { return disableTime; }
    public void setDisableTime(long disableTime) { this.disableTime = disableTime; }
    public boolean isCached() { return cached; }
    public void setCached(boolean cached) { this.cached = cached; }
    public boolean isRecommended() { return recommended; }
    public void setRecommended(boolean recommended) { this.recommended = recommended; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public List<SceneTask> getActions() { return actions; }
    public void setActions(List<SceneTask> actions) { this.actions = actions; }
    public List<SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<SceneCondition> conditions) { this.conditions = conditions; }
    public List<PreCondition> getPreConditions() { return preConditions; }
    public void setPreConditions(List<PreCondition> preConditions) { this.preConditions = preConditions; }
}
