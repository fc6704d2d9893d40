/*
 * Device panel action whose more type is 6 when the device supports groups, and 8 otherwise.
 */
package unnamed;

public class GroupCapableDeviceAction extends DevicePanelAction {
    GroupCapableDeviceAction(PanelTarget2 target) {
        super(target);
    }

    @Override
    public int getMoreType() {
        return isGroupSupported() ? 6 : 8;
    }
}
