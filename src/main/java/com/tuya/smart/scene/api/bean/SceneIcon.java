/*
 * Describes a scene icon: its type, a remote URL or a local resource id, default and removal icon
 * names, and a removed flag. It has setters only, so the values can be written but not read
 * through this class.
 */
package com.tuya.smart.scene.api.bean;

public class SceneIcon {
    private String type;
    private String url;
    private int localResId;
    private String defaultIconName;
    private boolean isRemoved;
    private String removeIconName;

    public SceneIcon() {
    }

    /**
     * The argument order differs from the field order: isRemoved comes third, the two names
     * follow, and localResId comes last.
     */
    public SceneIcon(String type, String url, boolean isRemoved, String defaultIconName, String removeIconName, int localResId) {
        this.type = type;
        this.url = url;
        this.isRemoved = isRemoved;
        this.defaultIconName = defaultIconName;
        this.removeIconName = removeIconName;
        this.localResId = localResId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    public void setDefaultIconName(String defaultIconName) {
        this.defaultIconName = defaultIconName;
    }

    public void setIsRemoved(boolean isRemoved) {
        this.isRemoved = isRemoved;
    }

    public void setRemoveIconName(String removeIconName) {
        this.removeIconName = removeIconName;
    }
}
