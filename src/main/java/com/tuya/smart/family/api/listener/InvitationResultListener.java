/*
 * Only onAcceptSuccess must be implemented, and the other outcomes default to doing nothing, so a
 * lambda can serve as the listener.
 */
package com.tuya.smart.family.api.listener;

/**
 * Outcome of answering a home invitation. Listeners override the outcomes they care about.
 */
public interface InvitationResultListener {

    void onAcceptSuccess(long homeId);

    default void onAcceptFailed(long homeId) {
    }

    default void onRejectSuccess(long homeId) {
    }

    default void onRejectFailed(long homeId) {
    }

    default void onDoNothing() {
    }
}
