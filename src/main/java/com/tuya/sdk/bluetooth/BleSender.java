/*
 * Drives one node after another through mesh provisioning and configuration. A node is made
 * current by notifyDevice, the connector's callbacks switch on notifications at the output
 * characteristic of the phase's service and then start the first step through actions, and
 * incoming proxy PDUs are joined and offered to the registered PduListeners in order. A node ends
 * through completeDevice or report, which reset the listeners, clear the current device and ask
 * actions for the next node. After release every entry point returns early, so late callbacks do
 * nothing.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The link of a provisioning run to the node being provisioned. It hears the connector (connected,
 * services found: notifications on, then the first step; provisioning over the Mesh Provisioning
 * Service, configuration over the Mesh Proxy Service after the reconnect), puts the node's proxy
 * PDUs back together and hands each to the registered senders (the one waiting for it takes it),
 * and ends a node: an error goes to the finish listener and the run goes on with the next node.
 */
public class BleSender implements SigMeshCallback {
    public static final String TAG = "SigMeshBleSender";
    /**
     * Data in is the characteristic written to, and data out is the one whose notifications are
     * heard; the provisioning pair serves before the reconnect and the proxy pair after it.
     */
    public static final UUID PROVISIONING_SERVICE = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");
    public static final UUID PROVISIONING_DATA_IN = UUID.fromString("00002adb-0000-1000-8000-00805f9b34fb");
    public static final UUID PROVISIONING_DATA_OUT = UUID.fromString("00002adc-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_SERVICE = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_DATA_IN = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");
    public static final UUID PROXY_DATA_OUT = UUID.fromString("00002ade-0000-1000-8000-00805f9b34fb");
    /** Proxy PDU types. */
    public static final int TYPE_NETWORK = 0x00;
    /**
     * Used as the PDU type of provisioningWriter, while proxyWriter uses TYPE_NETWORK.
     */
    public static final int TYPE_PROVISIONING = 0x03;

    /**
     * The first three codes go to the finish listener as steps and the last three as errors.
     */
    public static final String STEP_PROVISIONED = "20015";
    public static final String STEP_BOUND = "20016";
    public static final String STEP_CONFIGURED = "20017";
    public static final String ERROR_PROVISION = "20022";
    public static final String ERROR_CONFIG = "20023";
    public static final String ERROR_CONFIRMATION = "20024";

    /** A sender's ear for the node's PDUs: true when it took the PDU. */
    public interface PduListener {
        /**
         * Return true only for a PDU this listener consumes; a false return lets the next
         * registered listener see it.
         */
        boolean onPdu(int type, byte[] pdu);

        /** Stops waiting (a new node, or the run ended). */
        void reset();
    }

    /** The writer of one of the node's services, to the node now linked; its senders answer to this sender. */
    public class Link extends MeshPduWriter {
        /**
         * Inner class, so its write goes to whichever node this sender currently holds.
         */
        public Link(UUID service, UUID character, int type) {
            super(service, character, type);
        }

        public BleSender getSender() {
            return BleSender.this;
        }

        /**
         * The address is read at write time; between nodes getMac is null.
         */
        public void write(List<byte[]> pdus, MeshCallbacks.Callback2 done) {
            write(getMac(), pdus, done);
        }
    }

    private final SigMeshProvisioningActivator actions;
    private final FinishListener finishListener;
    private final KeyBinder keyBinder;
    private final Link provisioningWriter;
    private final Link proxyWriter;
    /**
     * Checked in registration order, and the first listener that takes a PDU stops the search.
     */
    private final List<PduListener> listeners = new ArrayList<>();
    /**
     * Holds the payloads of a segmented proxy PDU until its last segment arrives; it is emptied
     * whenever a new node starts.
     */
    private final ByteArrayOutputStream segments = new ByteArrayOutputStream();
    /**
     * The node being worked on, or null between nodes; callbacks compare against it to drop events
     * from an earlier node.
     */
    private SearchDeviceBean device;
    /**
     * True once the node is reached again after provisioning, which selects the proxy service and
     * its characteristics.
     */
    private boolean proxy;
    /**
     * Set for good by release; most entry points then return without acting.
     */
    private boolean released;

