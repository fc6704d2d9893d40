/*
 * Holds one feature entry, a title and its content text. The experience and user-info-complete
 * views receive these entries in lists to show.
 */
package com.tuya.smart.login.base.bean;

public class ExperienceFeatureItemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
