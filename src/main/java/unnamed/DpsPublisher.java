/*
 * Sends a data-point JSON string to Tuya groups, single devices, or Bluetooth and sig mesh nodes
 * through the home SDK, and rewrites raw-typed values in a dps map as hex text. Every method is
 * static and shares no state. Each publish returns before the SDK answers, and its result is at
 * most logged.
 */
package unnamed;

import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

public class DpsPublisher {

    /**
     * Sends the JSON once to the group itself and then, unless the group type is 2, again to each
     * member device; these sends start back to back without waiting for any callback.
     */
    public static void publishGroupDps(GroupBean groupBean, String jsonStr) {
        TuyaHomeSdk.newGroupInstance(groupBean.getId()).publishDps(jsonStr, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
        // Groups of type 2 get only the group-level publish; a null member list skips the
        // per-device sends.
        if (groupBean.getType() != 2) {
            List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
            if (deviceBeans != null) {
                for (DeviceBean deviceBean : deviceBeans) {
                    TuyaHomeSdk.newDeviceInstance(deviceBean.devId).publishDps(jsonStr, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            L.i("HHHHHH", "error:" + code + ":" + error);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Addresses the group inside the mesh given by the group's mesh id, using its local id and
     * category; success and failure are both ignored.
     */
    public static void multicastBlueMeshGroupDps(GroupBean groupBean, String jsonStr) {
        TuyaHomeSdk.newBlueMeshDeviceInstance(groupBean.getMeshId())
                .multicastDps(groupBean.getLocalId(), groupBean.getCategory(), jsonStr, new IResultCallback() {

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void multicastSigMeshGroupDps(GroupBean groupBean, String jsonStr) {
        TuyaHomeSdk.newSigMeshDeviceInstance(groupBean.getMeshId())
                .multicastDps(groupBean.getLocalId(), groupBean.getCategory(), jsonStr, new IResultCallback() {

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Changes dps in place: each entry whose schema type is RAW has its Base64 value replaced by
     * the hex text of the decoded bytes, so AQI=, the bytes 0x01 0x02, becomes their hex text.
     * Entries with no schema or another type are left as they are, and the schema map must be
     * non-null whenever dps has entries.
     */
    public static void convertRawDpsToHex(String devId, Map<String, Object> dps) {
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(devId);
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            SchemaBean s = schemaMap.get(entry.getKey());
            if (s != null && s.getType().equals(DataTypeEnum.RAW.getType())) {
                try {
                    // Replacing a value through its entry is allowed during entrySet iteration; a
                    // non-String value throws ClassCastException, which is printed, and that entry
                    // keeps its old value.
                    byte[] bytes = Base64.decodeBase64(((String) entry.getValue()).getBytes());
                    entry.setValue(HexUtil.bytesToHexString(bytes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void publishDeviceDps(String device, String jsonStr) {
        TuyaHomeSdk.newDeviceInstance(device).publishDps(jsonStr, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Errors log only the message and successes log a fixed marker; the node id and category pick
     * the target inside the mesh.
     */
    public static void publishBlueMeshDps(DeviceBean deviceBean, String jsonStr) {
        TuyaHomeSdk.newBlueMeshDeviceInstance(deviceBean.getMeshId())
                .publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), jsonStr, new IResultCallback() {

            @Override
            public void onError(String s, String s1) {
                L.i("MESHID", s1);
            }

            @Override
            public void onSuccess() {
                L.i("MESHID", "suc");
            }
        });
    }

    public static void publishSigMeshDps(DeviceBean childBean, String dps) {
        TuyaHomeSdk.newSigMeshDeviceInstance(childBean.getMeshId())
                .publishDps(childBean.getNodeId(), childBean.getCategory(), dps, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
