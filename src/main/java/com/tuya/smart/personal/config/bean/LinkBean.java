/*
 * Mutable holder for a link string and a show flag; link is null and show is false until they are
 * set.
 */
package com.tuya.smart.personal.config.bean;

/** A personal-centre entry's target and whether the config shows it. */
public class LinkBean {
    private String link;
    private boolean show;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
