/*
 * Group panel action that always reports more type 7; the factory uses it for targets of type 2.
 */
package unnamed;

public class MeshGroupPanelAction extends GroupPanelAction {

    MeshGroupPanelAction(PanelTarget2 target) {
        super(target);
    }

    @Override
    public int getMoreType() {
        return 7;
    }
}
