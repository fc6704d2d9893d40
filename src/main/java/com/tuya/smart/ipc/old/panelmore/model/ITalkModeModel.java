/*
 * Talk mode model; one member takes an Integer, another an ICameraFunc.a operation kind.
 */
package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

public interface ITalkModeModel {

    int a();

    void a(Integer p0);

    void a(String p0, ICameraFunc.a p1, boolean p2);
}
