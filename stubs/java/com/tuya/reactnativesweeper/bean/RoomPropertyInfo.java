// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

public class RoomPropertyInfo {
    private java.util.List<RoomPropertyPanelBean.RoomPropertyBean> roomProperty;
    private String roomId;
    private int defaultOrder;
    private android.graphics.Matrix matrix;
    private android.graphics.PointF location;
    private String extend;

    public java.util.List<RoomPropertyPanelBean.RoomPropertyBean> getRoomProperty() {
        return roomProperty;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(int defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMatrix(android.graphics.Matrix matrix) {
        this.matrix = matrix;
    }

    public void setLocation(android.graphics.PointF location) {
        this.location = location;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setRoomProperty(java.util.List<RoomPropertyPanelBean.RoomPropertyBean> roomProperty) {
        this.roomProperty = roomProperty;
    }
}
