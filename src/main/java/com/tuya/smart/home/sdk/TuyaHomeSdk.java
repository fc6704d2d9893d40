/*
 * Holds one process-wide instance of each manager in static fields, created when the class loads.
 * A static block registers plugin services, so other parts reach the same data cache, user manager
 * and device factories through PluginManager. Managers from parts this code doesn't compile
 * against are looked up, or made by reflection, in component and then registered, so every later
 * request gets that one object. The device channel listener is attached on demand and forwards
 * each message to the device event dispatcher. newDeviceInstance picks the device object by the
 * kind of the cached device bean.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.BaseDevice;
import com.tuya.sdk.home.HomeMemberService;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.mqtt.TuyaMqttChannel;
import com.tuya.smart.android.user.api.INeedLoginWithTypeListener;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaGroup;

/**
 * The home SDK's entry: hands out the managers (data cache, user, homes, device channel) and
 * objects for one home or one device.
 */
public class TuyaHomeSdk {

    /**
     * The one data cache; the device and home plugins registered below hand out this same object,
     * so changes made through them show here.
     */
    private static final TuyaHomeDataManager DATA = new TuyaHomeDataManager();
    private static final TuyaUserManager USER = new TuyaUserManager();
    private static final TuyaHomeManager HOME_MANAGER = new TuyaHomeManager();
    private static final TuyaTimerManager TIMER = new TuyaTimerManager();
    private static final TuyaMeshManager MESH = new TuyaMeshManager();
    private static final TuyaDeviceShareManager SHARE = new TuyaDeviceShareManager();
    private static final TuyaSmartDevice SMART_DEVICE = new TuyaSmartDevice();
    private static final DeviceEventDispatcher DEVICE_EVENTS = new DeviceEventDispatcher();
    private static INeedLoginWithTypeListener needLoginListener;
    /**
     * Guards against attaching the channel listener twice; read and written only inside the
     * synchronized start and stop methods.
     */
    private static boolean channelListening;

