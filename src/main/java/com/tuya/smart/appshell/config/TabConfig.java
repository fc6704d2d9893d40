/*
 * Plain public fields with no checks; index stays 0 until something assigns it.
 */
package com.tuya.smart.appshell.config;

/**
 * One tab of the shell's configuration: its name, the ITabGetter class that makes its tab view and
 * page, an optional URL opened instead of a page, and its page index (set when the tabs are built).
 */
public class TabConfig {
    public String name;
    public String tabGetter;
    public String url;
    public int index;
}
