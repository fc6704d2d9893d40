/*
 * Abstract Service2 subtype in the scene data package with one abstract method.
 */
package com.tuya.smart.data.api;

public abstract class AbsSceneDataService extends unnamed.Service2 {
    public abstract com.tuya.smart.data.api.api.ISceneListRepository a();
}
