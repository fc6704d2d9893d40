package com.tuya.smart.panel.custom.service.api;

public abstract class AbsCustomPanelService extends unnamed.Service2 {
}
