/*
 * Wraps the home requests of a HomeBusiness and fans results out to registered change listeners as
 * well as to the caller's callback. Listing homes reports pending invitations; creating a home
 * reports it and then loads its detail; joining by code reports the joined home. The
 * package-private notify methods let other classes of this package announce edits and removals.
 * Listeners sit in a copy-on-write list, so they can register or leave while a notification loop
 * runs.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's homes: listing, creating and joining them; tells its listeners when homes come,
 * go or change, and of a home that invites the user.
 */
public class TuyaHomeManager {

    private final HomeBusiness business = new HomeBusiness();
    /**
     * Copy-on-write, so a listener that unregisters itself inside a callback doesn't break the
     * loop; registration skips duplicates.
     */
    private final List<ITuyaHomeChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void queryHomeList(final ITuyaGetHomeListCallback callback) {
        business.queryHomeList(new Business.ResultListener<ArrayList<HomeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<HomeBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<HomeBean> homes, String apiName) {
                // A null answer counts as an empty list, both for the invite scan and for the
                // callback.
                for (HomeBean home : homes == null ? new ArrayList<HomeBean>() : homes) {
                    // a home whose invitation waits for the user's answer
                    if (home.getHomeStatus() == 1) {
                        for (ITuyaHomeChangeListener listener : listeners) {
                            listener.onHomeInvite(home.getHomeId(), home.getName());
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(homes == null ? new ArrayList<HomeBean>() : homes);
                }
            }
        });
    }

    /**
     * Creates a home with the named rooms and loads its detail, so the new home is cached when
     * the callback hears of it.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, final ITuyaHomeResultCallback callback) {
        business.createHome(name, lon, lat, geoName, rooms == null ? new ArrayList<String>() : rooms, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final HomeBean home, String apiName) {
                // Listeners hear of the new home before its detail loads; the callback is handed
                // to the detail request, so the caller is answered by that request, not by the
                // bare create answer.
                for (ITuyaHomeChangeListener listener : listeners) {
                    listener.onHomeAdded(home.getHomeId());
                }
                queryHomeInfo(home.getHomeId(), callback);
            }
        });
    }

    public void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback) {
        // A new per-home object is made on each call; nothing is kept here.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(callback);
    }

    public void joinHomeByInviteCode(String code, final IResultCallback callback) {
        ApiParams apiParams = new ApiParams("tuya.m.location.join.by.code", "1.0");
        // The request needs a signed-in session, and the invite code is its only post field.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("code", code);
        business.asyncRequest(apiParams, HomeBean.class, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HomeBean home, String apiName) {
                // A null home in a successful answer still answers the callback but tells no
                // listener.
                if (home != null) {
                    for (ITuyaHomeChangeListener listener : listeners) {
                        listener.onHomeAdded(home.getHomeId());
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        // Null and already registered listeners are ignored, so each listener hears each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Package-private, so other classes of this package can announce a home edit to every
     * listener.
     */
    void notifyHomeInfoChanged(long homeId) {
        for (ITuyaHomeChangeListener listener : listeners) {
            listener.onHomeInfoChanged(homeId);
        }
    }

    void notifyHomeRemoved(long homeId) {
        for (ITuyaHomeChangeListener listener : listeners) {
            listener.onHomeRemoved(homeId);
        }
    }
}
