/*
 * Adds to IPanelMoreModel an int ring status query and a MatchMode setter.
 */
package com.tuya.smart.ipc.panelmore.model;


import unnamed.MatchMode;

public interface ICameraDoorBellRingModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int getRingStatus();

    void setMatchMode(MatchMode mode);
}
