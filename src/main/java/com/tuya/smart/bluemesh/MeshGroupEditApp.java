/*
 * Routes to one of two group member pages. It reads the ids from the bundle, normalises groupId to
 * a long, and opens SigMeshGroupListActivity when meshId names a SIG mesh, otherwise
 * MeshGroupListActivity. It always uses the start overload that takes groupId.
 */
package com.tuya.smart.bluemesh;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.bluemesh.activity.SigMeshGroupListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.RouteHandler;

/**
 * Route "meshGroupEdit" (extras productId, meshId, groupId, vendorId): the member page of the mesh
 * group, the SIG mesh's page when meshId names a SIG mesh, as the group's settings open it.
 */
public class MeshGroupEditApp extends RouteHandler {

    @Override
    public void route(Context context, String route, Bundle bundle, int requestCode) {
        // With no bundle there is nothing to open, so the route does nothing.
        if (bundle == null) {
            return;
        }
        String productId = bundle.getString("productId");
        String meshId = bundle.getString("meshId");
        // the group's settings give a long, a link's query gives the id as text
        Object id = bundle.get("groupId");
        // Text is parsed, so "12" gives 12 and non-numeric text throws NumberFormatException; a
        // long is read as is; a missing key or another type gives -1, which is still passed on as
        // the groupId extra.
        long groupId = id instanceof String ? Long.parseLong((String) id) : bundle.getLong("groupId", -1L);
        String category = bundle.getString("vendorId");
        if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(meshId) != null) {
            SigMeshGroupListActivity.start(context, productId, meshId, groupId, category);
        } else {
            MeshGroupListActivity.start(context, productId, meshId, groupId, category);
        }
    }
}
