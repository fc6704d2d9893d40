/*
 * Adapts two SDK routes to BusinessCallback. requestDetail and loadDetail go through a fresh home
 * instance on each call, while fetchDetail and updateRooms go through the one HomeBusiness held in
 * a field. loadDetail is requestDetail with the bean reduced to true. updateRooms edits RoomBean
 * objects inside the cached HomeBean in place, so anything holding that home sees the new names
 * and orders at once. onDestroy reaches only the held HomeBusiness, so it belongs after the last
 * fetchDetail or updateRooms call.
 */
package com.tuya.sdk.home;

import android.content.Context;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.HomeBusiness;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A home's detail: requested (home, rooms and devices, kept in the SDK's cache), fetched (the
 * cloud's home record only, not kept) or loaded again; and the cached rooms brought up to date.
 */
public class HomeDetailBusiness {

    /**
     * Shared by fetchDetail and updateRooms; it is created with this object and released only
     * through onDestroy.
     */
    private final HomeBusiness business = new HomeBusiness();

    /**
     * The context is neither used nor kept.
     */
    public HomeDetailBusiness(Context context) {
    }

    public void requestDetail(long homeId, final BusinessCallback<HomeBean> callback) {
        // Each call asks a new home instance for homeId and forwards its answer unchanged in both
        // directions.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void fetchDetail(long homeId, final BusinessCallback<HomeBean> callback) {
        // Goes through HomeBusiness instead of a home instance; on failure only the code and
        // message are read from bizResponse, and the HomeBean passed with the failure is dropped.
        business.queryHomeDetail(homeId, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HomeBean home, String apiName) {
                callback.onSuccess(home);
            }
        });
    }

    public void loadDetail(long homeId, final BusinessCallback<Boolean> callback) {
        // Success is reduced to true and the HomeBean itself is dropped; errors pass through
        // exactly as requestDetail reports them.
        requestDetail(homeId, new BusinessCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean result) {
                callback.onSuccess(true);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** The cached rooms take the cloud's names and orders; the callback may be null. */
    public void updateRooms(final BusinessCallback<List<RoomBean>> callback, final long homeId) {
        business.queryRoomList(homeId, new Business.ResultListener<ArrayList<RoomBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<RoomBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomBean> rooms, String apiName) {
                // The cached home is read only once the answer arrives; if there is none for
                // homeId, the cache is left alone but the rooms still reach the callback.
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                // A null answer skips the update and is still handed to onSuccess as null.
                if (home != null && rooms != null) {
                    // Matching is by room id in a nested loop. A cached room missing from the
                    // answer keeps its old name and order, and answered rooms missing from the
                    // cache are not added. Example: cached ids 1 and 2 with answered ids 2 and 3
                    // update room 2 only.
                    for (RoomBean cached : home.getRooms()) {
                        for (RoomBean room : rooms) {
                            if (room.getRoomId() == cached.getRoomId()) {
                                cached.setName(room.getName());
                                cached.setDisplayOrder(room.getDisplayOrder());
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(rooms);
                }
            }
        });
    }

    /**
     * Releases the shared HomeBusiness; the home instances made by requestDetail are not touched.
     */
    public void onDestroy() {
        business.onDestroy();
    }
}
