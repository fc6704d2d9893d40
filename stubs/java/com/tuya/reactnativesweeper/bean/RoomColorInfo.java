// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

public class RoomColorInfo {
    private int defaultOrder;
    private String normalColor;
    private String highlightColor;
    private String extend;
    private java.util.List<RoomPropertyPanelBean.RoomPropertyBean> roomProperty;
    private boolean defaultSelected;

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultOrder(int defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public int getDefaultOrder() {
        return defaultOrder;
    }

    public String getExtend() {
        return extend;
    }

    public java.util.List<RoomPropertyPanelBean.RoomPropertyBean> getRoomProperty() {
        return roomProperty;
    }
}
