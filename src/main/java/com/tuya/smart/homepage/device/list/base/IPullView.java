/*
 * Reports only whether the view is currently refreshing.
 */
package com.tuya.smart.homepage.device.list.base;

public interface IPullView {

    boolean isRefreshing();
}
