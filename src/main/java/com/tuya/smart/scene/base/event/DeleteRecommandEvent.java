/*
 * Empty defaults: SmartCreateEditEvent goes to onEventMainThread and RecommendNotInterestEvent to
 * onEvent; implementers override either one.
 */
package com.tuya.smart.scene.base.event;

import unnamed.RecommendNotInterestEvent;
import unnamed.SmartCreateEditEvent;

public interface DeleteRecommandEvent {

    default void onEventMainThread(SmartCreateEditEvent event) {
        
    }

    default void onEvent(RecommendNotInterestEvent event) {
        
    }

}
