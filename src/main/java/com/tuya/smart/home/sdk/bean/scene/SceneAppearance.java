/*
 * Serializable bean of three string lists of appearance choices; SceneBean has single-string
 * fields of the same three names for the values of one scene.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

/**
 * The looks a scene may take: background pictures, cover colours and cover icons.
 */
public class SceneAppearance implements java.io.Serializable {
    private List<String> background;
    private List<String> coverColors;
    private List<String> coverIcons;

    /**
     * Each list is stored and returned as passed, not copied, and is null until its setter runs.
     */
    public List<String> getBackground() { return background; }
    public void setBackground(List<String> background) { this.background = background; }
    public List<String> getCoverColors() { return coverColors; }
    public void setCoverColors(List<String> coverColors) { this.coverColors = coverColors; }
    public List<String> getCoverIcons() { return coverIcons; }
    public void setCoverIcons(List<String> coverIcons) { this.coverIcons = coverIcons; }
}
