package com.tuya.smart.camera.uiview.calendar;

public class Calendar {
}
