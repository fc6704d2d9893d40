/*
 * Serializable bean holding two file paths, mapPath and routePath, each null until set.
 */
package com.tuya.smart.android.sweeper.bean;

/** The files of a robot vacuum's current map and cleaning route. */
public class SweeperPathBean implements java.io.Serializable {
    private String mapPath;
    private String routePath;

    public String getMapPath() { return mapPath; }
    public void setMapPath(String mapPath) { this.mapPath = mapPath; }
    public String getRoutePath() { return routePath; }
    public void setRoutePath(String routePath) { this.routePath = routePath; }
}