    /**
     * Both writers are made once and reused for every node, because they look up the current
     * node's address when they write.
     */
    public BleSender(SigMeshProvisioningActivator actions, FinishListener finishListener) {
        this.actions = actions;
        this.finishListener = finishListener;
        this.keyBinder = new KeyBinder(actions.keys);
        this.provisioningWriter = new Link(PROVISIONING_SERVICE, PROVISIONING_DATA_IN, TYPE_PROVISIONING);
        this.proxyWriter = new Link(PROXY_SERVICE, PROXY_DATA_IN, TYPE_NETWORK);
    }

    public SigMeshCallback getCallback() {
        return this;
    }

    public SigMeshActivatorActions getActions() {
        return actions;
    }

    public String getMac() {
        return device == null ? null : device.getMacAdress();
    }

    public KeyBinder getKeyBinder() {
        return keyBinder;
    }

    /**
     * The provisioning-phase senders all get the one writer on the provisioning data-in
     * characteristic.
     */
    public Link getMeshClient() {
        return provisioningWriter;
    }

    public Link getNodeSender() {
        return provisioningWriter;
    }

    public Link getResultSender() {
        return provisioningWriter;
    }

    public Link getDpSender() {
        return provisioningWriter;
    }

    public Link getSecureSender() {
        return provisioningWriter;
    }

    /**
     * The configuration-phase senders all share the writer on the proxy data-in characteristic.
     */
    public Link getConfigHandler() {
        return proxyWriter;
    }

    public Link getHeartbeatSender() {
        return proxyWriter;
    }

    public Link getTtlSender() {
        return proxyWriter;
    }

    public Link getNetKeySender() {
        return proxyWriter;
    }

    public Link getAppKeySender() {
        return proxyWriter;
    }

    /**
     * Listeners are never removed, so one registered per sender is enough for the whole run.
     */
    public void register(PduListener listener) {
        listeners.add(listener);
    }

    /** The node now provisioned: it is to get the mesh's network key (index 0) at IV index 0. */
    public void notifyDevice(SearchDeviceBean device) {
        // Must run before the node's connection reports services; it clears the proxy phase,
        // leftover segments and waiting listeners from the previous node.
        this.device = device;
        proxy = false;
        segments.reset();
        resetListeners();
        // The cast requires a SigMeshSearchDeviceBean; any other SearchDeviceBean throws
        // ClassCastException here.
        UnprovisionedMeshNode node = ((SigMeshSearchDeviceBean) device).getUnprovisionedMeshNode();
        node.networkKey = keyBinder.getNetworkKey();
        node.keyIndex = 0;
        node.ivIndex = 0;
    }

    @Override
    public void onStatus(SearchDeviceBean deviceBean, String status) {
        // Steps that arrive after release are dropped.
        if (!released && finishListener != null) {
            finishListener.onStep(deviceBean, status);
        }
    }

    @Override
    public void onConnected(SearchDeviceBean deviceBean, boolean isRetrying) {
        // Any connect reported as a retry is treated as the proxy phase, whatever the node's
        // earlier state was.
        proxy = isRetrying;
    }

