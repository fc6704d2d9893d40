/*
 * Plain bean of ten link strings and two flags, with no logic beyond getters and setters. A JSON
 * answer fills it through its setters, and pages read the links back through the getters. Nothing
 * checks or defaults a value, so whatever the answer lacks stays at Java's default.
 */
package com.tuya.smart.android.user.bean;

/**
 * Links and flags the cloud hands out for the app's common pages (service terms, privacy, FAQ).
 * Field names follow the cloud's keys.
 */
public class CommonConfigBean {
    /**
     * Every string stays null until set, so a page reading a link the answer lacked gets null
     * rather than an empty string.
     */
    private String service_url;
    private String privacy;
    private String faq;
    private String not_receive_message_url;
    private String not_receive_email_url;
    private String router_help;
    private String judge_url;
    private String method_url;
    private String wifi_device_url;
    private String search_failure_url;
    /**
     * Both flags read false until set, so an answer missing these keys looks the same as one
     * holding false.
     */
    private boolean experience;
    private boolean expire;

    /**
     * Accessors keep the fields' underscore names, so bean tools that derive property names from
     * getters and setters map them to the same keys as the fields.
     */
    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getNot_receive_message_url() {
        return not_receive_message_url;
    }

    public void setNot_receive_message_url(String not_receive_message_url) {
        this.not_receive_message_url = not_receive_message_url;
    }

    public String getNot_receive_email_url() {
        return not_receive_email_url;
    }

    public void setNot_receive_email_url(String not_receive_email_url) {
        this.not_receive_email_url = not_receive_email_url;
    }

    public String getRouter_help() {
        return router_help;
    }

    public void setRouter_help(String router_help) {
        this.router_help = router_help;
    }

    public String getJudge_url() {
        return judge_url;
    }

    public void setJudge_url(String judge_url) {
        this.judge_url = judge_url;
    }

    /** Help page about Wi-Fi devices (add-device search). */
    public String getWifi_device_url() {
        return wifi_device_url;
    }

    public void setWifi_device_url(String wifi_device_url) {
        this.wifi_device_url = wifi_device_url;
    }

    /** Help page shown when a device search found nothing. */
    public String getSearch_failure_url() {
        return search_failure_url;
    }

    public void setSearch_failure_url(String search_failure_url) {
        this.search_failure_url = search_failure_url;
    }

    /**
     * Placed after the two help-page accessors, but it pairs with method_url like the others; the
     * order of accessors has no effect on mapping.
     */
    public String getMethod_url() {
        return method_url;
    }

    public void setMethod_url(String method_url) {
        this.method_url = method_url;
    }

    /**
     * Boolean getters use the is prefix, which bean tools also read as the property experience,
     * matching the field.
     */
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
