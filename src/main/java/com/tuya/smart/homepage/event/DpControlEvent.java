/*
 * Its two onEvent overloads let a subscriber's handler be chosen by the posted type: one control
 * event or a batch.
 */
package com.tuya.smart.homepage.event;

import unnamed.DpControlEvent2;
import unnamed.DpEventBatch;

/**
 * What the home list posts on the event bus for its quick control: a tap on a card's switch or on
 * one of its points, and a batch of points to show together.
 */
public interface DpControlEvent {
    void onEvent(DpControlEvent2 dpControlEvent);

    void onEvent(DpEventBatch batch);
}
