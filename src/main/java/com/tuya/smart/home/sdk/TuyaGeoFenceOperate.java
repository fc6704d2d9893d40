/*
 * Registers circular geofences with Play services and relays their crossings to the cloud. Every
 * fence is added with the same broadcast PendingIntent aimed at Receiver, and that shared intent
 * is what lets removeAllGeoFence drop them all at once. On a crossing, Receiver makes a new
 * instance for each triggering fence and calls report, which posts the fence id and action
 * asynchronously. Bulk adds pass a listener that ignores every outcome.
 */
package com.tuya.smart.home.sdk;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.bean.LocationInfo;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.Collections;
import java.util.List;

/**
 * The phone's geofences of the scenes' geofence conditions (fence id: the condition's entity id), kept by Play
 * services' geofencing client; a crossing comes back to Receiver, which tells the cloud
 * ("tuya.m.scene.geofence.report": the fence and "enter" or "exit"), and the cloud runs the automations of that fence.
 */
public class TuyaGeoFenceOperate extends Business implements ITuyaGeoFenceOperate {

    /**
     * Used by addAllGeoFence, so a fence that fails to register there goes unnoticed.
     */
    private static final OnTuyaGeoFenceStatusListener QUIET = new OnTuyaGeoFenceStatusListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFail(Exception e) {
        }
    };

    private static GeofencingClient client() {
        return LocationServices.getGeofencingClient(TuyaBaseSdk.getApplication());
    }

    /** Where the client reports the crossings: Receiver. */
    private static PendingIntent crossings() {
        Context context = TuyaBaseSdk.getApplication();
        // The context, request code 0 and Intent are the same on every call, so each call yields
        // the same PendingIntent; FLAG_MUTABLE lets the geofencing client fill in the event extras
        // that GeofencingEvent.fromIntent reads back.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private static void done(Task<Void> task, OnTuyaGeoFenceStatusListener listener) {
        // The listener hears once, asynchronously, whether the client accepted the change; it is
        // called without a null check.
        task.addOnSuccessListener(none -> listener.onSuccess()).addOnFailureListener(listener::onFail);
    }

    /** Type 1 reports arriving, 2 leaving; a fence is reported on crossings only, not for where the phone is now. */
    @SuppressLint("MissingPermission")
    @Override
    public void addGeoFence(int type, LocationInfo locationInfo, OnTuyaGeoFenceStatusListener listener) {
        // The fence id becomes the request id that Receiver reports and that removeGeoFence
        // removes by; any type other than 1, not just 2, watches for leaving, and the fence never
        // expires until it is removed.
        Geofence fence = new Geofence.Builder().setRequestId(locationInfo.getGeoFenceId())
                .setCircularRegion(locationInfo.getLat(), locationInfo.getLng(), locationInfo.getGeoFenceRadius())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(type == 1 ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT).build();
        done(client().addGeofences(new GeofencingRequest.Builder().setInitialTrigger(0).addGeofence(fence).build(), crossings()), listener);
    }

    @Override
    public void addAllGeoFence(List<TuyaGeoFence> geoFences) {
        for (TuyaGeoFence geoFence : geoFences) {
            addGeoFence(geoFence.getType(), geoFence.getLocationInfo(), QUIET);
        }
    }

    @Override
    public void removeGeoFence(String geoFenceId, OnTuyaGeoFenceStatusListener listener) {
        // Removes by request id, which is the fence id given to addGeoFence.
        done(client().removeGeofences(Collections.singletonList(geoFenceId)), listener);
    }

    @Override
    public void removeAllGeoFence(OnTuyaGeoFenceStatusListener listener) {
        // Removes every fence registered with the shared PendingIntent, which means all fences
        // added through this class.
        done(client().removeGeofences(crossings()), listener);
    }

    /** Tells the cloud the phone arrived at ("enter") or left ("exit") the fence. */
    void report(String geoFenceId, String action) {
        ApiParams apiParams = new ApiParams("tuya.m.scene.geofence.report", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("geofenceId", geoFenceId);
        apiParams.putPostData("action", action);
        // No result listener is given, so the outcome of a report is not seen here.
        asyncRequest(apiParams);
    }

    /** The geofencing client's report of a crossing. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GeofencingEvent event = GeofencingEvent.fromIntent(intent);
            // Intents that carry no geofencing event, or one with an error, are dropped without a
            // report.
            if (event == null || event.hasError()) {
                return;
            }
            // Only enter and exit are ever requested, so any transition that is not ENTER is
            // reported as exit.
            String action = event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER
                    ? GeoType.ENTER.getType() : GeoType.EXIT.getType();
            for (Geofence fence : event.getTriggeringGeofences()) {
                // One event can name several fences; each one gets its own report with the same
                // action.
                new TuyaGeoFenceOperate().report(fence.getRequestId(), action);
            }
        }
    }
}
