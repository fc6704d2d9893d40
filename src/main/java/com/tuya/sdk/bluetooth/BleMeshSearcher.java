/*
 * Runs BLE scans for mesh devices and reports matches to a SearchCallback. Each search method
 * clears the stopped flag, stores its criteria in shared fields, builds a ScanRequest whose filter
 * parses the advertisement into a SearchDeviceBean, attaches it to scanLeBean.parseObject and
 * decides on a match, then registers the request with the scanner, with this object as the
 * response. onDeviceFounded casts parseObject back and forwards it, and cancel and stop events are
 * passed on as they arrive. The filters read meshName, macAddress, meshAddress and uuids from the
 * fields when they run, so a new search changes what an earlier request still running would match.
 */
package com.tuya.sdk.bluetooth;

import android.content.Context;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.ITuyaBleScanner;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleMeshSearcher implements LeScanResponse {
    public static final String TAG = "BlueMeshSearch";

    public static final int MODE_UNCONNECTED = 0;       //未绑定的bluetooth
    public static final int MODE_BY_MAC = 1;
    /**
     * MODE_BY_NAME and MODE_BY_MAC share the value 1, so both refer to the same name-and-MAC
     * search.
     */
    public static final int MODE_BY_NAME = MODE_BY_MAC;
    public static final int MODE_CONNECTED = 2;     // 已经连接上的Mesh

    public String meshName;
    /**
     * Set by stopSearch and cleared at the start of every search method; while it is set,
     * onDeviceFounded drops results and stopSearch returns early.
     */
    public boolean stopped;
    public String macAddress;
    public SearchCallback callback;
    // 默认是-1表示不查询id
    public int meshAddress = -1;
    public int mode;
    /**
     * Only the most recently added request is kept, so stopSearch removes just that one.
     */
    public ScanRequest scanRequest;
    /**
     * Service UUIDs that the UUID search requires; every search method clears it first, so UUIDs
     * from an earlier search don't carry over.
     */
    public List<ParcelUuid> uuids = new ArrayList<>();
    public ITuyaBleScanner scanner;

    /**
     * All searches go through the scanner that TuyaBleScanner.newInstance creates from this
     * context.
     */
    public BleMeshSearcher(final Context context) {
        scanner = TuyaBleScanner.newInstance(context);
    }

    @Override
    public synchronized void onDeviceFounded(ScanLeBean scanLeBean) {
        if (stopped) return;
        if (callback != null) {
            SearchDeviceBean searchDeviceBean = (SearchDeviceBean) scanLeBean.parseObject;
            callback.onDeviceFound(searchDeviceBean);
        }
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanCancel() {
        MeshLog.error(TAG, "onSearchCanceled");
        if (callback != null) {
            callback.onSearchCanceled();
        }
    }

    @Override
    public void onScanStop() {
        MeshLog.error(TAG, "onSearchStopped");
        if (callback != null) {
            callback.onSearchStopped();
        }
    }

    /**
     * Accepts only devices whose parsed mesh name and MAC address both equal the arguments;
     * meshAddress is not checked in this mode.
     */
    public void searchByNameAndMac(String meshName, long duration, String mac, SearchCallback callback) {
        stopped = false;
        this.meshName = meshName;
        this.macAddress = mac;
        mode = MODE_BY_NAME;
        uuids.clear();
        ScanRequest.Builder builder = new ScanRequest.Builder()
                .setDuration(duration)
                .setType(FilterTypeEnum.ADD)
                .setResponse(this)
                .setScanFilter(new ScanFilter() {
                    @Override
                    public boolean filter(ScanLeBean scanLeBean) {
                        MeshLog.info(TAG, "filter: scanLeBean = " + scanLeBean.address + ", name = " + scanLeBean.name);
                        //过滤算法
                        SearchDeviceBean searchDeviceBean = BleSearchParser.parseScanRecord(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi);
                        // A record that BleSearchParser cannot parse is rejected before anything
                        // is attached to parseObject.
                        if (searchDeviceBean == null) return false;
                        scanLeBean.parseObject = searchDeviceBean;
                        // TextUtils.equals treats two nulls as equal, so a null meshName matches a
                        // device whose parsed mesh name is also null.
                        return TextUtils.equals(BleMeshSearcher.this.meshName, searchDeviceBean.getMeshName())
                                && TextUtils.equals(macAddress, searchDeviceBean.getMacAdress());
                    }

                    @Override
                    public boolean filterOnly(ScanLeBean scanLeBean) {
                        return false;
                    }
                });
        this.callback = callback;
        scanRequest = builder.build();
        scanner.addScanRequest(scanRequest);
    }

    /**
     * Accepts devices advertising the given mesh name; a meshAddress of -1 accepts any address,
     * otherwise the parsed address must equal it.
     */
    public void searchConnectedDevice(String meshName, final int meshAddress, long duration, SearchCallback callback) {
        stopped = false;
        this.meshName = meshName;
        this.meshAddress = meshAddress;
        uuids.clear();
        mode = MODE_CONNECTED;
        ScanRequest.Builder builder = new ScanRequest.Builder()
                .setDuration(duration)
                .setType(FilterTypeEnum.ADD)
                .setResponse(this)
                .setTag("searchDeviceConnected")
                .setScanFilter(new ScanFilter() {
                    @Override
                    public boolean filter(ScanLeBean scanLeBean) {
                        SearchDeviceBean searchDeviceBean = BleSearchParser.parseScanRecord(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi);
                        // The bean is attached before the null check, so a record that fails to
                        // parse leaves parseObject set to null.
                        scanLeBean.parseObject = searchDeviceBean;
                        if (searchDeviceBean == null) return false;
                        if (BleMeshSearcher.this.meshAddress != -1 && searchDeviceBean.getMeshAddress() != BleMeshSearcher.this.meshAddress) {
                            return false;
                        }
                        return TextUtils.equals(BleMeshSearcher.this.meshName, searchDeviceBean.getMeshName());
                    }

                    @Override
                    public boolean filterOnly(ScanLeBean scanLeBean) {
                        return false;
                    }
                });
        this.callback = callback;
        scanRequest = builder.build();
        scanner.addScanRequest(scanRequest);
    }

    /**
     * A null or empty UUID array is logged and the method returns before a request is added or the
     * callback is stored, so no scan events follow.
     */
    public void searchByUuids(UUID[] serviceUUIDs, long duration, SearchCallback callback) {
        stopped = false;
        mode = MODE_UNCONNECTED;
        uuids.clear();

        if (serviceUUIDs == null || serviceUUIDs.length == 0) {
            MeshLog.debug(TAG, "serviceUUIDs is empty");
            return;
        }

        if (serviceUUIDs != null) {
            for (UUID uuid : serviceUUIDs) {
                uuids.add(new ParcelUuid(uuid));
            }
        }
        ScanRequest.Builder builder = new ScanRequest.Builder()
                .setDuration(duration)
                .setType(FilterTypeEnum.ADD)
                .setResponse(this)
                .setTag("searchDeviceUnConnect uuid")
                .setScanFilter(new ScanFilter() {
                    @Override
                    public boolean filter(ScanLeBean scanLeBean) {
                        if (scanLeBean.device == null) {
                            return false;
                        }

                        ScanRecord scanRecord = ScanRecord.parseFromBytes(scanLeBean.scanRecord);
                        if (scanRecord == null || scanRecord.getServiceUuids() == null) {
                            return false;
                        }
                        // Every requested UUID must appear among the advertised service UUIDs; the
                        // device may also advertise others.
                        if (!scanRecord.getServiceUuids().containsAll(uuids)) {
                            return false;
                        }
                        MeshLog.error(TAG, "found name:" + scanLeBean.device.getAddress());
                        // The service data stored under the first requested UUID feeds the SigMesh
                        // bean, and the parsed ScanRecord is also stored on that bean.
                        SearchDeviceBean searchDeviceBean = MeshBeaconParser.createSigMeshSearchBean(scanLeBean.scanRecord, scanRecord.getServiceData(uuids.get(0)), scanLeBean.address, scanLeBean.name, scanLeBean.rssi);
                        ((SigMeshSearchDeviceBean) searchDeviceBean).setScanRecordBean(scanRecord);
                        scanLeBean.parseObject = searchDeviceBean;
                        return true;
                    }

                    @Override
                    public boolean filterOnly(ScanLeBean scanLeBean) {
                        return false;
                    }
                });
        this.callback = callback;
        scanRequest = builder.build();
        scanner.addScanRequest(scanRequest);
    }

    /**
     * Accepts devices whose mesh name equals meshName or is "out_of_mesh"; parseObject is set only
     * for devices that pass.
     */
    public void searchByName(String meshName, long duration, SearchCallback callback) {
        stopped = false;
        mode = MODE_UNCONNECTED;
        this.meshName = meshName;
        uuids.clear();
        ScanRequest.Builder builder = new ScanRequest.Builder()
                .setDuration(duration)
                .setType(FilterTypeEnum.ADD)
                .setResponse(this)
                .setTag("searchDeviceUnConnect")
                .setScanFilter(new ScanFilter() {
                    @Override
                    public boolean filter(ScanLeBean scanLeBean) {
                        SearchDeviceBean searchDeviceBean = BleSearchParser.parseScanRecord(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi);
                        if (searchDeviceBean == null) {
                            return false;
                        }
                        if (!(TextUtils.equals(BleMeshSearcher.this.meshName, searchDeviceBean.getMeshName())
                                || TextUtils.equals("out_of_mesh", searchDeviceBean.getMeshName()))) {
                            return false;
                        }
                        scanLeBean.parseObject = searchDeviceBean;
                        return true;
                    }

                    @Override
                    public boolean filterOnly(ScanLeBean scanLeBean) {
                        return false;
                    }
                });
        this.callback = callback;
        scanRequest = builder.build();
        scanner.addScanRequest(scanRequest);
    }

    /**
     * A non-empty mesh name selects the name search and ignores the UUIDs; a null or empty name
     * falls back to the UUID search.
     */
    public void search(String meshName, UUID[] serviceUUIDs, long duration, SearchCallback callback) {
        if (!TextUtils.isEmpty(meshName)) {
            searchByName(meshName, duration, callback);
        } else {
            searchByUuids(serviceUUIDs, duration, callback);
        }
    }

    /**
     * Applies the filters' criteria to an already parsed bean, chosen by mode: unconnected with a
     * name accepts that name or "out_of_mesh", unconnected without a name checks the bean's own
     * scan record for all uuids and stores the record on SigMesh beans, the name-and-MAC mode
     * needs both to match, and connected mode needs the name plus a matching address unless
     * meshAddress is -1. Any other mode gives false.
     */
    private boolean matchesDevice(SearchDeviceBean bean) {
        if (mode == MODE_UNCONNECTED) {
            if (!TextUtils.isEmpty(meshName)) {
                return TextUtils.equals(meshName, bean.getMeshName())
                        || TextUtils.equals("out_of_mesh", bean.getMeshName());
            } else if (bean.getDevice() != null) {
                MeshLog.error(TAG, "name:" + bean.getDevice().getName());
                ScanRecord scanRecord = ScanRecord.parseFromBytes(bean.getScanRecord());
                if (scanRecord == null || scanRecord.getServiceUuids() == null) {
                    return false;
                }
                if (!scanRecord.getServiceUuids().containsAll(uuids)) {
                    return false;
                }
                if (bean instanceof SigMeshSearchDeviceBean) {
                    ((SigMeshSearchDeviceBean) bean).setScanRecordBean(scanRecord);
                }
                return true;
            }
            return false;
        } else if (mode == MODE_BY_MAC) {
            return TextUtils.equals(meshName, bean.getMeshName())
                    && TextUtils.equals(macAddress, bean.getMacAdress());
        } else if (mode == MODE_CONNECTED) {
            return (meshAddress == -1 || bean.getMeshAddress() == meshAddress)
                    && TextUtils.equals(meshName, bean.getMeshName());
        }
        return false;
    }

    /**
     * Only the first call after a search removes scanRequest; later calls only write the log line.
     */
    public void stopSearch() {
        MeshLog.error(TAG, "stopSearch");
        if (stopped) {
            return;
        }
        stopped = true;
        scanner.removeScanRequest(scanRequest);
    }
}
