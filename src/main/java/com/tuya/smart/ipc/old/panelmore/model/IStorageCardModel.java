/*
 * Storage card model; its members take a string, a string with a boolean, or nothing.
 */
package com.tuya.smart.ipc.old.panelmore.model;

public interface IStorageCardModel {

    int a();

    void a(String p0);

    void a(String p0, boolean p1);

    void b(String p0, boolean p1);

    void b();

    void c();

    void d();

    void e();
}
