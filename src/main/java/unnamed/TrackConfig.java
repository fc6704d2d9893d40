/*
 * Public mutable fields, all null until set; Tracker.init keeps the instance it is given as it is.
 */
package unnamed;

/**
 * The device and app details the tracker reports with its events.
 */
public class TrackConfig {
    public String imei;
    public String imsi;
    public String deviceId;
    public String appKey;
    public String appId;
    public String channel;
    public String appVersion;
}
