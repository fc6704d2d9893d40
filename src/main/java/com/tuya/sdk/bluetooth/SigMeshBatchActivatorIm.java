/*
 * Adds a batch of searched mesh devices in three radio phases, then registers them with the cloud.
 * setDevices walks the list one device at a time. It sends each device its MAC and mesh address
 * and waits for a matching state event or a ten-second timeout, then retries the device or moves
 * on. Once the list is exhausted it sends the network and application keys, asks for confirmations
 * and tracks which paired devices answer. finishProvisioning sends a network update and passes
 * every device to registration or to failure reporting; events arrive through onStateChanged,
 * delays run on the shared handler, and currentItem, items and addedDevices hold progress between
 * callbacks.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.sigmesh.provisioner.fast.FastConfirmProvisionState;
import com.tuya.sdk.sigmesh.provisioner.fast.FastSetAddressModelState;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SigMeshBatchActivatorIm extends SigMeshActivatorBase {

    public static final String TAG = "SigMeshBatchActivatorIm";
    /**
     * Wait after each confirm request before onProvisionDataConfirmTimeout retries one silent
     * device or gives up; re-armed while paired devices are still unconfirmed.
     */
    public static final int CONFIRM_TIMEOUT_MS = 6000;
    /**
     * Wait for the current device's address reply before macAddressTimeoutRunnable retries it or
     * skips to the next.
     */
    public static final int MAC_TIMEOUT_MS = 10000;

    /**
     * Devices of the batch in list order; each element's index must equal its position, because
     * the address phase advances with items.get(index + 1).
     */
    public CopyOnWriteArrayList<SigMeshDeviceState> items;
    /**
     * Device whose address reply is awaited during the address phase; null only before the first
     * device is chosen.
     */
    public SigMeshDeviceState currentItem = null;
    /**
     * Every device that reached a final outcome, success and failure alike; when its size reaches
     * items.size() the batch completes.
     */
    public CopyOnWriteArrayList<SigMeshSearchDeviceBean> addedDevices = new CopyOnWriteArrayList<>();

    public SigMeshBatchActivatorIm(SigMeshBean sigMeshBean, List<SigMeshSearchDeviceBean> list) {
        super(sigMeshBean, list);
    }

    @Override
    public void setDevices(List<SigMeshDeviceState> list) {
        // Resets progress from any earlier batch. The list must not be empty, because the first
        // step takes element 0.
        this.items = new CopyOnWriteArrayList<>(list);
        this.currentItem = null;
        this.addedDevices.clear();
        int index = 0;
        // Indices are written onto the caller's state objects, which the copy shares, so
        // items.get(i).index == i; three devices get 0, 1 and 2.
        for (SigMeshDeviceState item : list) {
            item.index = index++;
        }
        L.d(TAG, "-------------step1----setDeviceMacAddress----start--------------");
        doSetNextDeviceMacAddress();
    }

    @Override
    public void stop() {
    }

    @Override
    public void onStateChanged(DeviceConfig2 state) {
        // Other state types are ignored.
        if (state instanceof FastSetAddressModelState) {
            onSetAddressModelState((FastSetAddressModelState) state);
        } else if (state instanceof FastConfirmProvisionState) {
            onConfirmProvisionState((FastConfirmProvisionState) state);
        }
    }

    private void doSetNextDeviceMacAddress() {
        if(isAborted()) {
            return;
        }

        // Chooses the next device to address: the first one on a fresh batch, the same one again
        // when it got no reply and retries remain, otherwise the following one. A device that runs
        // out of retries stays unpaired and is reported failed at the end.
        if (currentItem == null) {
            // 开始配网
            currentItem = items.get(0);
        } else if (!currentItem.paired && currentItem.isConnectAllowed()) {
            // 重试
            currentItem.incrementConnectRetries();
            L.w(TAG, "doSetNextDeviceMacAddress: try again tryIndexStep1 = "  + currentItem.connectRetries);
        } else {
            // With three devices, once index 2 is paired or given up, 2 + 1 >= 3, so the address
            // phase ends and key delivery starts one second later.
            if ((currentItem.index + 1) >= items.size()) {
                //没有新增设备
                L.d(TAG, "-------------step1----setDeviceMacAddress----end--------------");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendProvisionData();
                    }
                }, 1000);
                return;
            }
            currentItem = items.get(currentItem.index + 1);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDeviceAddress(currentItem);
            }
        }, 1000);
    }

    private void sendProvisionData() {
        L.i(TAG, "-------------step2----sendProvisionData---------------");
        if(isAborted()) {
            return;
        }

        // Keys are held as hex strings on the mesh bean and converted to raw bytes for the
        // command.
        FastProvisionDataAction action = new FastProvisionDataAction(
                ByteUtils4.hexStringToBytes(meshBean.getNetKey()),
                ByteUtils4.hexStringToBytes(meshBean.getAppKey())
        );

        // Sent once to destination 0xFF 0xFF rather than to each device. A failure skips
        // confirmation and goes straight to finishProvisioning, where every unconfirmed device is
        // reported failed.
        action.execute(context, meshType, meshId,
                MeshConfigManager.getInstance().getMeshId(),
                new byte[]{(byte) 0xFF, (byte) 0xFF},
                new BaseCommand.Callback2() {
                    @Override
                    public void onFailure(String code, String error) {
                        L.d(TAG, "step2fastProvisionDataAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                finishProvisioning();
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        L.i(TAG, "step2fastProvisionDataAction onSuccess: ");
                        // Confirmation is requested three seconds after a successful send, with
                        // the same destination.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                confirmProvisionData(new byte[]{(byte) 0xFF, (byte) 0xFF});
                            }
                        },3000);
                    }
                });
    }

    private void finishProvisioning() {
        if(isAborted()) {
            return;
        }
        // Clears every pending timeout and delayed step, so neither timeout runnable can fire
        // after the batch has been settled.
        handler.removeCallbacksAndMessages(null);
        updateNetworkParam();

        // Only devices that both answered the address request and confirmed the keys are
        // registered; every other device is reported failed, so each device gets one outcome here
        // and addedDevices can reach items.size().
        for (SigMeshDeviceState item : items) {
            if (item.paired && item.connected) {
                addDevice(item.searchDevice);
            } else {
                onDeviceFailed(item.searchDevice, "error", "not accept device data or provision data");
            }
        }
    }

    /**
     * The result is only logged; device registration goes ahead whether or not the update
     * succeeds.
     */
    private void updateNetworkParam() {
        L.i(TAG, "-------------step4----UpdateNetworkParam--------------");

        FastUpdateNetworkAction updateNetworkAction = new FastUpdateNetworkAction();
        updateNetworkAction.execute(context,meshType,meshId,MeshConfigManager.getInstance().getMeshId(),
                new byte[]{(byte) 0xFF,(byte) 0xFF}, new BaseCommand.Callback2() {
                    @Override
                    public void onFailure(String code, String error) {
                        L.e(TAG, "step4UpdateNetworkParam onFailure() called with: code = [" + code + "], error = [" + error + "]");
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    private void setDeviceAddress(SigMeshDeviceState deviceState) {
        SigMeshSearchDeviceBean device = deviceState.searchDevice;
        L.i(TAG, "step1SetDeviceAddress mac = " + device.getMacAdress() + ",NodeId" +
                ByteUtils4.bytesToHexString(ByteUtils4.shortToBytesBigEndian(device.getMeshAddress())) + ",defaultNodeId = " +
                ByteUtils4.bytesToHexString(ByteUtils4.shortToBytesBigEndian(deviceState.defaultNodeId))
                + " index = " + (deviceState.index + 1) + ", total = " + items.size());

        // The abort check follows the log, so an aborted batch still logs the attempt but sends
        // nothing and arms no timeout.
        if(isAborted()) {
            return;
        }
        // Armed before sending because the command callbacks below only log. The batch advances
        // only through a matching FastSetAddressModelState or this timeout.
        handler.postDelayed(macAddressTimeoutRunnable, MAC_TIMEOUT_MS);

        // Colons are stripped so a MAC such as AA:BB:CC:DD:EE:FF decodes to six bytes.
        byte[] mac = HexUtil.hexStringToBytes(device.getMacAdress().replace(":", ""));
        byte[] mesh = ShortBytesUtil.shortToBytes(device.getMeshAddress());
        // the mesh address is sent with its two bytes swapped
        byte[] meshAddress = new byte[2];
        meshAddress[0] = mesh[1];
        meshAddress[1] = mesh[0];

        FastAddAddressAction addAddressAction = new FastAddAddressAction(mac, meshAddress);
        // The request is addressed to the device's defaultNodeId, not to the mesh address being
        // assigned.
        byte[] dst = ShortBytesUtil.shortToBytes(deviceState.defaultNodeId);
        addAddressAction.execute(context, meshType, meshId, MeshConfigManager.getInstance().getMeshId(), dst, new BaseCommand.Callback2() {
            @Override
            public void onFailure(String code, String error) {
                L.d(TAG, "step1fastAddAddressAction onFailure() "
                        + "code = [" + code + "], error = [" + error + "]");
            }

            @Override
            public void onSuccess() {
                L.i(TAG, "step1fastAddAddressAction onSuccess: deviceBean mac= " + device.getMacAdress());
            }
        });
    }

    private void onSetAddressModelState(FastSetAddressModelState modelState) {
        SigMeshSearchDeviceBean deviceBean = currentItem.searchDevice;
        // A reply counts only for the device being addressed, and only once. A reply carrying
        // another mesh address, or arriving after the device was paired or ran out of retries, is
        // logged and dropped without advancing.
        if (deviceBean.getMeshAddress() == modelState.getMeshAddress() && !currentItem.paired && currentItem.isConnectAllowed()) {
            L.d(TAG, "----step1----receiveDeviceMacAddress mac = " + deviceBean.getMacAdress() + ",mesh = " +
                    ByteUtils4.bytesToHexString(ByteUtils4.shortToBytesBigEndian(modelState.getMeshAddress())));

            // Cancelled first so the timeout cannot advance the list a second time.
            handler.removeCallbacks(macAddressTimeoutRunnable);

            currentItem.paired = true;
            // Product details from the reply are stored on the search bean, where registerToCloud
            // later reads them to build the cloud record.
            deviceBean.setProductIdentifier(modelState.getProductIdentifier());
            deviceBean.setVersionIdentifier(modelState.getVersion());
            deviceBean.setProductId(modelState.getProductKey());
            deviceBean.setCompanyIdentifier(0);

            doSetNextDeviceMacAddress();
        } else {
            L.e(TAG, "----step1---receiveDeviceMacAddress: wrong index"
                    + " mesh address = " + ByteUtils4.bytesToHexString(ByteUtils4.shortToBytesBigEndian(modelState.getMeshAddress()))
                    + ", goal  Mac = " + deviceBean.getMacAdress()
                    + ",mesh address = " + ByteUtils4.bytesToHexString(ByteUtils4.shortToBytesBigEndian(deviceBean.getMeshAddress())));
        }
    }

    /**
     * Registers one confirmed device and routes the result into the shared completion count.
     */
    private void addDevice(final SigMeshSearchDeviceBean bean) {
        registerToCloud(bean, new IAddSubDevCallback() {
            @Override
            public void onError(String errorCode, String error) {
                onDeviceFailed(bean, errorCode, error);
            }

            @Override
            public void onSuccess(DeviceBean devBean) {
                onDeviceAdded(bean, devBean);
            }
        });
    }

    private void confirmProvisionData(byte[] dst) {
        L.i(TAG, "-------------step3----ConfirmProvisionData---------------dst = 0x" + ByteUtils4.bytesToHexString(dst));
        // Each confirm request arms a fresh timeout; onConfirmProvisionState cancels it on any
        // reply.
        handler.postDelayed(confirmTimeoutRunnable, CONFIRM_TIMEOUT_MS);
        FastConfirmProvisionAction action = new FastConfirmProvisionAction();
        action.execute(context,meshType,meshId,MeshConfigManager.getInstance().getMeshId(), dst, new BaseCommand.Callback2() {
            @Override
            public void onFailure(String code, String error) {
                L.d(TAG, "step3confirmProvisionAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
            }

            @Override
            public void onSuccess() {
                L.i(TAG, "step3confirmProvisionAction onSuccess: ");
            }
        });
    }

    /**
     * Each reply cancels the timeout and marks as connected every paired device whose mesh address
     * equals the reply's source. It then re-arms the wait while any paired device is still
     * unconfirmed, or finishes. Unpaired devices never block finishing.
     */
    private synchronized void onConfirmProvisionState(FastConfirmProvisionState modelState) {
        handler.removeCallbacks(confirmTimeoutRunnable);
        for (SigMeshDeviceState item : items) {
            if (item.paired && modelState.getSrcAddress() == item.searchDevice.getMeshAddress()) {
                item.connected = true;
            }
        }
        boolean hasUnconnected = false;
        for (SigMeshDeviceState item : items) {
            if (item.paired && !item.connected) {
                hasUnconnected = true;
                break;
            }
        }
        if (hasUnconnected) {
            handler.postDelayed(confirmTimeoutRunnable, CONFIRM_TIMEOUT_MS);
        } else {
            finishProvisioning();
        }
    }

    private void onProvisionDataConfirmTimeout() {
        L.e(TAG, "-------------step3----onProvisionDataConfirm----timeout-------------");
        SigMeshDeviceState deviceState = null;
        for (SigMeshDeviceState item :items) {
            // Takes the first paired, unconfirmed device with pair retries left and asks only that
            // device, by its own mesh address, to confirm again. If devices 0 and 2 are confirmed
            // and 1 is not, device 1 is retried. When no device qualifies, the batch finishes.
            if (!item.paired || item.connected || !item.isPairAllowed()) {
                continue;
            }
            deviceState = item;
            break;
        }
        if (deviceState != null) {
            deviceState.incrementPairRetries();
            confirmProvisionData(ShortBytesUtil.shortToBytes(deviceState.searchDevice.getMeshAddress()));
        } else {
            finishProvisioning();
        }
    }

    private void registerToCloud(final SigMeshSearchDeviceBean sigSearchBean, final IAddSubDevCallback callback) {

        // The mesh address becomes four lowercase hex digits, so 18 gives "0012".
        String productIdentifier = String.format("%04x", sigSearchBean.getMeshAddress());
        String mac = MacAddressUtil.normalizeMac(sigSearchBean.getMacAdress());
        int firmIdentifier = sigSearchBean.getProductIdentifier();

        //产品pid
        String product = ByteUtils4.utf8BytesToString(sigSearchBean.getProductId());
        // Without a product id the device is failed with code 210026 and nothing is sent to the
        // cloud.
        if (TextUtils.isEmpty(product)) {
            callback.onError("210026", "product is null");
            return;
        }
        // The version hex must decode to at least two bytes, and each byte is read as one UTF-8
        // character, so "3132" gives "1.2".
        byte[] version = ByteUtils4.hexStringToBytes(sigSearchBean.getVersionIdentifier());
        String versionStr = ByteUtils4.utf8BytesToString(new byte[]{version[0]}) + "." + ByteUtils4.utf8BytesToString(new byte[]{version[1]});

        Map<String, Object> extraMap = new HashMap<>();
        // isFK is true only when the product identifier from the address reply is 1.
        extraMap.put("isFK", firmIdentifier == 1);
        extraMap.put("companyId", "07d0");
        extraMap.put("vendorId", "07d0");
        extraMap.put("meshCategory", CategoryCodeMapper.toMeshCategory(sigSearchBean.getCategory()));
        JSONObject extraJson = new JSONObject(extraMap);
        final String extra = extraJson.toJSONString();

        meshDevice.addSubDev(
                mac,
                productIdentifier,
                product,
                versionStr,
                "",
                mac,
                extra,
                new IAddSubDevCallback() {

                    @Override
                    public void onError(String errorCode, String error) {
                        L.e(TAG, "registerToCloud errorCode:" +
                                errorCode + " , error : " + error);
                        // The cloud error code is passed on as the message, under the fixed code
                        // 210026.
                        callback.onError("210026", errorCode);
                    }

                    @Override
                    public void onSuccess(final DeviceBean devBean) {
                        L.d(TAG, "registerToCloud onSuccess devBean:name" +
                                devBean.getName() + "  mac:" + sigSearchBean.getMacAdress());
                        GatewayLocationHelper gatewayLocationHelper =
                                new GatewayLocationHelper();
                        // A gateway location update is requested for the new device id before
                        // success is passed on.
                        gatewayLocationHelper.gwLocationUpdate(devBean.getDevId());
                        callback.onSuccess(devBean);
                    }
                }
        );
    }

    private void onDeviceFailed(SigMeshSearchDeviceBean bean, String errCode, String error) {
        addedDevices.add(bean);
        notifyDeviceError(bean.getMacAdress(), errCode, error);
        // Failures and successes share one counter; with four devices, the fourth outcome of
        // either kind calls completeBatch.
        if (addedDevices.size() >= items.size()) {
            completeBatch();
        }
    }

    /**
     * Counts the same way as onDeviceFailed, passing the cloud device to the listener.
     */
    private void onDeviceAdded(SigMeshSearchDeviceBean bean, DeviceBean deviceBean) {
        addedDevices.add(bean);
        notifyDeviceAdded(bean.getMacAdress(), deviceBean);
        if (addedDevices.size() >= items.size()) {
            completeBatch();
        }
    }

    /**
     * Posted by confirmProvisionData and re-posted while devices are unconfirmed. One shared
     * instance is kept so removeCallbacks can cancel it.
     */
    public Runnable confirmTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onProvisionDataConfirmTimeout();
        }
    };

    /**
     * One shared instance so onSetAddressModelState can cancel it. Running it re-enters
     * doSetNextDeviceMacAddress, which retries or skips the current device.
     */
    public Runnable macAddressTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            L.e(TAG, "run: setMacAddressTimeoutRunnable item.index = " + currentItem.index + ",mac = " + currentItem.searchDevice.getMacAdress());
            doSetNextDeviceMacAddress();
        }
    };

}
