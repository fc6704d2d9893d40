/*
 * The presenter toggles a loading indicator and asks the view to open a titled page by URL.
 */
package com.tuya.smart.splash.view;

/**
 * The splash screen as its presenter sees it.
 */
public interface IViewSplash {
    void showLoading();

    void hideLoading();

    /**
     * Shows the page at url under the given title.
     */
    void showUrlPage(String url, String title);
}
