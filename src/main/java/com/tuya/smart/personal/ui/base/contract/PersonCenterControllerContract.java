package com.tuya.smart.personal.ui.base.contract;

public interface PersonCenterControllerContract {
}
