/*
 * Provisions a queue of sig mesh devices one at a time; it implements both the activator listener
 * and the action interfaces, and passes itself to the BleSender it creates. The constructor wraps
 * components of that BleSender in per-step senders and registers each sender's listener with it.
 * start arms an overall timeout and calls configureNext. configureNext takes the next device, arms
 * a per-device timeout, builds the device's unprovisioned node and starts connecting. The later
 * step methods all act on currentDevice. Both timeouts run through a main-looper Handler, and
 * stopActivator ends the run.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.sdk.sigmesh.bean.UnprovisionedBeacon;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

public class SigMeshProvisioningActivator implements SigMeshActivatorListener, SigMeshActivatorActions {
    public static final String TAG = "TuyaSigMeshProvisioningActivator";
    /**
     * Handler message codes: MSG_CONFIG_TIMEOUT ends the whole run, while MSG_SINGLE_TIMEOUT
     * reports only the current device.
     */
    public static final int MSG_CONFIG_TIMEOUT = 0x88;
    public static final int MSG_SINGLE_TIMEOUT = 0x98;
    /**
     * Per-device limit of 30 seconds, re-armed each time configureNext starts a device.
     */
    public static final int SINGLE_TIMEOUT_MS = 30000;
    public FinishListener finishListener;
    public ProvisionListener listener;
    /**
     * Set in start and used only to log the total run time once the queue is empty.
     */
    public long startTime;
    /**
     * Shared result slot, written by setPendingResult and cleared by clearResult; both are
     * synchronized on this activator.
     */
    public PendingResult pendingResult;

    /**
     * Set only by stopActivator and never cleared in this class; while it is true, configureNext
     * does nothing.
     */
    public boolean stopped;

    /**
     * On the overall timeout, reports error 20021 and then finish to finishListener if it is still
     * set, and stops everything. On the per-device timeout it only asks bleSender to report 20021
     * for currentDevice, passing true. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int msgWhat = msg.what;
            switch (msgWhat) {
                case MSG_CONFIG_TIMEOUT:
                    MeshLog.error(TAG, "sigmesh config time out");
                    if (finishListener != null) {
                        finishListener.onError(null, "20021", "time out");
                        finishListener.onFinish();
                    }
                    stopActivator();
                    break;
                case MSG_SINGLE_TIMEOUT:
                    MeshLog.error(TAG, "sigmesh single config time out");
                    bleSender.reportTimeout(currentDevice, "20021", "single config timeout", true);
                    break;
            }
            return false;
        }
    };
    /**
     * Bound to the main looper, so both timeouts are handled on the main thread whatever thread
     * armed them.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), messageCallback);

    // connector
    public SigMeshConnector collector;

    /**
     * Queue taken from the config. configureNext removes entries from the front, so the list must
     * be mutable and shrinks as each device starts.
     */
    public List<SearchDeviceBean> pendingDevices;
    public SigMeshSearchDeviceBean currentDevice;
    /**
     * Filters from the config, which bindKeys passes to the heartbeat sender.
     */
    public String[] keys;

    public BleSender bleSender;
    public AddressSender sendAddress;
    public AppKeySender sendAppKey;
    public NetworkKeySender sendNetworkKey;
    public TtlSender sendTtl;

    public DeviceInfoRequestSender deviceInfoRequestSender;
    public DeviceInfoSender sendDeviceInfo;
    public ModelConfigSender sendModelConfig;
    public PendingResultClearer clearPendingResult;
    public PendingResultGetter getPendingResult;
    public HeartbeatSender sendHeartbeat;
    /**
     * Taken from config.getName() and passed to buildNode for every device.
     */
    public String productId;
    /**
     * Set when a device starts; getStartTime returns this value, not the run-wide startTime.
     */
    public long deviceStartTime;
    public SearchConfig config;
    /**
     * Overall run limit in seconds from config.getLimit(); startTimeout multiplies it by 1000.
     */
    public int timeoutSeconds;
    /**
     * Order matters here. finishListener must be set before createSender, which hands it to
     * BleSender, and bleSender must exist before any sender is built from its components. Each
     * sender's listener is then registered with bleSender.
     */
    public SigMeshProvisioningActivator(SearchConfig config) {
        this.config = config;
        pendingDevices = config.getDevices();
        productId = config.getName();
        keys = config.getFilters();
        finishListener = config.getListener();
        createSender();
        timeoutSeconds = config.getLimit();
        collector = new SigMeshConnector(bleSender.getCallback());
        sendDeviceInfo = new DeviceInfoSender(bleSender.getSecureSender());
        sendModelConfig = new ModelConfigSender(bleSender.getNodeSender());
        deviceInfoRequestSender = new DeviceInfoRequestSender(bleSender.getMeshClient());
        clearPendingResult = new PendingResultClearer(bleSender.getDpSender());
        getPendingResult = new PendingResultGetter(bleSender.getResultSender());
        sendAddress = new AddressSender(bleSender.getConfigHandler(), bleSender.getKeyBinder());
        sendHeartbeat = new HeartbeatSender(bleSender.getHeartbeatSender(), bleSender.getKeyBinder());
        sendTtl = new TtlSender(bleSender.getTtlSender(), bleSender.getKeyBinder());
        sendNetworkKey = new NetworkKeySender(bleSender.getNetKeySender(), bleSender.getKeyBinder());
        sendAppKey = new AppKeySender(bleSender.getAppKeySender(), bleSender.getKeyBinder());

        bleSender.register(sendDeviceInfo.getListener());
        bleSender.register(sendModelConfig.getListener());
        bleSender.register(deviceInfoRequestSender.getListener());
        bleSender.register(clearPendingResult.getListener());
        bleSender.register(getPendingResult.getListener());
        bleSender.register(sendAddress.getListener());
        bleSender.register(sendHeartbeat.getListener());
        bleSender.register(sendTtl.getListener());
        bleSender.register(sendNetworkKey.getListener());
        bleSender.register(sendAppKey.getListener());
    }

    /**
     * Takes the device UUID from its mesh beacon when there is one. Otherwise it parses the raw
     * scan record once, caches the parsed bean on the device, and reads the UUID from the mesh
     * service data. Returns null when there is no scan record, no service data or no UUID.
     */
    private UnprovisionedMeshNode buildUnprovisionedNode() {
        UUID uuid;
        if (currentDevice.getMeshBeacon() != null) {
            uuid = ((UnprovisionedBeacon) currentDevice.getMeshBeacon()).getUuid();
        } else {
            if (currentDevice.getScanRecord() != null && currentDevice.getScanRecordBean() == null) {
                ScanRecord scanRecordBean = ScanRecord.parseFromBytes(currentDevice.getScanRecord());
                currentDevice.setScanRecordBean(scanRecordBean);
            }
            if (currentDevice.getScanRecordBean() == null) {
                return null;
            }
            byte[] meshServiceData = ByteArrayUtils2.getServiceData(currentDevice.getScanRecordBean(), ScanAdvType.MESH_SERVICE_DATA);
            if (meshServiceData != null) {
                uuid = ByteArrayUtils2.parseMeshUuid(meshServiceData);
            } else {
                uuid = null;
            }
        }

        if (uuid == null) {
            return null;
        }
        return ByteArrayUtils2.buildNode(uuid, currentDevice.getMeshName(), productId);
    }

    /**
     * Refreshes the connector's cache; the pending queue is left untouched.
     */
    @Override
    public void clearDevices() {
        collector.refreshCache();
    }


    /**
     * The overall timeout is armed and the start time recorded before the first device is
     * configured.
     */
    @Override
    public void start(ProvisionListener listener) {
        this.listener = listener;
        startTimeout();
        startTime = System.currentTimeMillis();
        configureNext();
    }

    @Override
    public void configureNext() {
        if (stopped) {
            return;
        }
        // When the queue is empty the run ends: the elapsed time is logged, finishListener is
        // told, and stopActivator cancels both timeouts.
        if (pendingDevices.isEmpty()) {
            MeshLog.error(TAG, String.format("sigmesh config time %d ms", System.currentTimeMillis() - startTime));
            if (finishListener != null) {
                finishListener.onFinish();
            }
            stopActivator();
            return;
        }
        // The per-device timeout is re-armed before the device is taken, so it also covers a
        // device whose node cannot be built.
        startSingleTimeout();
        SearchDeviceBean device = pendingDevices.remove(0);
        currentDevice = (SigMeshSearchDeviceBean) device;
        deviceStartTime = System.currentTimeMillis();
        UnprovisionedMeshNode unprovisionedNode = buildUnprovisionedNode();
        // A device without a usable UUID is reported as 210011, and this method returns without
        // connecting and without taking the next device itself.
        if (unprovisionedNode == null) {
            bleSender.report(currentDevice, "210011", "init UnprovisionedMeshNode fail");
            return;
        }
        // The node is stored on the device so that later steps, such as fetchNodeId, can read it.
        currentDevice.setUnprovisionedMeshNode(unprovisionedNode);
        finishListener.onStep(device, "210025");
        bleSender.notifyDevice(device);
        addDevice(device);
    }

    /**
     * Each step method below only forwards currentDevice to one of the senders built in the
     * constructor, so all of them depend on configureNext having set currentDevice.
     */
    @Override
    public void sendDeviceInfoRequest() {
        deviceInfoRequestSender.send(currentDevice);
    }

    @Override
    public void sendSecurityInfo() {
        sendNetworkKey.send(currentDevice);
    }

    @Override
    public void cancelScan() {
        collector.restartConnect();
    }

    /**
     * Asks the provision listener for a node id. On success the id becomes the device's mesh
     * address and the unicast address of its unprovisioned node, and then the pending result is
     * requested. A missing node is reported as 210011, and a listener error is reported with its
     * own code.
     */
    @Override
    public void fetchNodeId() {
        listener.registCustomCodeForFetchNodeId(currentDevice, new NodeIdCallback() {
            @Override
            public void onNodeId(int nodeId) {
                if (finishListener != null) {
                    finishListener.onStep(currentDevice, "20014");
                }
                byte[] unicastAddress = ShortBytesUtil.shortToBytes(nodeId);
                currentDevice.setMeshAddress(nodeId);
                if (currentDevice.getUnprovisionedMeshNode() != null) {
                    currentDevice.getUnprovisionedMeshNode().setUnicastAddress(unicastAddress);
                    getPendingResult.send(currentDevice);
                } else {
                    bleSender.report(currentDevice, "210011", "unprovisionedMeshNode is null when get nodeId");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                bleSender.report(currentDevice, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void sendAppKeyBind() {
        clearPendingResult.send(currentDevice);
    }

    @Override
    public void sendNetworkKeyBind() {
        sendAddress.send(currentDevice);
    }

    /**
     * Start time of the current device, not of the whole run.
     */
    @Override
    public long getStartTime() {
        return deviceStartTime;
    }

    @Override
    public SigMeshConnector getCollector() {
        return collector;
    }

    @Override
    public void sendGattConfig() {
        sendDeviceInfo.send(currentDevice);
    }

    /**
     * Returns silently when the device has no provisioned node yet. Otherwise it binds a
     * NetworkKey built from 0 and the node's network key, with an iv of four zero bytes, and then
     * sends the heartbeat with the filter keys.
     */
    @Override
    public void bindKeys() {
        ProvisionedMeshNode provisionedMeshNode = currentDevice.getProvisionedMeshNode();
        if(provisionedMeshNode == null) return;
        NetworkKey networkKey = new NetworkKey(0, provisionedMeshNode.getNetworkKey());
        byte[] iv = ByteBuffer.allocate(4)
                .putInt(0)
                .array();
        bleSender.getKeyBinder().bind(networkKey, provisionedMeshNode, iv, null);
        sendHeartbeat.send(currentDevice, this.keys);
    }

    @Override
    public void sendModelBind() {
        sendTtl.send(currentDevice);
    }

    /**
     * Synchronized with setPendingResult so that a clear and a set cannot interleave.
     */
    @Override
    public synchronized void clearResult() {
        pendingResult = null;
    }

    @Override
    public PendingResult getResult() {
        return pendingResult;
    }

    @Override
    public void sendHeartbeatRequest() {
        sendAppKey.send(currentDevice);
    }

    @Override
    public SigMeshSearchDeviceBean getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Removing any queued message first keeps a single per-device timeout pending and restarts its
     * 30-second count.
     */
    public void startSingleTimeout() {
        handler.removeMessages(MSG_SINGLE_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_SINGLE_TIMEOUT, SINGLE_TIMEOUT_MS);
    }

    public void createSender() {
        bleSender = new BleSender(this, finishListener);
    }

    /**
     * Seconds are converted to milliseconds here, so a limit of 120 fires after 120000 ms; any
     * earlier pending overall timeout is replaced.
     */
    public void startTimeout() {
        handler.removeMessages(MSG_CONFIG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_CONFIG_TIMEOUT, timeoutSeconds * 1000);
    }

    /**
     * finishListener is set to null so that later paths which check it notify no one. bleSender is
     * released and both timeout messages are removed, but the pending queue is left as it is.
     */
    @Override
    public void stopActivator() {
        stopped = true;
        finishListener = null;
        bleSender.release();
        handler.removeMessages(MSG_CONFIG_TIMEOUT);
        handler.removeMessages(MSG_SINGLE_TIMEOUT);
    }

    /**
     * Reports against currentDevice, forwarding the two arguments in the order received.
     */
    @Override
    public void reportError(String msgCode, String errorCode) {
        bleSender.report(currentDevice, msgCode, errorCode);
    }

    /**
     * Each message gets a fresh sender whose callbacks do nothing, so success or failure is not
     * observed here; send is called before execute.
     */
    @Override
    public void sendControlMessage(ControlMessage message) {
        ControlMessageSender controlMessageSender = new ControlMessageSender(currentDevice.getMacAdress(), new BaseCommand.Callback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        }, bleSender.getKeyBinder());
        controlMessageSender.send(message);
        controlMessageSender.execute();

    }

    /**
     * Resets the connector's callback to bleSender's for every device before connecting.
     */
    @Override
    public void addDevice(SearchDeviceBean device) {
        collector.setCallback(bleSender.getCallback());
        collector.startConnect(device);
    }

    @Override
    public void sendCapabilities(ProvisioningCapabilities capabilities) {
        sendModelConfig.send(currentDevice, capabilities);
    }

    /**
     * Only the device currently being configured may be finalized; a MAC mismatch is reported as
     * 20020 and nothing else happens. Otherwise the provision listener runs its finale code with
     * an empty string, and on success bleSender completes the device.
     */
    @Override
    public void finalizeDevice(SearchDeviceBean device, ActivatorInterface.ActivatorCallback callback) {
        if (!TextUtils.equals(device.getMacAdress(), this.currentDevice.getMacAdress())) {
            MeshLog.error(TAG, "doCustomCodeForFinale mac not equals currentConfigBean " + device.getMacAdress() + "  " + currentDevice.getMacAdress());
            this.bleSender.report(device, "20020", "config mac not equal current mac ");
            return;
        }
        listener.registCustomCodeForFinale(device, callback, "", new FinaleCallback() {
            @Override
            public void onFinale() {
                bleSender.completeDevice(device);
            }

            @Override
            public void onError(String code, String errorMsg) {
                bleSender.report(device, code, errorMsg);
            }
        });
    }

    @Override
    public synchronized void setPendingResult(PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public void completeCurrent() {
        collector.stopLogin();
    }
}
