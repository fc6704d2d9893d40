/*
 * Room-permission bean that implements Parcelable. writeToParcel and the Parcel constructor must
 * handle fields in the same order: the long id, then the string name, then the boolean as an int.
 * If the orders differ, an unparcelled bean gets mixed-up values.
 */
package com.tuya.smart.home.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A room of the home and whether a member may use it; screens hand these on in intents.
 */
public class RoomAuthBean implements Parcelable {
    private long roomId;
    private String name;
    private boolean auth;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    /**
     * Public no-argument constructor for normal creation; the protected one is used only by
     * CREATOR.
     */
    public RoomAuthBean() {
    }

    protected RoomAuthBean(Parcel in) {
        roomId = in.readLong();
        name = in.readString();
        // The flag travels as the int 1 or 0, and any non-zero int reads back as true.
        auth = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(name);
        dest.writeInt(auth ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<RoomAuthBean> CREATOR = new Creator<RoomAuthBean>() {
        @Override
        public RoomAuthBean createFromParcel(Parcel in) {
            return new RoomAuthBean(in);
        }

        @Override
        public RoomAuthBean[] newArray(int size) {
            return new RoomAuthBean[size];
        }
    };
}
