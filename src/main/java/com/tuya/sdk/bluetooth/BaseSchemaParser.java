/*
 * Maps a node's data point JSON to mesh messages, and mesh status messages back to data point
 * JSON. parseSchemas keeps the switch ids whose schema is bool and reads the dps through
 * CategoryCodeMapper as a code-keyed map. It then makes one switch message for each code whose
 * schema id is among those switches. buildControlPayload goes the other way. It finds the
 * reporting node by its address and builds a code-keyed JSON for its first switch. buildDpsPayload
 * rekeys that JSON by id, merges it into the node's cached dps and reports it. Subclasses widen
 * the switch list and override the other hooks.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.sdk.sigmesh.provisioner.GenericOnOffStatus;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a dps JSON for a SIG mesh node into the messages that carry it. The base builds the
 * switch messages: a boolean data point whose id is among getSwitchIds becomes a Generic OnOff
 * message to the element of its place among those (switch 1 to the first element); subclasses
 * add the other data points. parseDp makes the vendor data point command of one data point.
 */
public abstract class BaseSchemaParser {

    public List<ControlMessageSender> parseSchemas(String dps, Map<String, SchemaBean> schemaBeanMap,
                                                   boolean isSupportZigbee) {
        List<ControlMessageSender> senders = new ArrayList<>();
        List<Integer> switchIds = new ArrayList<>();
        // Keeps the order getSwitchIds gave, so a switch's position in this list decides its
        // element. Ids with no schema, or whose schema is not bool, are dropped.
        for (Integer id : getSwitchIds(schemaBeanMap)) {
            SchemaBean schemaBean = schemaBeanMap.get(String.valueOf(id));
            if (schemaBean != null && TextUtils.equals(schemaBean.getSchemaType(), "bool")) {
                switchIds.add(id);
            }
        }
        // With no switches the dps is never parsed, so the base returns an empty list for any
        // input.
        if (switchIds.isEmpty()) {
            return senders;
        }
        // The JSON comes back keyed by data point code, since each entry is looked up by code
        // below. LinkedHashMap keeps the JSON's order, so senders follow the dps order.
        Map<String, Object> values = JSONObject.parseObject(CategoryCodeMapper.getDpJson(schemaBeanMap, dps),
                new TypeReference<LinkedHashMap<String, Object>>() {
                });
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            SchemaBean schemaBean = getSchemaBean(entry.getKey(), schemaBeanMap);
            if (schemaBean == null) {
                continue;
            }
            // Example: with switchIds [1, 2], a code whose schema id is "2" gives place 1 and
            // element index 2. A schema id that is not a number makes Integer.parseInt throw
            // NumberFormatException.
            int place = switchIds.indexOf(Integer.parseInt(schemaBean.getId()));
            if (place < 0) {
                continue;
            }
            SwitchSchemaImpl sender = new SwitchSchemaImpl();
            sender.setIndex(place + 1);
            // A value that is not a Boolean still yields a sender for the element, with setOnOff
            // never called.
            if (entry.getValue() instanceof Boolean) {
                sender.setOnOff((Boolean) entry.getValue());
            }
            senders.add(sender);
        }
        return senders;
    }

    /** The value of a reported data point as the dps JSON holds it; empty when the base has none. */
    public String convertValue(String code, DpValue value) {
        // Otherwise the value's String.valueOf form is returned: 500 becomes "500" and true
        // becomes "true".
        if (value == null || value.getValue() == null) {
            return "";
        }
        return String.valueOf(value.getValue());
    }

    /** The queries for a node's state when nothing is known of it; the base asks for none. */
    public List<ControlMessageSender> getDefaultDps() {
        return new ArrayList<>();
    }

    /** The ids of the data points the subclass's own messages stand for (its switches in element order). */
    public List<Integer> getSwitchIds(Map<String, SchemaBean> schemaBeanMap) {
        return Collections.emptyList();
    }

    /** The schema of the data point with this code, or null. */
    public SchemaBean getSchemaBean(String code, Map<String, SchemaBean> schemaBeanMap) {
        if (schemaBeanMap == null) {
            return null;
        }
        // Linear scan where the first schema with an equal code wins. TextUtils.equals counts two
        // nulls as equal, so a null code matches a schema whose code is null.
        for (SchemaBean schemaBean : schemaBeanMap.values()) {
            if (TextUtils.equals(code, schemaBean.getCode())) {
                return schemaBean;
            }
        }
        return null;
    }

    /**
     * The vendor data point command of one data point, typed by its schema (raw for raw data
     * points; an enum's name is sent as its place in the range); null when no schema has the code.
     */
    public ControlMessageSender parseDp(String code, Object value, Map<String, SchemaBean> schemaBeanMap,
                                        boolean isSupportZigbee) {
        SchemaBean schemaBean = getSchemaBean(code, schemaBeanMap);
        if (schemaBean == null) {
            return null;
        }
        // A schema whose type is raw is sent as raw whatever its schemaType says. Otherwise
        // schemaType, such as bool or enum, names the type.
        String dpType = "raw".equals(schemaBean.getType()) ? "raw" : schemaBean.getSchemaType();
        Object dpValue = value;
        // Only an enum value given as a String is mapped; a number passes through unchanged.
        // Example: range ["low","mid","high"] and value "mid" give 1. A name not in the range, or
        // a property with no range, gives -1.
        if (TextUtils.equals(dpType, "enum") && value instanceof String) {
            JSONObject property = JSONObject.parseObject(schemaBean.getProperty());
            JSONArray range = property == null ? null : property.getJSONArray("range");
            dpValue = range == null ? -1 : range.indexOf(value);
        }
        List<DpCommandBean> dpCommands = new ArrayList<>();
        // Always a one-entry list, wrapped in a LightModeSetCommand whatever the data point is.
        dpCommands.add(new DpCommandBean(schemaBean.getId(), dpType, dpValue));
        return new LightModeSetCommand(dpCommands);
    }

    /**
     * The data points a status message of a node stands for, as buildDpsPayload reports them;
     * empty when the status is none the parser knows. The base knows a Generic OnOff Status of a
     * node's (primary) element: its first switch; subclasses map theirs.
     */
    public String buildControlPayload(String meshId, DeviceConfig2 status) {
        // The node id is the source address as four lowercase hex digits, so address 0x12 gives
        // "0012". Both node lookups use this key.
        String nodeId = String.format(java.util.Locale.ROOT, "%04x", status.getSrcAddress());
        DeviceBean node = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDeviceBeanByNodeId(meshId, nodeId);
        List<Integer> switchIds = node == null ? Collections.<Integer>emptyList() : getSwitchIds(node.getSchemaMap());
        // Gives an empty string for any status other than Generic OnOff, and for a node that is
        // unknown or has no switches. Since switchIds is empty for a missing node, node is never
        // null past this check.
        if (!(status instanceof GenericOnOffStatus) || switchIds.isEmpty()) {
            return "";
        }
        // Only the first switch's code is used, whichever element sent the status.
        String code = node.getSchemaMap().get(String.valueOf(switchIds.get(0))).getCode();
        // Example: an On status for a node whose first switch has code c passes {"c":true} on to
        // be rekeyed and reported.
        return buildDpsPayload(new JSONObject().fluentPut(code, ((GenericOnOffStatus) status).isOn()).toJSONString(), meshId, nodeId);
    }

    /**
     * Reports data points of the node nodeId of a mesh, given by code ({"bright_value":500}): keyed
     * by the node's data point ids, put into its cached state and handed to the mesh's listeners.
     * Returns the dps JSON by id; empty when the mesh has no such node.
     */
    public String buildDpsPayload(String codeJson, String meshId, String nodeId) {
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                .getSubDeviceBeanByNodeId(meshId, nodeId);
        if (deviceBean == null) {
            return "";
        }
        // Example: {"bright_value":500}, where that code's schema id is "3", becomes {"3":500}.
        // Codes with no schema on this node are dropped without notice.
        Map<String, Object> byCode = JSONObject.parseObject(codeJson, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, Object> byId = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : byCode.entrySet()) {
            SchemaBean schemaBean = getSchemaBean(entry.getKey(), deviceBean.getSchemaMap());
            if (schemaBean != null) {
                byId.put(schemaBean.getId(), entry.getValue());
            }
        }
        // When no code matched, nothing is cached or reported.
        if (byId.isEmpty()) {
            return "";
        }
        // The cached map is updated in place before the report goes out. A node whose dps is null
        // is reported but its cache is left as is.
        if (deviceBean.getDps() != null) {
            deviceBean.getDps().putAll(byId);
        }
        String dps = JSONObject.toJSONString(byId);
        DpReporter.reportDps(meshId, nodeId, null, -2, dps);
        return dps;
    }
}
