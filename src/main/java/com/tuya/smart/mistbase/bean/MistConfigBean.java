package com.tuya.smart.mistbase.bean;

/**
 * The Mist style configuration read from the app's assets (mist_style_config.json).
 */
public class MistConfigBean {
}
