package com.tuya.smart.panel.base.activity;

public class ConfigPositionActivity {
}
