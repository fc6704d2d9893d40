/*
 * Adds to IPanelMoreModel a password change that takes a string-to-string map.
 */
package com.tuya.smart.ipc.panelmore.model;

import java.util.Map;

public interface ICameraOnvifChangePwdModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void changePassword(Map<String, String> map);
}
