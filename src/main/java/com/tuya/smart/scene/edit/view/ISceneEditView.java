/*
 * Lists what the editor presenter can ask of its page. It can show loaded data, conditions, tasks,
 * name and style, the saving and deleting states, Zigbee validation steps, tips and dialogs. The
 * page answers getters for name, background, icon, colour, show-home state and editing state.
 * Apart from onSmartCreateLoaded, which defaults to doing nothing, every method must be
 * implemented.
 */
package com.tuya.smart.scene.edit.view;

import java.util.List;
import java.util.Map;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

/**
 * The scene editor page (BaseSceneActivity).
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

    /** A scene linked locally (camera linkage). */
    void showLocalSmartTip();

    void showLocalManualTip();

    void dismissValidateDialog();

    void showEffectivePeriod();

    void setUpdateTipsVisible(boolean show);

    String getIconUri();

    String getColorValue();

    void showOneClickTips();

    void showSaveBottomBar();

    /** A created automation: ask whether to enable it. */
    void showAutoStatusDialog(final String sceneId);

    /** The scene or automation count is at its limit. */
    void showMaxCountLimit(boolean isScene);

    /** A scene made by smart create: its data is already here, nothing to load. */
    default void onSmartCreateLoaded() {
    }
}