    /** Notifications on at the node's output, then the first step of the service it offers. */
    @Override
    public void onServicesDiscovered(List<BleGattService> services) {
        // A service list that arrives after release, or while no node is current, is ignored.
        if (released || device == null) {
            return;
        }
        final UUID service = proxy ? PROXY_SERVICE : PROVISIONING_SERVICE;
        boolean offered = false;
        for (BleGattService gattService : services) {
            // Scans every service instead of stopping at a match; a service present more than once
            // still counts as offered.
            offered |= service.equals(gattService.getUUID());
        }
        if (!offered) {
            report(device, ERROR_PROVISION, "service not found " + service);
            return;
        }
        // The node is captured here so that a notification or response arriving after the run
        // moved on to another node can be recognised and dropped.
        final SearchDeviceBean linked = device;
        BluetoothClientHolder.getInstance().getClient().notify(device.getMacAdress(), service,
                proxy ? PROXY_DATA_OUT : PROVISIONING_DATA_OUT, new BleNotifyResponse() {
                    @Override
                    public void onNotify(String address, UUID s, UUID character, byte[] value) {
                        // Compares by reference, so only values from this node's subscription are
                        // parsed.
                        if (linked == device) {
                            onProxyPdu(value);
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        // Only the subscription result of the node still current may start a step.
                        if (released || linked != device) {
                            return;
                        }
                        // Success in the proxy phase starts key binding, and success in the
                        // provisioning phase starts with the device information request.
                        if (code != BluetoothClient.CODE_SUCCESS) {
                            report(linked, "20019", "notify fail " + code);
                        } else if (proxy) {
                            actions.bindKeys();
                        } else {
                            actions.sendDeviceInfoRequest();
                        }
                    }
                });
    }

    @Override
    public void onError(SearchDeviceBean deviceBean, String code, String msg) {
        // A callback without a bean is charged to the current node.
        report(deviceBean == null ? device : deviceBean, code, msg);
    }

    /** A proxy PDU from the node: segments are joined, a whole mesh PDU goes to the senders. */
    private void onProxyPdu(byte[] value) {
        // An empty value has no header byte to read, so it is dropped.
        if (released || value == null || value.length < 1) {
            return;
        }
        // The top two bits are the segmentation flag and the low six bits the PDU type; a first
        // byte of 0x43 gives sar 0x40 and type 3.
        int sar = value[0] & 0xC0;
        int type = value[0] & 0x3F;
        // A complete PDU or a first segment discards any unfinished earlier segments.
        if (sar == MeshPduWriter.SAR_COMPLETE || sar == MeshPduWriter.SAR_FIRST) {
            segments.reset();
        }
        // The header byte is skipped and only the payload is kept.
        segments.write(value, 1, value.length - 1);
        if (sar == MeshPduWriter.SAR_COMPLETE || sar == MeshPduWriter.SAR_LAST) {
            byte[] pdu = segments.toByteArray();
            segments.reset();
            // Iterates over a copy, so a listener that registers another listener while handling a
            // PDU causes no ConcurrentModificationException.
            for (PduListener listener : new ArrayList<>(listeners)) {
                if (listener.onPdu(type, pdu)) {
                    return;
                }
            }
            // A PDU that no listener takes is only logged and then lost.
            MeshLog.debug(TAG, "pdu nobody waits for, type " + type);
        }
    }

    /** The node provisioned: configuration goes on through its proxy, after a reconnect. */
    public void onProvisioned(SearchDeviceBean deviceBean) {
        onStatus(deviceBean, STEP_PROVISIONED);
        // Scanning stops once a node is provisioned.
        actions.cancelScan();
    }

    /** The node configured: the caller's finale (binding in the cloud) ends it. */
    public void finish(final SearchDeviceBean deviceBean) {
        // The cloud binding reports STEP_BOUND on success; a failure ends the node through report.
        actions.finalizeDevice(deviceBean, new ActivatorInterface.ActivatorCallback() {
            @Override
            public void onSuccess(SearchDeviceBean device, DeviceBean bean) {
                onStatus(device, STEP_BOUND);
            }

            @Override
            public void onError(SearchDeviceBean device, String code, String msg) {
                report(device, code, msg);
            }
        });
    }

    /**
     * Calls that come after release are ignored.
     */
    public void completeDevice(SearchDeviceBean deviceBean) {
        if (released) {
            return;
        }
        // STEP_CONFIGURED is reported before next runs, so the finish listener learns of this node
        // before the following one starts.
        onStatus(deviceBean, STEP_CONFIGURED);
        next();
    }

    /** The node failed: the error is told, its link closed and the next node started. */
    public void report(SearchDeviceBean deviceBean, String code, String msg) {
        // After release neither the error nor the next node is reported.
        if (released) {
            return;
        }
        MeshLog.error(TAG, "node failed " + code + " " + msg);
        if (finishListener != null) {
            finishListener.onError(deviceBean, code, msg);
        }
        next();
    }

    /** A timeout of the node: told, and when next is set the run goes on without it. */
    public void reportTimeout(SearchDeviceBean deviceBean, String code, String msg, boolean next) {
        // When next is false the error is only told: the node stays current and its listeners keep
        // waiting.
        if (next) {
            report(deviceBean, code, msg);
        } else if (!released && finishListener != null) {
            finishListener.onError(deviceBean, code, msg);
        }
    }

    /**
     * Listeners are reset and the device cleared before actions starts the next node, so callbacks
     * from this node no longer match a current device.
     */
    private void next() {
        resetListeners();
        device = null;
        actions.completeCurrent();
        actions.configureNext();
    }

    /**
     * Iterates over the live list, which is only appended to by register.
     */
    private void resetListeners() {
        for (PduListener listener : listeners) {
            listener.reset();
        }
    }

    /**
     * Resets the waiting listeners and stops the collector's login, if there is a collector.
     */
    public void release() {
        released = true;
        resetListeners();
        if (actions.getCollector() != null) {
            actions.getCollector().stopLogin();
        }
    }
}
