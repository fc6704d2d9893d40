/*
 * Chooses mesh presenters and group operations by the mesh kind of the device or group. A device
 * whose bean reports isSigMesh, or a group whose meshId resolves to a SIG mesh bean, takes the SIG
 * branch; anything the data cache does not know takes the other branch. The service hands out one
 * IBlueMeshMoreManager instance, built with the service, for every getMoreManager call.
 */
package com.tuya.smart.bluemesh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshMoreManager;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;

import unnamed.BlueMeshDevicePresenter;
import unnamed.BlueMeshGroupPanelPresenter;
import unnamed.BlueMeshGroupPresenter;
import unnamed.MeshGroupSettingsPresenter;
import unnamed.MeshPanelMorePresenter;
import unnamed.SigMeshPanelPresenter;

/**
 * The Bluetooth mesh module's service (registered in ServiceManagerFactory): the panel presenters
 * of mesh devices and groups (a SIG mesh one's or a Bluetooth mesh one's), the "more" pages of mesh
 * devices and groups, and group dismissal through the group's mesh. Panel launch options are not
 * in the build yet: that lookup answers null, as when the module is missing.
 */
public class BlueMeshServiceImpl extends BlueMeshService {

    /**
     * Shared by every caller of getMoreManager; the anonymous class has no fields of its own.
     */
    private final IBlueMeshMoreManager moreManager = new IBlueMeshMoreManager() {
        @Override
        public void request(String devId, String code, IResultCallback callback) {
            // No request code is handled: each one answers onError with an empty first argument
            // and "unknown request " followed by the code.
            callback.onError("", "unknown request " + code);
        }

        @Override
        public void request(String devId, String code, ArrayList<Object> list, IResultCallback callback) {
            // Same answer as the three-argument request; list is never read.
            callback.onError("", "unknown request " + code);
        }

        @Override
        public void dismissGroup(GroupBean group, IResultCallback callback) {
            // The group's meshId picks the group object: a SIG mesh bean found for it means a SIG
            // mesh group instance, otherwise a Bluetooth mesh group instance. The callback is
            // passed to dismissGroup unchanged.
            ITuyaBlueMeshGroup meshGroup = TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(group.getMeshId()) != null
                    ? TuyaHomeSdk.newSigMeshGroupInstance(group.getId())
                    : TuyaHomeSdk.newBlueMeshGroupInstance(group.getId());
            meshGroup.dismissGroup(callback);
        }

        /** The "more" page presenter of a mesh group. */
        @Override
        public Object createGroupMorePresenter(Context context, Intent intent, Object view) {
            // view must be an IPanelMoreView; any other type throws ClassCastException at this
            // cast, and the same holds for the device presenter below.
            return new MeshGroupSettingsPresenter(context, intent, (IPanelMoreView) view);
        }

        /** The "more" page presenter of a mesh device. */
        @Override
        public Object createDeviceMorePresenter(Context context, Intent intent, Object view) {
            return new MeshPanelMorePresenter(context, intent, (IPanelMoreView) view);
        }
    };

    @Override
    public Object getDevicePanelPresenter(Activity activity, String devId) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A devId the cache does not know gives a null bean and falls through to
        // BlueMeshDevicePresenter, as does any non-SIG device.
        if (device != null && device.isSigMesh()) {
            return new SigMeshPanelPresenter(activity, devId);
        }
        return new BlueMeshDevicePresenter(activity, devId);
    }

    @Override
    public Object getGroupPanelPresenter(Activity activity, String devId, long groupId) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        // An unknown groupId, or a group whose meshId has no SIG mesh bean, gets
        // BlueMeshGroupPresenter; only a group on a SIG mesh gets BlueMeshGroupPanelPresenter.
        if (group != null && TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(group.getMeshId()) != null) {
            return new BlueMeshGroupPanelPresenter(activity, devId, groupId);
        }
        return new BlueMeshGroupPresenter(activity, devId, groupId);
    }

    @Override
    public IBlueMeshMoreManager getMoreManager() {
        return moreManager;
    }

    @Override
    public Object getPanelLaunchOptions(Activity activity, String devId) {
        // Answers null for every device, so callers must treat null as having no options.
        return null;
    }
}
