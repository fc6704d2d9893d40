package com.tuya.smart.scene.logs.bean;

public class Style {

}
