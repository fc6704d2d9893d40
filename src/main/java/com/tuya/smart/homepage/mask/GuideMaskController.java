package com.tuya.smart.homepage.mask;

import unnamed.GuidePriority;

/**
 * Runs a queue of guide views over a page.
 */
public interface GuideMaskController {
    /** Shows the first guide of the queue. */
    void start();

    /** Adds a guide to the queue, also while it is showing. */
    GuideMaskController join(GuidePriority priority, GuideView maskView);
}