    /** Feeds what the device channel brings to the device listeners. */
    private static final ITuyaMqttRetainChannelListener CHANNEL_LISTENER = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {
            // Passes device id, protocol and payload on unchanged.
            DEVICE_EVENTS.onDeviceMessage(messageBean.getDevId(), messageBean.getProtocol(), messageBean.getData());
        }
    };

    private static final TuyaActivatorManager ACTIVATOR = new TuyaActivatorManager();

    static {
        // Runs once when the class is first used, after the static fields above are set, so the
        // plugins can return them; the hardware and MQTT plugins get their DEFAULT instances.
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaHardwarePlugin.class,
                com.tuya.smart.interior.api.ITuyaHardwarePlugin.DEFAULT);
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaMqttPlugin.class,
                com.tuya.smart.interior.api.ITuyaMqttPlugin.DEFAULT);
        // Answers with this class's static instances and factory methods, so devices made through
        // the plugin match those made directly.
        PluginManager.registerService(ITuyaDevicePlugin.class, new ITuyaDevicePlugin() {
            @Override
            public TuyaHomeDataManager getDataInstance() {
                return DATA;
            }

            @Override
            public ITuyaMqttChannel getMqttChannelInstance() {
                return TuyaHomeSdk.getMqttChannelInstance();
            }

            @Override
            public TuyaSmartDevice getTuyaSmartDeviceInstance() {
                return SMART_DEVICE;
            }

            @Override
            public ITuyaDevice newDeviceInstance(String devId) {
                return TuyaHomeSdk.newDeviceInstance(devId);
            }

            @Override
            public ITuyaGateway newGatewayInstance(String devId) {
                return TuyaHomeSdk.newGatewayInstance(devId);
            }
        });
        PluginManager.registerService(ITuyaUserPlugin.class, new ITuyaUserPlugin() {
            @Override
            public TuyaUserManager getUserInstance() {
                return USER;
            }
        });
        // The method reference calls getBleManager only when the plugin is asked, and that call
        // goes through component.
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaBlePlugin.class, TuyaHomeSdk::getBleManager);
        PluginManager.registerService(ITuyaHomePlugin.class, new ITuyaHomePlugin() {
            @Override
            public TuyaHomeDataManager getRelationInstance() {
                return DATA;
            }
        });
        // The constructor reference makes a new TuyaGeoFenceOperate on each request to the plugin.
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin.class, TuyaGeoFenceOperate::new);
    }

    /**
     * A manager implemented by another part of the program: the one registered with the plugin
     * manager, else the part's own class (named here, as the SDK is built before the parts), made
     * once and registered.
     */
    private static synchronized <T> T component(Class<T> type, String implementation) {
        // Synchronized so two first callers can't make two instances; a registered service wins,
        // and a reflectively made one is registered so later calls skip reflection. A missing
        // class or no-arg constructor becomes an IllegalStateException naming the type and class;
        // a class of the wrong type fails in type.cast with a ClassCastException.
        T service = PluginManager.service(type);
        if (service == null) {
            try {
                service = type.cast(Class.forName(implementation).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no " + type.getSimpleName() + " in this build: " + implementation, e);
            }
            PluginManager.registerService(type, service);
        }
        return service;
    }

    /** Bluetooth LE switching, scanning, connection and RSSI. */
    public static ITuyaBleOperator getBleOperator() {
        return component(ITuyaBleOperator.class, "com.tuya.sdk.bluetooth.TuyaBleOperatorImpl");
    }

    /** BLE devices: pairing, data points, raw data, OTA and reset. */
    public static ITuyaBleManager getBleManager() {
        return component(ITuyaBleManager.class, "com.tuya.sdk.bluetooth.TuyaBleManagerAdapter");
    }

    /** The link into the home's Bluetooth mesh. */
    public static com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient getTuyaBlueMeshClient() {
        return component(com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshClient");
    }

    /** The link into the home's SIG mesh. */
    public static com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient getTuyaSigMeshClient() {
        return component(com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient.class, "com.tuya.sdk.bluetooth.TuyaSigMeshClient");
    }

    /** Mesh activators. */
    public static com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig getTuyaBlueMeshConfig() {
        return component(com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshConfig");
    }

    public static TuyaSmartDevice getSmartDeviceInstance() {
        return SMART_DEVICE;
    }

    public static TuyaDeviceShareManager getDeviceShareInstance() {
        return SHARE;
    }

    public static TuyaMeshManager getMeshInstance() {
        return MESH;
    }

    /**
     * SIG mesh shares the one mesh manager with Bluetooth mesh.
     */
    public static TuyaMeshManager getSigMeshInstance() {
        return MESH;
    }

    public static TuyaTimerManager getTimerInstance() {
        return TIMER;
    }

    public static com.tuya.smart.sdk.api.ITuyaMessage getMessageInstance() {
        return component(com.tuya.smart.sdk.api.ITuyaMessage.class, "com.tuya.sdk.message.TuyaMessageManager");
    }

    public static com.tuya.smart.sdk.api.ITuyaPush getPushInstance() {
        return component(com.tuya.smart.sdk.api.ITuyaPush.class, "com.tuya.sdk.personallib.TuyaPushManager");
    }

    public static HomeMemberService getMemberInstance() {
        return component(HomeMemberService.class, "com.tuya.sdk.home.HomeMemberModel");
    }

    /** Pairing: tokens and Wi-Fi activators. */
    public static TuyaActivatorManager getActivatorInstance() {
        return ACTIVATOR;
    }

    public static TuyaHomeDataManager getDataInstance() {
        return DATA;
    }

    public static TuyaUserManager getUserInstance() {
        return USER;
    }

    private static TuyaSceneManager sceneManager;

    public static synchronized TuyaSceneManager getSceneManagerInstance() {
        // Remade when there is none or the last one was destroyed, so a caller doesn't get a
        // manager already destroyed at the time of the call; synchronized so concurrent callers
        // share one.
        if (sceneManager == null || sceneManager.isDestroyed()) sceneManager = new TuyaSceneManager();
        return sceneManager;
    }

    public static TuyaHomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static ITuyaMqttChannel getMqttChannelInstance() {
        return TuyaMqttChannel.getInstance();
    }

    public static DeviceEventDispatcher getDeviceEventDispatcher() {
        // Getting the dispatcher starts the channel, so listeners registered through it receive
        // messages.
        startDeviceChannel();
        return DEVICE_EVENTS;
    }

    /**
     * Starts listening on the device channel, once, and the LAN service; called when a user signs
     * in and when a device listener is registered.
     */
    public static synchronized void startDeviceChannel() {
        if (!channelListening) {
            // The flag is set before registering, so the channel listener and the LAN service
            // start once however often this is called.
            channelListening = true;
            getMqttChannelInstance().registerMqttRetainChannelListener(CHANNEL_LISTENER);
            com.tuya.sdk.device.LocalDeviceListener.start(com.tuya.smart.sdk.TuyaSdk.getApplication());
        }
    }

    public static synchronized void stopDeviceChannel() {
        if (channelListening) {
            // Stopping detaches only the channel listener; a later start registers it again and
            // calls LocalDeviceListener.start once more.
            channelListening = false;
            getMqttChannelInstance().unRegisterMqttRetainChannelListener(CHANNEL_LISTENER);
        }
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        // A new object per call, built from the id alone.
        return new TuyaHome(homeId);
    }

    /**
     * A Bluetooth-only device is reached through the BLE plugin, a (SIG) mesh node's data points
     * go through its mesh, others as BaseDevice says.
     */
    public static ITuyaDevice newDeviceInstance(String devId) {
        // Chooses by the cached bean; an uncached id gets a plain BaseDevice.
        final DeviceBean device = DATA.getDeviceBean(devId);
        if (device != null && (device.isBlueMesh() || device.isSigMesh())) {
            // Only publishDps is overridden: points go to the mesh device for the node's mesh id,
            // addressed by node id and category, and other calls behave as BaseDevice's. The bean
            // read here is kept, so a device re-cached later is not seen by this object.
            return new BaseDevice(devId) {
                @Override
                public void publishDps(String dps, com.tuya.smart.sdk.api.IResultCallback callback) {
                    (device.isSigMesh() ? newSigMeshDeviceInstance(device.getMeshId()) : newBlueMeshDeviceInstance(device.getMeshId()))
                            .publishDps(device.getNodeId(), device.getCategory(), dps, callback);
                }
            };
        }
        // Checked after the mesh case, so a mesh node is never treated as a single BLE device.
        return device != null && device.isSingleBle() ? new com.tuya.sdk.device.BleDevice(devId) : new BaseDevice(devId);
    }

    public static com.tuya.smart.sdk.api.ITuyaOta newOTAInstance(String devId) {
        return new com.tuya.sdk.device.TuyaOta(devId);
    }

    /** A mesh sub-device's upgrade; here it runs through the same cloud upgrade as any device. */
    public static com.tuya.smart.sdk.api.ITuyaOta newOTAInstance(String meshId, String devId, String nodeId) {
        return newOTAInstance(devId);
    }

    /**
     * Mesh networks are the Bluetooth part's: its ITuyaBlueMeshPlugin, registered with the plugin
     * manager or as com.tuya.sdk.bluetooth.TuyaBlueMeshPlugin.
     */
    public static ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        // All four mesh factories go through the one ITuyaBlueMeshPlugin component, made once by
        // component.
        return component(ITuyaBlueMeshPlugin.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshPlugin").newBlueMeshDeviceInstance(meshId);
    }

    public static ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return component(ITuyaBlueMeshPlugin.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshPlugin").newSigMeshDeviceInstance(meshId);
    }

    public static com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return component(ITuyaBlueMeshPlugin.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshPlugin").newBlueMeshGroupInstance(groupId);
    }

    public static com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return component(ITuyaBlueMeshPlugin.class, "com.tuya.sdk.bluetooth.TuyaBlueMeshPlugin").newSigMeshGroupInstance(groupId);
    }

    public static com.tuya.smart.home.sdk.api.ITuyaScene newSceneInstance(String sceneId) {
        return new TuyaScene(sceneId);
    }

    public static ITuyaRoom newRoomInstance(long roomId) {
        return new TuyaRoom(roomId);
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return new TuyaGroup(groupId);
    }

    public static com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup getWifiBackupManager(String devId) {
        return new com.tuya.sdk.device.TuyaWifiBackup(devId);
    }

    public static com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiSwitch getWifiSwitchManager(String devId) {
        return new com.tuya.sdk.device.TuyaWifiSwitch(devId);
    }

    public static com.tuya.smart.sdk.api.ITuyaWifiGroup newWifiGroupInstance() {
        return new TuyaWifiGroup();
    }

    public static com.tuya.smart.sdk.api.ITuyaWifiGroup newWifiGroupInstance(long groupId) {
        return new TuyaWifiGroup();
    }

    public static com.tuya.smart.sdk.api.ITuyaZigbeeGroup newZigbeeGroupInstance() {
        return new TuyaZigbeeGroup(0);
    }

    public static com.tuya.smart.sdk.api.ITuyaZigbeeGroup newZigbeeGroupInstance(long groupId) {
        return new TuyaZigbeeGroup(groupId);
    }

    public static ITuyaGateway newGatewayInstance(String devId) {
        return new TuyaGateway(devId);
    }

    public static void setOnNeedLoginWithTypeListener(INeedLoginWithTypeListener listener) {
        // A later call replaces the stored listener, and null clears it.
        needLoginListener = listener;
    }

    public static INeedLoginWithTypeListener getNeedLoginWithTypeListener() {
        return needLoginListener;
    }
}
