/*
 * Serializable bean holding two strings, bucket and region, through plain accessors, so it can be
 * passed in an Intent or Bundle.
 */
package com.tuya.smart.android.sweeper.bean;

/** Where a robot vacuum's map files are kept in the cloud: storage bucket and region. */
public class CloudConfigBean implements java.io.Serializable {
    private String bucket;
    private String region;

    public String getBucket() { return bucket; }
    public void setBucket(String bucket) { this.bucket = bucket; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
}
