/*
 * A plain holder for two flags. Both stay false until they are set, which reads as not an
 * experience build and not expired.
 */
package com.tuya.smart.splash.bean;

/**
 * The experience state of this app: whether it is an experience build and whether its
 * experience time has run out.
 */
public class ExperienceBean {
    private boolean experience;
    /**
     * Set only through setExpire; nothing here ties it to experience being true.
     */
    private boolean expire;

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }
}
