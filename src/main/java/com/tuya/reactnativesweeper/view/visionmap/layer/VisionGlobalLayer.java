package com.tuya.reactnativesweeper.view.visionmap.layer;

public class VisionGlobalLayer {
}
