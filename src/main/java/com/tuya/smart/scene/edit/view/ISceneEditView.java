package com.tuya.smart.scene.edit.view;

import java.util.List;
import java.util.Map;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

/**
 * The scene editor page. The page (BaseSceneActivity) names its members; the editor presenters call
 * them by short names, which the defaults below hand on.
 */
public interface ISceneEditView {

    void onDataLoaded();

    void showLoadFailed(String message);

    void onSaveStateChanged(boolean enabled);

    void showNameEditDialog(boolean firstCreate);

    boolean isEditing();

    void showTaskList(List<SceneTask> actions);

    void showConditions(List<SceneCondition> conditions);

    void setSceneName(String sceneName);

    String getSceneName();

    void applyStyle(String colorStyle, String iconName, String bgUrl);

    void finishActivity();

    String getBackgroundUrl();

    void setSaving(boolean saving);

    void showErrorMessage(String message);

    void setShowHomeChecked(boolean enable);

    boolean isShowHomeChecked();

    void setConditionType(int conditionType);

    void showZigbeeValidating();

    void showDeletingState();

    void openZigbeeValidate(Map<String, Object> data);

    void onZigbeeValidated(Map<String, Object> zigbeeTask);

    void showLocalSmartTip();

    void showLocalManualTip();

    void dismissValidateDialog();

    void showEffectivePeriod();

    void setUpdateTipsVisible(boolean show);

    String getIconUri();

    String getColorValue();

    void showOneClickTips();

    void showSaveBottomBar();

    void showAutoStatusDialog(final String sceneId);

    void showMaxCountLimit(boolean isScene);

    /** A created automation: ask whether to enable it. */
    default void d(String sceneId) {
        showAutoStatusDialog(sceneId);
    }

    default void d(boolean saving) {
        setSaving(saving);
    }

    default void c(String message) {
        showErrorMessage(message);
    }

    default void a(Map zigbeeData) {
        openZigbeeValidate(zigbeeData);
    }

    default void b(Map zigbeeTask) {
        onZigbeeValidated(zigbeeTask);
    }

    default void a(String message) {
        showLoadFailed(message);
    }

    default void a(int matchType) {
        setConditionType(matchType);
    }

    default void b(boolean firstCreate) {
        showNameEditDialog(firstCreate);
    }

    default void b(String sceneName) {
        setSceneName(sceneName);
    }

    default void o() {
        dismissValidateDialog();
    }

    default void a() {
        onDataLoaded();
    }

    default void s() {
        showSaveBottomBar();
    }

    default void n() {
        showOneClickTips();
    }

    /** A scene linked locally (camera linkage). */
    default void m() {
        showLocalSmartTip();
    }

    /** A scene made by smart create: its data is already here, nothing to load. */
    default void t() {
    }

    default boolean g() {
        return isEditing();
    }

    default void a(Object color, Object icon, Object background) {
        applyStyle((String) color, (String) icon, (String) background);
    }

    default void l() {
        showDeletingState();
    }

    default String h() {
        return getSceneName();
    }

    default void p() {
        showEffectivePeriod();
    }

    default String i() {
        return getBackgroundUrl();
    }

    default String q() {
        return getIconUri();
    }

    default String r() {
        return getColorValue();
    }

    default boolean j() {
        return isShowHomeChecked();
    }

    /** The scene or automation count is at its limit. */
    default void g(boolean isScene) {
        showMaxCountLimit(isScene);
    }

    default void k() {
        showZigbeeValidating();
    }

    default void f(Object show) {
        setUpdateTipsVisible((Boolean) show);
    }

    default void e(boolean top) {
        setShowHomeChecked(top);
    }

    default void a(List<SceneTask> tasks) {
        showTaskList(tasks);
    }

    default void b(List<SceneCondition> conditions) {
        showConditions(conditions);
    }

    default void a(boolean recommended) {
        onSaveStateChanged(recommended);
    }
}
