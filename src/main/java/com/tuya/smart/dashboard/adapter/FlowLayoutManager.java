package com.tuya.smart.dashboard.adapter;

public class FlowLayoutManager {
}
