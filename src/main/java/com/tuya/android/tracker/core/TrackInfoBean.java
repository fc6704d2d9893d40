/*
 * Mutable holder for one tracked event, filled through setters and read through getters with no
 * checks or defaults beyond Java's own. Unset strings stay null, times stay 0 and webPage stays
 * false, so readers must tolerate missing fields.
 */
package com.tuya.android.tracker.core;

/**
 * One tracked user action: its type ("event.click", ...) and time, the page it happened on and the
 * page before, the xpath of the view, its position on screen, its title or image, and business data.
 */
public class TrackInfoBean {

    private String eventType;

    private long eventTime;

    private String currentPage;

    private String referrerPage;

    private String xpath;

    /**
     * The position is kept as a string; this class never parses it.
     */
    private String point;

    private String title;

    private String image;

    /**
     * Typed Object, so any business value fits, such as the map ActivityTracker reads from a page
     * tag.
     */
    private Object business;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getReferrerPage() {
        return referrerPage;
    }

    public void setReferrerPage(String referrerPage) {
        this.referrerPage = referrerPage;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getBusiness() {
        return business;
    }

    public void setBusiness(Object business) {
        this.business = business;
    }

    private boolean webPage;

    /**
     * activePage and activeTime are independent of currentPage and eventTime; nothing here keeps
     * them in step.
     */
    private String activePage;

    private long activeTime;

    public boolean isWebPage() {
        return webPage;
    }

    public void setWebPage(boolean webPage) {
        this.webPage = webPage;
    }

    public String getActivePage() {
        return activePage;
    }

    public void setActivePage(String activePage) {
        this.activePage = activePage;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

}
