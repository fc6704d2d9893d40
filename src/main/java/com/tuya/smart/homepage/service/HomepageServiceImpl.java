/*
 * Forwards change notices from other modules to the one listener set through setListener, and
 * drops them while none is set. A home change reaches the listener as a device change, and
 * onDestroy drops the listener.
 */
package com.tuya.smart.homepage.service;

import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;

/**
 * The home page service: the home page's presenter binds itself here while it lives, and change
 * notices from other modules reach it.
 */
public class HomepageServiceImpl extends AbsHomepageService {
    /**
     * Holds one listener only, so a second setListener replaces the first.
     */
    private HomepageServiceListener listener;

    public void setListener(HomepageServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyRoomsChanged() {
        if (listener != null) {
            listener.onRoomsChanged();
        }
    }

    @Override
    public void notifyHomeChanged() {
        if (listener != null) {
            listener.onDevicesChanged();
        }
    }

    @Override
    public void notifyDevicesChanged() {
        if (listener != null) {
            listener.onDevicesChanged();
        }
    }

    public void onDestroy() {
        listener = null;
    }
}
