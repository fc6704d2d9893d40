package com.tuya.smart.scene.logs.adapter;

public class LogsListAdapter {
}
