/*
 * Carries two display strings and nothing else; either may be null until it is set.
 */
package com.tuya.smart.sdk.bean;

/**
 * A firmware upgrade failure as shown to the user: a title and a text.
 */
public class OTAErrorMessageBean {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
