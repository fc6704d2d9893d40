package com.tuya.smart.ipc.panelmore.model;

import java.util.HashMap;
import java.util.Map;

public interface ICameraOnvifChangePwdModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void a(Map<String, String> map);

    void a(HashMap<String,String> p0);
}
