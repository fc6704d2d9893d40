/*
 * The request arrives as a SceneRefreshEvent passed to onEventMainThread.
 */
package com.tuyasmart.stencil.event;

import unnamed.SceneRefreshEvent;

/** Subscribers to a request to refresh the scene pages (posted on the app's event bus). */
public interface UIUpdateEvent {
    void onEventMainThread(SceneRefreshEvent event);
}
