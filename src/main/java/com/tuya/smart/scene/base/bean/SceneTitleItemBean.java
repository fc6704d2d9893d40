/*
 * Immutable list row: the title is fixed at construction and read back unchanged.
 */
package com.tuya.smart.scene.base.bean;

/** The title row of a section of the scene list. */
public class SceneTitleItemBean implements ISceneUIItem {
    private final String title;

    public SceneTitleItemBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
