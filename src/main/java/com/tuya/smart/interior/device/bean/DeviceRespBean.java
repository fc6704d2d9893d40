/*
 * Mirrors a device record from the cloud: its ids, home order, point map with per-point report
 * times, and the node that carries its messages. The maps and the nested Communication start
 * non-null, but every setter stores what it is given, null included, without copying.
 */
package com.tuya.smart.interior.device.bean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A device record as the cloud sends it: its points, when each was last reported, and which node
 * carries its messages.
 */
public class DeviceRespBean {
    private String devId;
    private String nodeId;
    private int homeDisplayOrder;
    /**
     * A LinkedHashMap keeps points in the order they were put, which a HashMap would not.
     */
    private Map<String, Object> dps = new LinkedHashMap<>();
    /**
     * Keyed like dps by point id, with one time per point.
     */
    private Map<String, Long> dpsTime = new HashMap<>();
    /**
     * Created empty so that getCommunication().getCommunicationNode() does not throw on a fresh
     * bean; the node itself stays null until set.
     */
    private Communication communication = new Communication();

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, Long> getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(Map<String, Long> dpsTime) {
        this.dpsTime = dpsTime;
    }

    public Communication getCommunication() {
        return communication;
    }

    public void setCommunication(Communication communication) {
        this.communication = communication;
    }

    /**
     * The node (the device itself or its gateway) that talks to the cloud for this device.
     */
    public static class Communication {
        private String communicationNode;

        public String getCommunicationNode() {
            return communicationNode;
        }

        public void setCommunicationNode(String communicationNode) {
            this.communicationNode = communicationNode;
        }
    }
}
