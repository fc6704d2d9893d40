/*
 * Data-point updates name sub-devices by node id, while additions, removals and info changes name
 * them by device id. Status changes arrive as two node-id lists, one for online and one for
 * offline.
 */
package com.tuya.smart.sdk.api;

import java.util.List;

/**
 * Events of the sub-devices behind one gateway, keyed by node id.
 */
public interface ISubDevListener {
    void onSubDevDpUpdate(String nodeId, String dps);

    void onSubDevRemoved(String devId);

    void onSubDevAdded(String devId);

    void onSubDevInfoUpdate(String devId);

    void onSubDevStatusChanged(List<String> onlineNodeIds, List<String> offlineNodeIds);
}
