/*
 * Callbacks for a recommended-scene page. onBackPressed matches the Activity method of the same
 * signature, so an Activity implementing this interface satisfies it without extra code.
 */
package com.tuya.smart.scene.main.view;

public interface IRecommandView {
    void showNotice(String title, String message);

    /** The recommended scene's name, description, star count, cover colour ("#RRGGBB") and background. */
    void showSceneInfo(String name, String description, int star, String coverColor, String background);

    /** Its conditions and actions. */
    void showConditionsAndActions(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> conditions,
           java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> actions);

    void showAutomationLimitReached();

    void showSceneLimitReached();

    void onBackPressed();
}
