/*
 * Declares the getters that a list row reads for one device or group; operable points come as
 * IDpParseBean and shown ones as IDpDisplayBean.
 */
package com.tuya.smart.commonbiz.bean;

import java.util.List;

/**
 * The data points of a device (or group) as its row in the home list uses them: the points it
 * can operate, its main switch (status 0 off, 1 on, 2 some on) and the points it shows.
 */
public interface IClientParseBean {

    boolean hasDpOperate();

    List<IDpParseBean> getDpParseBeanList();

    boolean hasSwitch();

    IDpParseBean getSwitchDpParseBean();

    int getSwitchStatus();

    List<IDpDisplayBean> getDpDisplayBeanList();
}
