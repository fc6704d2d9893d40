/*
 * Single-method callback given a FamilySpacer; usable as a lambda.
 */
package com.tuya.smart.family.event;

import unnamed.FamilySpacer;

public interface FamilyCompleteEvent {

    void onEvent(FamilySpacer spacer);
}
