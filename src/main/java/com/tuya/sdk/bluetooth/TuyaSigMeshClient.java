/*
 * Provides the SIG mesh client API by passing every call to one TuyaBlueMeshClient subclass whose
 * link hooks open and close the SIG session. When the phone links to a node for a SigMeshBean, the
 * session in MeshConfigManager is set from that link: the mesh id, the node's mac, the phone's
 * address and the network and app keys. REPORTS is then registered, and it turns OnOff and
 * Lightness status messages into data-point reports. When that same node unlinks, the session is
 * cleared.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.provisioner.GenericOnOffStatus;
import com.tuya.sdk.sigmesh.provisioner.LightLightnessStatus;
import com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.Locale;

/**
 * The phone's link into a home's SIG mesh (TuyaHomeSdk.getTuyaSigMeshClient()). Nodes joined
 * through the phone ({@link MeshNodeJoiner}) take the mesh's name and key and speak the same
 * command channel as the Bluetooth mesh, so the link is a {@link TuyaBlueMeshClient} of its own.
 */
public class TuyaSigMeshClient implements ITuyaSigMeshClient {
    /** The phone's own unicast address in its SIG meshes (the provisioner's, KeyBinder.PROVISIONER_ADDRESS). */
    public static final int PHONE_ADDRESS = 0x7FFF;

    /** A node's Generic OnOff or Light Lightness Status heard through the session: its data points, as its category's parser reads them. */
    private static final MeshSessionManager.StatusListener REPORTS = new MeshSessionManager.StatusListener() {
        @Override
        public boolean onStatus(int src, int opcode, byte[] params) {
            // The mesh id comes from the current session, so reports are matched against whichever
            // mesh is linked now.
            String meshId = MeshConfigManager.getInstance().getMeshId();
            // Nodes are looked up by their unicast address as four lower-case hex digits; for
            // example, src 0x001A gives "001a". A message from an unknown node, or with any other
            // opcode, is ignored.
            DeviceBean node = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(meshId, String.format(Locale.ROOT, "%04x", src));
            if (node != null && opcode == GenericOnOffStatus.OPCODE) {
                TuyaBlueMeshDevice.parser(node.getCategory()).buildControlPayload(meshId, new GenericOnOffStatus(src, params));
            } else if (node != null && opcode == LightLightnessStatus.OPCODE) {
                TuyaBlueMeshDevice.parser(node.getCategory()).buildControlPayload(meshId, new LightLightnessStatus(src, params));
            }
            // Returns false for every opcode and every node.
            return false;
        }
    };

    final TuyaBlueMeshClient link = new TuyaBlueMeshClient() {
        /** The node the phone is linked through is its proxy into the SIG mesh: the SIG session runs through it. */
        @Override
        void onLinked(String mac, BlueMeshBean mesh) {
            if (mesh instanceof SigMeshBean) {
                SigMeshBean sigMesh = (SigMeshBean) mesh;
                // Replaces any earlier session. The mesh id, the proxy mac, the phone's address
                // and both keys all come from this link.
                MeshConfigManager.getInstance().setSession(sigMesh.getMeshId(), mac, PHONE_ADDRESS,
                        new NetworkKeyBundle(ByteArrayUtils2.toBytes(sigMesh.getNetKey()), 0, 0),
                        ByteArrayUtils2.toBytes(sigMesh.getAppKey()));
                // Removed before it is added, so that linking again does not leave REPORTS
                // registered a second time.
                MeshSessionManager.getInstance().removeStatusListener(REPORTS);
                MeshSessionManager.getInstance().addStatusListener(REPORTS);
            }
        }

        /** The SIG session through that node ends with the link. */
        @Override
        void onUnlinked(String mac) {
            MeshConfigManager session = MeshConfigManager.getInstance();
            // The check and the clear run as one step under the session's own lock. Only the proxy
            // node's unlink ends the session; another node dropping leaves it in place.
            synchronized (session) {
                if (mac.equals(session.getProxyMac())) {
                    session.setSession(null, null, 0, null, null);
                }
            }
        }
    };

    @Override
    public void initMesh(String meshId, Object initParam) {
        // This and every client call below go to link unchanged.
        link.initMesh(meshId, initParam);
    }

    @Override
    public void destroyMesh(String meshId) {
        link.destroyMesh(meshId);
    }

    @Override
    public void startClient(SigMeshBean meshBean) {
        link.startClient(meshBean);
    }

    @Override
    public void startClient(SigMeshBean meshBean, long searchTimeMs) {
        link.startClient(meshBean, searchTimeMs);
    }

    @Override
    public void stopClient() {
        link.stopClient();
    }

    @Override
    public void stopSearch() {
        link.stopSearch();
    }

    @Override
    public MeshClientStatusEnum getStatus() {
        return link.getStatus();
    }
}
