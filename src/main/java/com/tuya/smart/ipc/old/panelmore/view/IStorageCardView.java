package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.camera.base.view.IBaseListView;

/**
 * The storage card screen: its rows plus the card states it shows.
 */
public interface IStorageCardView extends IBaseListView {

    /** The format button was pressed: asks to confirm the format. */
    void confirmFormat();

    /** Card state 2: abnormal. */
    void showCardAbnormal();

    /** Card state 3: not enough space. */
    void showNoSpace();

    /** Card state 4: formatting. */
    void showFormatting();

    /** Card state 5 (or a total size of 0): no card. */
    void showNoCard();

    /** Any other card state: normal. */
    void showCardNormal();

    /** The card's space is known. */
    void showCardSpace();

    /** The card state is unknown. */
    void showCardStateUnknown();
}
