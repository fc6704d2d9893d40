package com.tuya.smart.panel.custom.service.api;

import unnamed.Service2;

public abstract class AbsCustomPanelService extends unnamed.Service2 {
}
