package com.tuya.smart.scene.main.interactor;

/** Whether the home may get another scene: the limits the cloud sets per home. */
public abstract class SmartCreatInteractor {
    /** True when the home already has as many automations as it may. */
    public abstract boolean isAutomationLimitReached();

    /** True when the home already has as many tap-to-run scenes as it may. */
    public abstract boolean isSceneLimitReached();
}
