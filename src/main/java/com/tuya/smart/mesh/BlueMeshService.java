/*
 * Abstract service that the mesh module extends. Presenters and launch options are typed as
 * Object, so each caller must cast to the type it expects.
 */
package com.tuya.smart.mesh;

import android.app.Activity;

import unnamed.Service2;

/**
 * The Bluetooth mesh module's service: mesh panel presenters, panel launch options and the mesh
 * "more" manager.
 */
public abstract class BlueMeshService extends Service2 {
    /** The mesh device panel presenter. */
    public abstract Object getDevicePanelPresenter(Activity activity, String devId);

    /** The mesh group panel presenter. */
    public abstract Object getGroupPanelPresenter(Activity activity, String devId, long groupId);

    /**
     * Returns the manager for device requests, group dismissal and the "more" presenters.
     */
    public abstract IBlueMeshMoreManager getMoreManager();

    /** Launch options of a mesh device panel. */
    public abstract Object getPanelLaunchOptions(Activity activity, String devId);
}
