/*
 * Keeps the parent's page and swaps in a presenter whose device and group objects come from the
 * SIG mesh factories.
 */
package com.tuya.smart.bluemesh.activity;

import android.content.Context;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.bluemesh.presenter.IMeshGroupListPresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaGroup;

import unnamed.MeshGroupDevicePresenter;

/**
 * The member page of a SIG mesh group: as {@link MeshGroupListActivity}, through the SIG mesh's
 * network and group objects.
 */
public class SigMeshGroupListActivity extends MeshGroupListActivity {

    /**
     * These static starts hide the parent's, so SigMeshGroupListActivity.start opens this class
     * through the shared intent builder with the same extras.
     */
    public static void start(Context context, String productId, String meshId, String category) {
        context.startActivity(intent(context, SigMeshGroupListActivity.class, productId, meshId, category));
    }

    public static void start(Context context, String productId, String meshId, long groupId, String category) {
        context.startActivity(intent(context, SigMeshGroupListActivity.class, productId, meshId, category)
                .putExtra("groupId", groupId));
    }

    @Override
    protected IMeshGroupListPresenter createPresenter() {
        return new MeshGroupDevicePresenter(this, this) {
            // The addr and id arguments are ignored: the device object is made from the
            // presenter's meshId and the group object from its groupId.
            @Override
            protected ITuyaBlueMeshDevice newBlueMeshDevice(String addr) {
                return TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
            }

            @Override
            protected ITuyaGroup newBlueMeshGroup(long id) {
                return TuyaHomeSdk.newSigMeshGroupInstance(groupId);
            }
        };
    }
}
