// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/**
 * The map: keeps the camera position; a camera move is reported to the camera listener as a change
 * and then a finished change, as the map does after an animation. The location source is activated
 * when the location layer is switched on.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private OnCameraChangeListener cameraChangeListener;
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                // Every fed location is dropped here; the SDK's map draws it.
                locationSource.activate(location -> { });
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves at once and calls both listener methods before returning; a zoom-only update that
     * comes before any positioned one is dropped.
     */
    public void animateCamera(CameraUpdate update) {
        if (update.position != null) {
            cameraPosition = update.position;
        } else if (cameraPosition != null) {
            cameraPosition = new CameraPosition(cameraPosition.target, update.zoom, cameraPosition.tilt, cameraPosition.bearing);
        } else {
            return;
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }
}
