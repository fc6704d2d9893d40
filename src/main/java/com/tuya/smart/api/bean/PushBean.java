/*
 * A plain holder of a push message's channel name and the link it opens; both fields start null
 * and are kept as given.
 */
package com.tuya.smart.api.bean;

/**
 * A push message as the push services hand it on; ct names the channel it came through.
 */
public class PushBean {
    private String ct;
    private String link;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    /**
     * The page the message opens (scheme://route?k=v).
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
