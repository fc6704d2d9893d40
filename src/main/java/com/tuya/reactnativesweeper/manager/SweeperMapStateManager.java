package com.tuya.reactnativesweeper.manager;

public interface SweeperMapStateManager {

}
