/*
 * Callbacks for the scene-creation page: limit hints, the first condition being added, and extra
 * condition kinds.
 */
package com.tuya.smart.scene.main.view;

public interface ISmartCreateView {
    void showAutomationLimitReached();

    void showSceneLimitReached();

    void onConditionAdded();

    void showConditionKinds(boolean hasFaceDetect, boolean hasDoorRecognition);
}
