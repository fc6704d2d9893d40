package com.tuya.smart.dashboard.api;

/**
 * The home dashboard (weather and device data) as other modules see it.
 */
public abstract class AbsDashboardService extends unnamed.Service2 {

    /** A home's place was set: the dashboard shows weather for it. */
    public abstract void onHomeLocationSet(double lon, double lat, String geoName, String name, String locCity, String locCountry);
}
