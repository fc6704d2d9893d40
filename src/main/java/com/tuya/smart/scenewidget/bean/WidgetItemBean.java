/*
 * A mutable holder for one widget entry: id, name, icon address and colour behind accessors, plus
 * a public status field.
 */
package com.tuya.smart.scenewidget.bean;

import unnamed.ScenePresenter;

/** One tap-to-run scene shown on the scene widget; kept as JSON in the widget cache. */
public class WidgetItemBean {
    /**
     * Public and written directly, with no accessor; every new item starts as NORMAL.
     */
    public ScenePresenter.ItemStatus status = ScenePresenter.ItemStatus.NORMAL;

    private String id;
    private String name;
    private String iconUrl;
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
