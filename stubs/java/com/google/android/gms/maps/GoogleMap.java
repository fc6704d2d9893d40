// Stand-in for the Google Maps SDK (play-services-maps): its served client draws the map in the Play services app,
// which the host does not have; only the members the app calls.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map: keeps the camera (centre and zoom, within the zoom preferences). As the map does, a
 * camera move is reported after the call, on the main thread: move, change, then idle.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private float minZoom = 2, maxZoom = 21;
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnCameraChangeListener changeListener;
    /** The map's view, shown again after each move. */
    Runnable shown;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored here; the library throws SecurityException without a location permission.
        myLocationEnabled = enabled;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        changeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        main.post(() -> {
            // Tilt and bearing become 0 on every move here; the library's newLatLngZoom leaves
            // them as they were.
            camera = new CameraPosition(camera.target, Math.max(minZoom, Math.min(maxZoom, camera.zoom)), 0, 0);
            if (moveListener != null) {
                moveListener.onCameraMove();
            }
            if (changeListener != null) {
                changeListener.onCameraChange(camera);
            }
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
            if (shown != null) {
                shown.run();
            }
        });
    }
}
