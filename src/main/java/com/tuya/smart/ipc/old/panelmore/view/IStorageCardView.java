package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.camera.base.view.IBaseListView;

/**
 * The storage card screen: its rows plus the card states it shows.
 */
public interface IStorageCardView extends IBaseListView {

    /** The card was unmounted. */
    void c();

    /** Card state 2: abnormal. */
    void d();

    /** Card state 3: not enough space. */
    void e();

    /** Card state 4: formatting. */
    void f();

    /** Card state 5 (or a total size of 0): no card. */
    void g();

    /** Any other card state: normal. */
    void h();

    /** The card's space is known. */
    void i();

    /** The card state is unknown. */
    void j();
}
