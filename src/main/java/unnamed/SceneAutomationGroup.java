/*
 * Adds the scene and automation section when the speech capability provider reports scene support
 * for the app.
 */
package unnamed;

/**
 * 场景联动
 */
public class SceneAutomationGroup extends AbstractCameraFunc {

    public SceneAutomationGroup(int titleRes) {
        super(titleRes);
    }

    @Override
    public boolean isSupported() {
        // Queried on every call, using the application context rather than a page context.
        return SpeechCapabilityProvider.getInstance(AppInfoUtils.getAppContext()).isSupportScene();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ty_scene_and_automation;
    }
}
