/*
 * Builds the list of data-point senders for a mesh device on top of BaseSchemaParser. parseSchemas
 * takes the base list and appends a sender for every other data point in the device's DP JSON,
 * skipping the codes switch_1 to switch_7. getSwitchIds collects the numeric schema ids of
 * whichever of those seven switch codes are present. getDefaultDps adds six switch senders built
 * by createSwitch. convertValue keeps the base conversion and turns a null or empty result into an
 * empty string.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SigMeshParser extends BaseSchemaParser {
   public static final String TAG = "TuyaSigMeshParser";
   public static final String SWITCH_1 = "switch_1";
   public static final String SWITCH_2 = "switch_2";
   public static final String SWITCH_3 = "switch_3";
   public static final String SWITCH_4 = "switch_4";
   public static final String SWITCH_5 = "switch_5";
   public static final String SWITCH_6 = "switch_6";
   public static final String SWITCH_7 = "switch_7";

    /**
     * The DP JSON for unId is parsed into a LinkedHashMap, so entries keep their JSON order. Each
     * code that is not a switch goes to parseDp, and a null result is logged and dropped. Example:
     * {"switch_1":true,"bright_value":100} sends only bright_value to parseDp, so the list has at
     * most one entry.
     */
    private List<ControlMessageSender> parseOtherDps(String unId,
                                                     Map<String, SchemaBean> schemaBeanMap,
                                                     boolean isSupportZigbee) {
        String dpStr = CategoryCodeMapper.getDpJson(schemaBeanMap, unId);
        List<ControlMessageSender> needSendDpsList = new ArrayList<>();
        Map<String, Object> dps = JSONObject.parseObject(dpStr,
                new TypeReference<LinkedHashMap<String, Object>>() {
                });
        for (Map.Entry<String, Object> rawDpEntry : dps.entrySet()) {
            String dpCode = rawDpEntry.getKey();
            // The seven switch codes are matched exactly and skipped here; no sender is built for
            // them in this loop.
            if(TextUtils.equals(dpCode, SWITCH_1) || TextUtils.equals(dpCode, SWITCH_2) ||
                    TextUtils.equals(dpCode, SWITCH_3) || TextUtils.equals(dpCode,SWITCH_4)||
                    TextUtils.equals(dpCode,SWITCH_5)||TextUtils.equals(dpCode,SWITCH_6)||
                    TextUtils.equals(dpCode,SWITCH_7)){
                //not care dp
                continue;
            }
            ControlMessageSender dpChannel = parseDp(
                    dpCode, rawDpEntry.getValue(), schemaBeanMap, isSupportZigbee);
            if(dpChannel == null){
                L.e(TAG, dpCode+"  schemaBean is null skip");
                continue;
            }
            needSendDpsList.add(dpChannel);
        }
        return needSendDpsList;
    }

    @Override
    public List<ControlMessageSender> parseSchemas(String unId,
                                                   Map<String, SchemaBean> schemaBeanMap,
                                                   boolean isSupportZigbee) {
        List<ControlMessageSender> typicDps =
                super.parseSchemas(unId, schemaBeanMap, isSupportZigbee);
        List<ControlMessageSender> otherDps = parseOtherDps(unId,
                schemaBeanMap, isSupportZigbee);
        // The extra senders go after the base ones, so base entries keep their places; this relies
        // on the base list being mutable.
        typicDps.addAll(otherDps);
        return typicDps;
    }

    @Override
    public String convertValue(String code, DpValue value) {
        String typeImplValue = super.convertValue(code, value);
        // The base result is kept whenever it is non-empty, so a null from the base becomes ""
        // here.
        if(!TextUtils.isEmpty(typeImplValue)){
            return typeImplValue;
        }

        return "";
    }

    @Override
    public List<ControlMessageSender> getDefaultDps() {
        List<ControlMessageSender> typicDps = super.getDefaultDps();
        // Appends switch senders with indices 1 through 6, one new object each, after the base
        // defaults.
        typicDps.add(createSwitch(1));
        typicDps.add(createSwitch(2));
        typicDps.add(createSwitch(3));
        typicDps.add(createSwitch(4));
        typicDps.add(createSwitch(5));
        typicDps.add(createSwitch(6));
        return typicDps;
    }

    @Override
    public List<Integer> getSwitchIds(Map<String, SchemaBean> schemaBeanMap) {
        List<Integer> ids = new ArrayList<>();
        SchemaBean switch1DpSchema = getSchemaBean(SWITCH_1, schemaBeanMap);
        SchemaBean switch2DpSchema = getSchemaBean(SWITCH_2, schemaBeanMap);
        SchemaBean switch3DpSchema = getSchemaBean(SWITCH_3, schemaBeanMap);
        SchemaBean switch4DpSchema = getSchemaBean(SWITCH_4, schemaBeanMap);
        SchemaBean switch5DpSchema = getSchemaBean(SWITCH_5, schemaBeanMap);
        SchemaBean switch6DpSchema = getSchemaBean(SWITCH_6, schemaBeanMap);
        SchemaBean switch7DpSchema = getSchemaBean(SWITCH_7, schemaBeanMap);
        if(switch1DpSchema != null){
            ids.add(Integer.parseInt(switch1DpSchema.getId()));
        }
        if(switch2DpSchema != null){
            ids.add(Integer.parseInt(switch2DpSchema.getId()));
        }
        if(switch3DpSchema != null){
            ids.add(Integer.parseInt(switch3DpSchema.getId()));
        }
        if(switch4DpSchema != null){
            ids.add(Integer.parseInt(switch4DpSchema.getId()));
        }
        if(switch5DpSchema != null){
            ids.add(Integer.parseInt(switch5DpSchema.getId()));
        }
        if(switch6DpSchema != null){
            ids.add(Integer.parseInt(switch6DpSchema.getId()));
        }
        if(switch7DpSchema != null){
            ids.add(Integer.parseInt(switch7DpSchema.getId()));
        }
        return ids;
    }

    public ControlMessageSender createSwitch(int id){
        // Each call builds a fresh SwitchSchemaImpl whose index is the given id, so callers never
        // share a sender.
        BaseSecureSession dpChannel = new SwitchSchemaImpl();
        dpChannel.setIndex(id);
        return dpChannel;
    }
}
