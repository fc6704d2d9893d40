package com.tuya.reactnativesweeper.view.sweepercommon.map;

public class MapSplitView {
}
