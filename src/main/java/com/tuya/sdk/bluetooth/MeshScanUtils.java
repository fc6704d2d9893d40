/*
 * Turns raw BLE advertisement bytes into ScanDeviceBean entries for a mesh provider. Both parse
 * methods run the bytes through a parser into a SearchDeviceBean and hand it to toScanDeviceBean,
 * which fills the id, MAC, JSON payload, name and configuration type. parseMeshAdvertisement first
 * tries the plain mesh format and only then falls back to reading SIG mesh service data, while
 * parseServiceDataAdvertisement does only the second step. SERVICE_UUIDS is shared static state
 * that both service-data checks read.
 */
package com.tuya.sdk.bluetooth;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MeshScanUtils {

    public static final String OUT_OF_MESH_NAME = "out_of_mesh";

    public static final String CONFIG_TYPE_KEY = "configType";
    public static final String CONFIG_TYPE_TOGETHER = "config_type_together";
    public static final String CONFIG_TYPE_TOGETHER_SIG = "config_type_together_sig";
    public static final String CONFIG_TYPE_SINGLE = "config_type_single";

    public static final UUID MESH_SERVICE_UUID = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");
    public static final String SCAN_FILTER_TAG ="MeshScanFilter";

    /**
     * Public and mutable: the service-data checks require the record to list every entry here, but
     * only the first entry is used as the service-data key.
     */
    public static List<ParcelUuid> SERVICE_UUIDS = new ArrayList<>();
    static {
        SERVICE_UUIDS.add(new ParcelUuid(MESH_SERVICE_UUID));
    }

    public static ScanDeviceBean parseMeshAdvertisement(String devName, String macAddress, int rssi, byte[] scanData) {
        //普通mesh广播
        SearchDeviceBean searchDeviceBean = BleSearchParser.parseScanRecordWithAddress(null, scanData, macAddress, devName, rssi);

        // A plain mesh result is accepted only when its mesh name equals OUT_OF_MESH_NAME; any
        // other mesh name, or no parse result at all, falls through to the SIG mesh path.
        if (searchDeviceBean != null && TextUtils.equals(OUT_OF_MESH_NAME, searchDeviceBean.getMeshName())) {
            return toScanDeviceBean(searchDeviceBean);
        }

        //sig mesh 广播 中的service data中转移过来的
        ScanRecord scanRecord = ScanRecord.parseFromBytes(scanData);
        // The record must advertise the mesh service UUID and also carry service data under it; a
        // missing record or a missing UUID list yields null instead of an exception.
        if (scanRecord == null || scanRecord.getServiceUuids() == null
                || !scanRecord.getServiceUuids().containsAll(SERVICE_UUIDS)
                || !scanRecord.getServiceData().containsKey(SERVICE_UUIDS.get(0))) {
            return null;
        }

        searchDeviceBean = MeshBeaconParser.createSigMeshSearchBean(scanData,
                scanRecord.getServiceData(SERVICE_UUIDS.get(0)), macAddress, devName, rssi);
        if (null == searchDeviceBean) return null;
        return toScanDeviceBean(searchDeviceBean);
    }

    public static ScanDeviceBean parseServiceDataAdvertisement(String devName, String macAddress, int rssi, byte[] scanData) {
        //sig mesh 广播 中的service data
        ScanRecord scanRecord = ScanRecord.parseFromBytes(scanData);
        if (scanRecord == null || scanRecord.getServiceUuids() == null
                || !scanRecord.getServiceUuids().containsAll(SERVICE_UUIDS)
                || !scanRecord.getServiceData().containsKey(SERVICE_UUIDS.get(0))) {
            return null;
        }

        SearchDeviceBean searchDeviceBean = MeshBeaconParser.createSigMeshSearchBean(scanData,
                scanRecord.getServiceData(SERVICE_UUIDS.get(0)), macAddress, devName, rssi);
        if (null == searchDeviceBean) return null;
        return toScanDeviceBean(searchDeviceBean);
    }

    public static ScanDeviceBean toScanDeviceBean(SearchDeviceBean searchDeviceBean) {
        ScanDeviceBean scanDeviceBean = new ScanDeviceBean();
        // id keeps the MAC as parsed, while mac is normalized below, so "AA:BB:CC:DD:EE:FF" gives
        // the mac "aabbccddeeff".
        scanDeviceBean.setId(searchDeviceBean.getMacAdress());
        scanDeviceBean.setData(JSON.toJSONString(searchDeviceBean));
        scanDeviceBean.setProviderName("MeshProvider");
        if (!TextUtils.isEmpty(searchDeviceBean.getMacAdress())) {
            scanDeviceBean.setMac(searchDeviceBean.getMacAdress().replace(":", "").toLowerCase());
        }
        // Checked on the upper-case hex text of the vendor id: 0x1008 gives "1008" and is treated
        // as a gateway with single configuration, while 0x8 gives "8" and is not. This check takes
        // priority over the SIG mesh type check below.
        if (Integer.toHexString(searchDeviceBean.getVendorId()).toUpperCase().endsWith("08")) {
            scanDeviceBean.setConfigType(CONFIG_TYPE_SINGLE);
            scanDeviceBean.setName("New Gateway");
        } else {
            if (searchDeviceBean instanceof SigMeshSearchDeviceBean) {
                scanDeviceBean.setConfigType(CONFIG_TYPE_TOGETHER_SIG);
                scanDeviceBean.setName("SIG Mesh");
            } else {
                scanDeviceBean.setConfigType(CONFIG_TYPE_TOGETHER);
                scanDeviceBean.setName("Bluetooth Device");
            }
        }
        if (searchDeviceBean.getProductId() != null) {
            scanDeviceBean.setProductId(HexStringUtil.bytesToAsciiString(searchDeviceBean.getProductId()));
        }
        scanDeviceBean.setIsbind(false);
        return scanDeviceBean;
    }
}
