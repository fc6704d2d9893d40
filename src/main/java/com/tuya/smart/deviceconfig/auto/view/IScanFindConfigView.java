/*
 * Declares the one callback the search-results screen must answer, which ends its loading state.
 */
package com.tuya.smart.deviceconfig.auto.view;

/** The screen listing the devices a search found, while they are being added. */
public interface IScanFindConfigView {
    void hideLoading();
}
