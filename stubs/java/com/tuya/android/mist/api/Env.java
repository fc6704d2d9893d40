package com.tuya.android.mist.api;

/**
 * Stand-in for the Mist engine's environment: which package a template's resources come from.
 */
public class Env {
    public String packageName;
    public String bundleName;
}
