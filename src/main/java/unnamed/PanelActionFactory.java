/*
 * Maps a target's type to its panel action. Type 0, the 4 that PanelTarget2 gives non-mesh
 * devices, and any other unknown type all get the plain device action.
 */
package unnamed;

public class PanelActionFactory {
    public static PanelAction create(PanelTarget2 target){
        switch (target.getType()){
            case 0: return new DevicePanelAction(target);
            case 1: return new GroupCapableDeviceAction(target);
            case 2: return new MeshGroupPanelAction(target);
            case 3: return new GroupPanelAction(target);
            default: return new DevicePanelAction(target);
        }
    }

}
