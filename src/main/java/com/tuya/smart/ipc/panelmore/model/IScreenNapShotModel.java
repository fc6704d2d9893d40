/*
 * Sets a region by start and end ints; saving and loading it are separate calls.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface IScreenNapShotModel {

    String getDevId();

    void setRegion(int startX, int startY, int endX, int endY);

    void saveRegion();

    void loadRegion();
}
