package com.tuya.reactnativesweeper.view.sweepercommon;

public class StateBaseMap {

}
