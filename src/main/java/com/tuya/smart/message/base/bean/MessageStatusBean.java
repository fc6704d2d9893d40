/*
 * Wraps one MessageBean with the list screen's per-row state: type, checked and edit flags, and
 * day and month strings.
 */
package com.tuya.smart.message.base.bean;

import com.tuya.smart.sdk.bean.message.MessageBean;

public class MessageStatusBean {
    /**
     * MessageListActivity opens a detail screen for type 5 and the message's action for any other
     * type.
     */
    private int type;
    /**
     * Toggled in edit mode; MessageListActivity's checked() reads it to pick messages for deletion
     * or marking read.
     */
    private boolean checked;
    private boolean edit;
    private String day;
    private String month;
    /**
     * The list screen reads this without a null check, so it must be set before the bean is shown.
     */
    private MessageBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public MessageBean getData() {
        return data;
    }

    public void setData(MessageBean data) {
        this.data = data;
    }
}
