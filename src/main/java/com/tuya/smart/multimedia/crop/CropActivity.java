package com.tuya.smart.multimedia.crop;

/**
 * Crops a picked picture (started for a result by the profile screen).
 */
public class CropActivity extends unnamed.BaseActivity2 {
}
