package com.tuya.android.mist.api;

/**
 * Stand-in for a Mist template: its id, version, data and where it was read from.
 */
public class Template {
    public String id;
    public String version;
    public String data;
    public String engineVersion;
    public String publishVersion;
    public String file;
}
