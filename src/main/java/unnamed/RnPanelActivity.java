/*
 * Supplies the name of the React component to mount and swaps in TimedReactDelegate. The name must
 * match the one the JS bundle registers, or React Native reports the component as not registered.
 */
package unnamed;

/**
 * The page that hosts an RN device/group panel (routes "panel_rn" and "rn_camera_panel") through
 * the timed delegate. (SplitReactDelegate, for split-bundle panels, calls React Native members
 * that 0.59.10 keeps private, so it is not built.)
 */
public class RnPanelActivity extends BaseReactActivity {

    @Override
    protected String getMainComponentName() {
        return "TuyaRNApp";
    }

    @Override
    protected ReactDelegate createReactDelegate() {
        return new TimedReactDelegate(this, getMainComponentName());
    }
}
