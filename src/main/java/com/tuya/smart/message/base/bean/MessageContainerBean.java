/*
 * Plain mutable holder for one message-centre category entry: title, category type, a new-messages
 * flag, a content description, an event id and an int icon. Either build it empty and fill it with
 * the setters, or set all six values at once through the full constructor.
 */
package com.tuya.smart.message.base.bean;

public class MessageContainerBean {
    private String title;
    private int type;
    private boolean hasNew;
    private String contentDescription;
    private String eventId;
    private int icon;

    /**
     * Leaves the strings null, type and icon at 0, and hasNew false.
     */
    public MessageContainerBean() {
    }

    /**
     * Takes the six values in field order: title, type, hasNew, contentDescription, eventId and
     * icon.
     */
    public MessageContainerBean(String title, int type, boolean hasNew, String contentDescription, String eventId, int icon) {
        this.title = title;
        this.type = type;
        this.hasNew = hasNew;
        this.contentDescription = contentDescription;
        this.eventId = eventId;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
