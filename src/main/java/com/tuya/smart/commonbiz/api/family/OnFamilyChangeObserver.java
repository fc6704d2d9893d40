package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/**
 * Told when the current family changes. Implement only the calls you need.
 */
public interface OnFamilyChangeObserver {

    /** The current family is now homeId. */
    default void a(long homeId, String name) {
    }

    /** The current family is now homeId (the same event as a(long, String)). */
    default void onFamilyShift(long homeId, String name) {
    }

    /** The family list is loaded; currentHome is the current family (may be null). */
    default void onFamilyListLoaded(List<HomeBean> homeList, HomeBean currentHome) {
    }

    /** The user has no family: after the last one was removed (true), or on loading the list (false). */
    default void onNoFamilyPage(boolean isAddOrRemove) {
    }

    /** The user left the family homeId. */
    default void onLeaveFamily(long homeId) {
    }
}
