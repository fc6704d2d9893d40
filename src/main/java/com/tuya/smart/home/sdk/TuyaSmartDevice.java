/*
 * Delivers device-channel messages to listeners grouped by message class, and local-network
 * answers to listeners grouped by an int type. Both kinds of listener sit in copy-on-write lists
 * inside concurrent maps, and a listener already in a list is not added again. Registering a
 * message listener also starts the device channel through startDeviceChannel. onDeviceMessage
 * scans every registered class and reads its PROTOCOL constant by reflection on each message. Each
 * matching class gets its own copy of the data JSON with the device id added, converted to that
 * class, and every listener of the class gets that one object.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.IDeviceHardwareResponseListener;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands device-channel messages to the listeners of their message class. A message class names
 * the protocol it is read from in a constant {@code public static final int PROTOCOL}; a message
 * of that protocol is parsed into the class (its data JSON, with the device id) and given to each
 * listener of the class. Listeners for local-network answers are kept by answer type.
 */
public class TuyaSmartDevice {

    private static final String TAG = "TuyaSmartDevice";

    /**
     * Keyed by message class. The lists are copy-on-write, so a listener may register or
     * unregister while a message is being delivered without disturbing the loop in progress.
     */
    private final Map<Class<?>, List<IDeviceMqttProtocolListener>> mqttListeners = new ConcurrentHashMap<>();
    private final Map<Integer, List<IDeviceHardwareResponseListener>> hardwareListeners = new ConcurrentHashMap<>();

    /**
     * Class.getField sees only public fields, inherited ones included. A missing field is logged
     * and gives null; a field that exists but is not a static int gives null without a log. The
     * lookup is not cached and runs for every registered class on every message.
     */
    private static Integer protocolOf(Class<?> clazz) {
        try {
            Field field = clazz.getField("PROTOCOL");
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                return field.getInt(null);
            }
        } catch (ReflectiveOperationException e) {
            L.w(TAG, clazz.getName() + " names no PROTOCOL");
        }
        return null;
    }

    /**
     * The contains check means a listener registered twice still gets each message once.
     * startDeviceChannel is called on every registration, not only the first.
     */
    public void registerDeviceMqttListener(Class<?> clazz, IDeviceMqttProtocolListener listener) {
        List<IDeviceMqttProtocolListener> list = mqttListeners.get(clazz);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mqttListeners.put(clazz, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        TuyaHomeSdk.startDeviceChannel();
    }

    /**
     * The emptied list stays in the map. onDeviceMessage skips empty lists, but it still reads
     * that class's PROTOCOL on every message.
     */
    public void unRegisterDeviceMqttListener(Class<?> clazz, IDeviceMqttProtocolListener listener) {
        List<IDeviceMqttProtocolListener> list = mqttListeners.get(clazz);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void registerDeviceHardwareResponseListener(int type, IDeviceHardwareResponseListener listener) {
        List<IDeviceHardwareResponseListener> list = hardwareListeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            hardwareListeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from every kind of response it was registered for. */
    public void unRegisterDeviceHardwareResponseListener(IDeviceHardwareResponseListener listener) {
        // Types the listener never registered for are left as they are.
        for (List<IDeviceHardwareResponseListener> list : hardwareListeners.values()) {
            list.remove(listener);
        }
    }

    public void unRegisterDeviceHardwareResponseListener(int type, IDeviceHardwareResponseListener listener) {
        List<IDeviceHardwareResponseListener> list = hardwareListeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * A local-network answer of a device, for the listeners of its type.
     */
    public void onHardwareResponse(String gwId, int type, boolean success, byte[] payload) {
        // An answer whose type has no listeners is dropped.
        List<IDeviceHardwareResponseListener> list = hardwareListeners.get(type);
        if (list != null) {
            for (IDeviceHardwareResponseListener listener : list) {
                listener.onResponse(gwId, type, success, payload);
            }
        }
    }

    @SuppressWarnings("unchecked")
    void onDeviceMessage(String devId, int protocol, JSONObject data) {
        for (Map.Entry<Class<?>, List<IDeviceMqttProtocolListener>> entry : mqttListeners.entrySet()) {
            Integer wanted = protocolOf(entry.getKey());
            // wanted is unboxed before the comparison, so the test compares numbers, not Integer
            // objects.
            if (wanted == null || wanted != protocol || entry.getValue().isEmpty()) {
                continue;
            }
            // Works on a fresh copy for each class, so the caller's data object is never changed.
            // Example: data {"dps":{"1":true}} for device "d1" becomes
            // {"dps":{"1":true},"devId":"d1"}. A devId already in the data is kept over the
            // argument.
            JSONObject content = new JSONObject();
            if (data != null) {
                content.putAll(data);
            }
            if (!content.containsKey("devId")) {
                content.put("devId", devId);
            }
            Object message;
            try {
                // A conversion failure is logged and skips only this class; other matching classes
                // still get the message.
                message = content.toJavaObject(entry.getKey());
            } catch (RuntimeException e) {
                L.e(TAG, "cannot read protocol " + protocol + " as " + entry.getKey().getName(), e);
                continue;
            }
            // Every listener of the class receives the same converted object.
            for (IDeviceMqttProtocolListener listener : entry.getValue()) {
                listener.onResult(message);
            }
        }
    }
}
