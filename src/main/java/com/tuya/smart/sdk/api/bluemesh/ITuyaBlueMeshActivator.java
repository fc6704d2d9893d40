/*
 * startActivator begins pairing and stopActivator ends it.
 */
package com.tuya.smart.sdk.api.bluemesh;

/** Pairs the devices its builder names into a mesh. */
public interface ITuyaBlueMeshActivator {
    void startActivator();

    void stopActivator();
}
