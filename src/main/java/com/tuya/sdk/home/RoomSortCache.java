/*
 * Provides a single instance with one method that walks every cached home and room, setting each
 * room's display order from the answer entry with the same id.
 */
package com.tuya.sdk.home;

import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

/**
 * Keeps the cached rooms' display orders as the cloud answered them after a sort.
 */
public final class RoomSortCache {

    /**
     * Eager, so getInstance never returns null.
     */
    private static final RoomSortCache INSTANCE = new RoomSortCache();

    private RoomSortCache() {
    }

    public static RoomSortCache getInstance() {
        return INSTANCE;
    }

    public void applyOrder(List<RoomResponseBean> rooms) {
        // A null answer leaves the cache as it is. Matching runs across all homes, so the cost is
        // homes × rooms × answer size. Unmatched rooms keep their orders, and names are never
        // touched. Example: an answer entry with id 5 and order 2 sets order 2 on the cached room
        // with id 5, whichever home holds it.
        if (rooms == null) {
            return;
        }
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            for (RoomBean room : home.getRooms()) {
                for (RoomResponseBean sorted : rooms) {
                    if (sorted.getId() == room.getRoomId()) {
                        room.setDisplayOrder(sorted.getDisplayOrder());
                    }
                }
            }
        }
    }
}
