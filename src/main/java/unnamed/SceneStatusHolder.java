/*
 * Holds a scene's name and enabled flag, both set only in the constructor.
 */
package unnamed;

public class SceneStatusHolder {
    private String name;
    private boolean enabled;

    public SceneStatusHolder(String name,boolean enabled){
        this.name = name;
        this.enabled = enabled;
    }
}
