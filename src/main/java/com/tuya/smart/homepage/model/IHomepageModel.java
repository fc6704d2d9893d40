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
    boolean d();

    /** The home the model shows. */
    long f();

    /** Shows another home. */
    void b(long homeId);

    /** Rebuilds the cards from the cached home data. */
    void k();

    /** The network is back: loads the home again. */
    void j();

    /** The cards of the current home. */
    List<HomeItemUIBean> l();

    /** The rooms of the current home. */
    List<RoomUIBean> m();

    /** The home's Bluetooth devices, whose state needs the location permission. */
    List<DeviceBean> n();

    /** The location permission was answered for the Bluetooth devices. */
    void a(List<DeviceBean> bleDevices, boolean granted);

    Style p();

    /** Switches the card style. */
    void q();

    /** The user's role in the current home (-1 custom, 0 member, 1 admin, 2 owner). */
    int e();

    /** The home's cards are built anew on the next load. */
    void r();

    /** Loads the current home. */
    void h();

    /** Loads the current home's devices. */
    void i();

    /** The user left the current home. */
    void g();

    /** Loads the current home again. */
    void b();

    /** How many devices a home may hold. */
    long a();

    /** The home to draw again after home homeId was drawn, -1 for none. */
    long a(long homeId);

    /** The DeviceBean or GroupBean behind a card, null when the home holds none. */
    Object a(HomeItemUIBean item);

    /** Shows or hides all sub items of a card. */
    void a(String parentId, HomeItemUIBean item, boolean showAll);
}
