// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

/** A room's label items as the map panel describes them. */
public class RoomPropertyPanelBean {

    /** One label item of a room: its type ("uri" for an icon, or text) and value. */
    public static class RoomPropertyBean {
        private String propertyType;
        private String value;

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
