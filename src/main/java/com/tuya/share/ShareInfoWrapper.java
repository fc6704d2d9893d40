/*
 * Public fields with no defaults; each stays null until the caller assigns it.
 */
package com.tuya.share;

/**
 * What the share dialog shares: a titled link with a summary and a picture.
 */
public class ShareInfoWrapper {
    public String appName;
    public String title;
    public String summary;
    public String targetUrl;
    public String imgUrl;
}
