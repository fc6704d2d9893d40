/*
 * Declares the roles for the list of devices a lightning search found; the view only has to redraw
 * that list when the results change.
 */
package com.tuya.smart.deviceconfig.auto.view;

/** Binding the devices a lightning search found: the result list. */
public interface ILightningBindContract {
    interface View {
        /** The results changed: show them again. */
        void refreshResults();
    }

    interface Presenter {
    }
}
