package com.tuya.smart.homepage.api;

/**
 * The home page as other modules see it: they tell it what changed so it reloads.
 */
public abstract class AbsHomepageService extends unnamed.Service2 {

    /** Rooms of the current home changed (a room's devices, a room added or removed). */
    public abstract void notifyRoomsChanged();

    /** A home was created or its settings changed. */
    public abstract void notifyHomeChanged();

    /** Devices of the current home changed. */
    public abstract void notifyDevicesChanged();
}
