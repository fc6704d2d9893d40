package com.tuya.smart.scene.main.activity;

public class SceneSortActivity {
}
