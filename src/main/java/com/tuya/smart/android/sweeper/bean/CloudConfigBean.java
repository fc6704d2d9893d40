package com.tuya.smart.android.sweeper.bean;

public class CloudConfigBean {
}
