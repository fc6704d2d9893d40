package com.tuya.reactnativesweeper.view.sweepercommon.property;

public class RoomPropertyView {
}
