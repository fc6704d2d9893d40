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
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;

import unnamed.MeshGroupSettingsPresenter;
import unnamed.MeshPanelMorePresenter;

/**
 * The Bluetooth mesh module's service (registered in ServiceManagerFactory): the "more" pages of
 * mesh devices and groups, and group dismissal through the group's mesh. The mesh panel presenters
 * (BlueMeshDevicePresenter, SigMeshPanelPresenter, BlueMeshGroupPresenter) and their launch options
 * are not in the build yet: those lookups answer null, as when the module is missing.
 */
public class BlueMeshServiceImpl extends BlueMeshService {

    private final IBlueMeshMoreManager moreManager = new IBlueMeshMoreManager() {
        @Override
        public void a(String devId, String code, IResultCallback callback) {
            callback.onError("", "unknown request " + code);
        }

        @Override
        public void a(String devId, String code, ArrayList<Object> list, IResultCallback callback) {
            callback.onError("", "unknown request " + code);
        }

        @Override
        public void a(GroupBean group, IResultCallback callback) {
            ITuyaBlueMeshGroup meshGroup = TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(group.getMeshId()) != null
                    ? TuyaHomeSdk.newSigMeshGroupInstance(group.getId())
                    : TuyaHomeSdk.newBlueMeshGroupInstance(group.getId());
            meshGroup.dismissGroup(callback);
        }

        /** The "more" page presenter of a mesh group. */
        @Override
        public Object c(Context context, Intent intent, Object view) {
            return new MeshGroupSettingsPresenter(context, intent, (IPanelMoreView) view);
        }

        /** The "more" page presenter of a mesh device. */
        @Override
        public Object d(Context context, Intent intent, Object view) {
            return new MeshPanelMorePresenter(context, intent, (IPanelMoreView) view);
        }
    };

    @Override
    public Object a(Activity activity, String devId) {
        return null;
    }

    @Override
    public Object a(Activity activity, String devId, long groupId) {
        return null;
    }

    @Override
    public IBlueMeshMoreManager a() {
        return moreManager;
    }

    @Override
    public Object b(Activity activity, String devId) {
        return null;
    }
}
