/*
 * Holds one value a card shows but does not operate, as an icon and a text. Both are plain strings
 * stored as given, and HomeItemUIBean keeps a list of them.
 */
package com.tuya.smart.homepage.view.bean;

/**
 * A value a card shows for a data point it does not operate (e.g. a sensor reading): its icon
 * font and the text of the value.
 */
public class SensorUIBean {
    private String icon;
    private String content;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
