/*
 * Holds one notice: a title, body text, a button label, a long id and an int type.
 * IRouterPresenter.route takes this bean as its input.
 */
package com.tuya.smart.login_privacy.bean;

public class NoticeMsgBean {
    private String title;
    private String content;
    private String buttonText;
    private long id;
    /**
     * Type as a plain int; it reads 0 when unset, and this class defines no values for it.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
