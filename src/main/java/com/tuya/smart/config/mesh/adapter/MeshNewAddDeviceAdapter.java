/*
 * Four distinct int constants, 1 through 4, give each row state a fixed code so a row's state can
 * be held as a plain int.
 */
package com.tuya.smart.config.mesh.adapter;

/** The states a row of the add-mesh-device list shows: to add, added, being added, failed. */
public class MeshNewAddDeviceAdapter {
    public static final int d_1 = 1;
    public static final int d_2 = 2;
    public static final int d_3 = 3;
    public static final int d_4 = 4;
}
