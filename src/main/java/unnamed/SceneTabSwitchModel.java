/*
 * A plain mutable holder with one public boolean field, isManual, read and written directly.
 */
package unnamed;

public class SceneTabSwitchModel {
    public boolean isManual;


}
