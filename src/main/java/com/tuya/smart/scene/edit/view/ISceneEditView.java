package com.tuya.smart.scene.edit.view;

import unnamed.SwipeMenuBridge;

import java.util.List;
import java.util.Map;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;

public interface ISceneEditView {
    void d(String p0);

    void d(boolean p0);

    void c(String p0);

    void a(java.util.Map p0);

    void a(String p0);

    void a(int p0);

    void b(java.util.Map p0);

    void b(boolean p0);

    void b(String p0);

    void o();

    void a();

    void s();

    void n();

    void m();

    void t();

    boolean g();

    void a(Object p0, Object p1, Object p2);

    void l();

    String h();

    void p();

    String i();

    String q();

    String r();

    boolean j();

    void g(boolean p0);

    void k();

    void f(Object p0);

    void onCreateMenu(SwipeMenu topMenu, SwipeMenu rightMenu, int position);

    void onItemClick(SwipeMenuBridge menuBridge);

    void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState);

    void onDataLoaded();

    void showLoadFailed(String message);

    void onSaveStateChanged(boolean enabled);

    void onCancel();

    void showNameEditDialog(boolean firstCreate);

    void onItemClick(SceneCondition dp, int position);

    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);

    void onItemClick(SceneTask sceneTask, int position);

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

    void e(boolean p0);

    void a(List<SceneTask> tasks);

    void b(List<SceneCondition> conditions);

    void a(boolean p0);
}
