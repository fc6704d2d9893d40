package com.tuya.smart.scene.main.adapter;

public class RecommandTaskAdapter {
}
