/*
 * The contract HomepageModel fulfils. Getters answer at once from the current home's cached data,
 * while loads, rebuilds and toggles answer later through the presenter's handler, not by return
 * value. In HomepageModel, loadHome, loadDevices, reloadHome and onNetworkAvailable all run the
 * same load. After switchHome or onLeaveHome the card list is empty before the presenter gets
 * 9091, and getHomeToRedraw lets the presenter catch a home that changed while it was drawing.
 */
package com.tuya.smart.homepage.model;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The home page's data as HomePagePresenter asks for it. Results reach the presenter's handler:
 * 9091 (cards ready, obj the home id), 9093 (load failed, obj a Result), 9092 (location permission
 * wanted for Bluetooth devices).
 */
public interface IHomepageModel {

    /** Whether the user administers the current home. */
    boolean isAdmin();

    /** The home the model shows. */
    long getHomeId();

    /** Shows another home. */
    void switchHome(long homeId);

    /** Rebuilds the cards from the cached home data. */
    void rebuildCards();

    /** The network is back: loads the home again. */
    void onNetworkAvailable();

    /** The cards of the current home. */
    List<HomeItemUIBean> getUiBeanList();

    /** The rooms of the current home. */
    List<RoomUIBean> getRoomList();

    /** The home's Bluetooth devices, whose state needs the location permission. */
    List<DeviceBean> getBleDevices();

    /** The location permission was answered for the Bluetooth devices. */
    void onLocationPermissionResult(List<DeviceBean> bleDevices, boolean granted);

    /**
     * The card style, TYPE_MULTI or TYPE_FEW, read from preferences, and TYPE_FEW when nothing was
     * stored.
     */
    Style getStyle();

    /** Switches the card style. */
    void switchStyle();

    /** The user's role in the current home (-1 custom, 0 member, 1 admin, 2 owner). */
    int getRole();

    /** The home's cards are built anew on the next load. */
    void clearCards();

    /** Loads the current home. */
    void loadHome();

    /** Loads the current home's devices. */
    void loadDevices();

    /** The user left the current home. */
    void onLeaveHome();

    /** Loads the current home again. */
    void reloadHome();

    /** How many devices a home may hold. */
    long getHomeDeviceLimit();

    /** The home to draw again after home homeId was drawn, -1 for none. */
    long getHomeToRedraw(long homeId);

    /** The DeviceBean or GroupBean behind a card, null when the home holds none. */
    Object getBean(HomeItemUIBean item);

    /** Shows or hides all sub items of a card. */
    void setShowAllSubItems(String parentId, HomeItemUIBean item, boolean showAll);
}
