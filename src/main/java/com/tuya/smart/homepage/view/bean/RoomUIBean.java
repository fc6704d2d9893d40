/*
 * Identifies a room tab by numeric id and display name; two tabs are equal only when both match.
 */
package com.tuya.smart.homepage.view.bean;

/** A room tab of the home list. */
public class RoomUIBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoomUIBean)) {
            return false;
        }
        RoomUIBean other = (RoomUIBean) o;
        // Names are compared null-safely, so two rooms with the same id and both names null are
        // equal.
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Uses only the id, which equal rooms share, so it agrees with equals. The cast keeps the
        // low 32 bits, so ids 1 and 4294967297 both hash to 1.
        return (int) id;
    }
}
