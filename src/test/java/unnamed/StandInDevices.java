/*
 * Maps each device name given at start to a Kind that prepares cloud products, system properties
 * and ports, then returns an AutoCloseable device kept in RUNNING. start parses a comma list and
 * numbers devices from 1 in start order. tick runs every running device that is also a Runnable,
 * and stopAll closes them all and empties the list. Wi-Fi kinds publish their listening port in
 * tuya.ez.* and tuya.ap.* system properties: some set the port only when none is set, others
 * overwrite it, and WaitingSwitch hands the port to the first unpaired switch. Ticking wraps a
 * device with work done on each tick.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.tuya.stub.device.OnlineDeviceStandIn;
import com.tuya.stub.device.QrCameraStandIn;
import com.alibaba.fastjson.JSON;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WifiDeviceStandIn;
import com.tuya.stub.device.WiredGatewayStandIn;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device stand-ins of stubs/ that a user can bring to the start (-Drun.devices=name,...): each
 * name starts one device, unpaired and in pairing mode, as a real device waits to be added. A
 * started device that is also a Runnable is run after each tenth of a second of the start (a
 * device on the air, whose advertisements and connections reach the app through the phone).
 */
final class StandInDevices {
    /**
     * Builds one device from its 1-based start index, which makes its uuid and name unique and,
     * for wired gateways, its loopback address.
     */
    interface Kind {
        AutoCloseable start(int index) throws Exception;
    }

    /**
     * Insertion order is kept, so the error for an unknown name lists the known names in
     * declaration order.
     */
    static final Map<String, Kind> KINDS = new LinkedHashMap<>();
    /**
     * Devices in start order; its size gives the next device's index.
     */
    private static final List<AutoCloseable> RUNNING = new ArrayList<>();

    static {
        // a Wi-Fi plug in EZ and AP mode: it joins the router "home-wifi" with the password "pw123"
        // (of two plugs, the first hears EZ pairing, the second AP pairing)
        KINDS.put("wifi-plug", index -> {
            // One port serves both EZ and AP pairing for this plug.
            int port = freePort();
            System.setProperty("tuya.ez.host", "127.0.0.1");
            // The EZ port is set only if unset, so with two plugs the first keeps EZ, while AP,
            // overwritten every time, goes to the second.
            if (System.getProperty("tuya.ez.port") == null) System.setProperty("tuya.ez.port", String.valueOf(port));
            System.setProperty("tuya.ap.host", "127.0.0.1");
            System.setProperty("tuya.ap.port", String.valueOf(port));
            // once joined it is on the local network too, announcing itself to the LAN service
            if (System.getProperty("tuya.lan.discovery.port") == null) System.setProperty("tuya.lan.discovery.port", String.valueOf(freePort()));
            return new WifiDeviceStandIn(port, "uuid-plug" + index, "wifiplug", "Plug " + index, "home-wifi", "pw123");
        });
        // a camera that reads the QR code on the phone's screen held before it (router "home-wifi", "pw123")
        KINDS.put("qr-camera", index -> {
            QrCameraStandIn camera = new QrCameraStandIn("uuid-cam" + index, "qrcam", "Camera " + index, "home-wifi", "pw123");
            // Each tick scans every resumed activity's view tree for bitmaps the camera can read.
            return new Ticking(() -> {
                for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                    look(screen.getWindow().getDecorView(), camera);
                }
            });
        });
        // a wired gateway on the local network, announcing itself every second; several share the ports, each
        // at its own loopback address (127.0.0.2 the first)
        KINDS.put("wired-gateway", index -> {
            if (System.getProperty("tuya.gw.port") == null) System.setProperty("tuya.gw.port", String.valueOf(freePort()));
            if (System.getProperty("tuya.gw.discovery.port") == null) System.setProperty("tuya.gw.discovery.port", String.valueOf(freePort()));
            // Both ports are fixed by the first gateway; later gateways reuse them and differ only
            // by address.
            int discovery = Integer.getInteger("tuya.gw.discovery.port");
            WiredGatewayStandIn gateway = new WiredGatewayStandIn("127.0.0." + (1 + index), Integer.getInteger("tuya.gw.port"),
                    "uuid-gw" + index, "wiredgw", "Gateway " + index);
            // A one-element array holds the tick count because a lambda can only capture
            // effectively final locals.
            int[] ticks = {0};
            return new Ticking(() -> {
                // Ticks are a tenth of a second apart, so announcing on ticks 0, 10, 20 and so on
                // gives one announcement per second, the first on the first tick.
                if (ticks[0]++ % 10 == 0) {
                    try {
                        gateway.announce(discovery);
                    } catch (Exception e) {
                        // The failure is rethrown unchecked because Runnable.run cannot throw
                        // checked exceptions, so it propagates out of tick.
                        throw new IllegalStateException(e);
                    }
                }
            }, gateway);
        });
        // a Zigbee door sensor waiting for a gateway's window
        KINDS.put("zigbee-sensor", index -> new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.ZIGBEE, "uuid-zb" + index, "zbdoor", "Door sensor " + index));
        KINDS.put("zigbee-switch", index -> new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.ZIGBEE, "uuid-zbs" + index, "zbswitch", "Zigbee switch " + index));
        // devices a gateway in the home finds: by auto config, by lightning search
        KINDS.put("auto-device", index -> new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.AUTO, "uuid-auto" + index, "wifiplug", "Lamp " + index));
        KINDS.put("lightning-light", index -> new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.LIGHTNING, "uuid-light" + index, "wifiplug", "Light " + index));
        // devices online by themselves; each prints what the code on it reads
        KINDS.put("nb-device", index -> printed(new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.NB, "nb" + index, "nbsmoke", "Smoke alarm " + index)));
        KINDS.put("gprs-device", index -> printed(new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.GPRS, "gprs" + index, "gprstracker", "Tracker " + index)));
        KINDS.put("qr-device", index -> printed(new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.QR, "qr" + index, "qrdevice", "QR device " + index)));
        // a Wi-Fi humidifier paired as the plug is (EZ; several wait in turn): its switch, on, and the room's humidity (%),
        // which it reports once paired, rising by 5 every three seconds from 40 to 80, then from 40 again
        KINDS.put("wifi-humidifier", index -> {
            // catalogue runs before the put because, as noted for the switch, it fills only an
            // empty product table and would skip loading once this product is in it.
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
            CloudStandIn.state().put("products", "wifihumid", JSON.parseObject("{'id':'wifihumid','name':'Humidifier','deviceFields':{'productBean':{'capability':1},'dps':{'1':true,'2':40},"
                    + "'schema':'[{\\'id\\':\\'1\\',\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',\\'property\\':{\\'type\\':\\'bool\\'}},"
                    + "{\\'id\\':\\'2\\',\\'code\\':\\'humidity_current\\',\\'name\\':\\'Humidity\\',\\'mode\\':\\'ro\\',\\'type\\':\\'obj\\',"
                    + "\\'property\\':{\\'type\\':\\'value\\',\\'min\\':0,\\'max\\':100,\\'step\\':1,\\'scale\\':0,\\'unit\\':\\'%\\'}}]'}}"));
            int port = freePort();
            int[] ticks = {0};
            // WaitingSwitch gets the port so it can claim the EZ and AP properties when this
            // humidifier's turn comes.
            WaitingSwitch waiting = new WaitingSwitch(port, new WifiDeviceStandIn(port, "uuid-humid" + index, "wifihumid", "Humidifier " + index, "home-wifi", "pw123"));
            return new Ticking(() -> {
                // Retried every tick so the pairing properties pass to this humidifier once the
                // device holding them is activated.
                waiting.run();
                // Every 30th tick, three seconds apart, the cloud devices with this uuid are
                // looked up; before pairing there are none, so nothing is reported. Humidity 75
                // becomes 80, and 80 becomes 40.
                for (com.alibaba.fastjson.JSONObject dev : ++ticks[0] % 30 == 0 ? CloudStandIn.state().where("devices", "uuid", "uuid-humid" + index)
                        : new ArrayList<com.alibaba.fastjson.JSONObject>()) {
                    int humidity = dev.getJSONObject("dps").getIntValue("2");
                    try {
                        CloudStandIn.state().publishDps(dev.getString("devId"), java.util.Collections.singletonMap("2", humidity < 80 ? humidity + 5 : 40));
                    } catch (com.tuya.stub.cloud.CloudError offline) {
                        // reported again at the next turn
                    }
                }
            }, waiting);
        });
        // a Wi-Fi switch paired as the plug is; its product gives it an RN panel, a switch point, links,
        // multi-control, a network pool, a firmware update (1.0.0 to 1.1.0) and Alexa control (attribute bit 0)
        KINDS.put("wifi-switch", index -> {
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state()); // the catalogue first: it fills an empty product table only
            CloudStandIn.state().put("products", "wifiswitch", JSON.parseObject("{'id':'wifiswitch','name':'Smart Switch',"
                    + "'deviceFields':{'productBean':{'capability':1,'uiInfo':{'type':'RN','ui':'switchui_1.0','phase':'release'}},"
                    + "'ui':'switchui_1.0','appRnVersion':'5.20','rnFind':true,'attribute':4831838209,'devAttribute':4096,"
                    + "'otaUpgradeModes':[0],'dps':{'1':false},'schema':'[{\\'id\\':\\'1\\',\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}}]'},"
                    + "'firmware':[{'type':0,'typeDesc':'Main module','desc':'Faster pairing','version':'1.1.0','currentVersion':'1.0.0','upgradeStatus':1}]}"));
            // The panel file is stored under the same name as the product's ui value.
            CloudStandIn.state().put("panelFiles", "switchui_1.0", JSON.parseObject("{'files':{'main.jsbundle':'// switch panel'}}"));
            int port = freePort();
            // Returned without Ticking: WaitingSwitch is itself Runnable, so tick keeps retrying
            // its turn.
            return new WaitingSwitch(port, new WifiDeviceStandIn(port, "uuid-switch" + index, "wifiswitch",
                    "Switch " + index, "home-wifi", "pw123"));
        });
    }

    static {
        // cameras that read the pairing QR code on the screen (router "home-wifi", password "pw123"):
        // a camera, a doorbell camera, a base station with two sub-cameras; and a Wi-Fi door lock (EZ)
        for (String kind : new String[]{"camera", "doorbell", "station"}) {
            // Each array entry maps to its public name; each pass of the loop gives the lambda its
            // own kind to capture.
            KINDS.put("station".equals(kind) ? "base-station" : kind.equals("camera") ? "ipc-camera" : "doorbell-camera", index -> {
                QrCameraStandIn camera = new com.tuya.stub.camera.CameraDeviceStandIn(kind, "uuid-" + kind + index,
                        kind.substring(0, 1).toUpperCase() + kind.substring(1) + " " + index);
                return new Ticking(() -> {
                    for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                        look(screen.getWindow().getDecorView(), camera);
                    }
                });
            });
        }
        KINDS.put("door-lock", index -> {
            // The lock's product is defined first, under the id the device below is created with.
            com.tuya.stub.camera.CameraDeviceStandIn.defineLock("lock1");
            int port = freePort();
            System.setProperty("tuya.ez.host", "127.0.0.1");
            // Like the plug, the lock keeps an EZ port already set, and it leaves the AP
            // properties alone.
            if (System.getProperty("tuya.ez.port") == null) System.setProperty("tuya.ez.port", String.valueOf(port));
            return new WifiDeviceStandIn(port, "uuid-lock" + index, "lock1", "Door lock " + index, "home-wifi", "pw123");
        });
        // a home security gateway, paired as the plug is (EZ/AP, router "home-wifi", password "pw123")
        KINDS.put("security-gateway", index -> {
            int port = freePort();
            System.setProperty("tuya.ez.host", "127.0.0.1");
            // Unlike the plug, both EZ and AP ports are always overwritten, so the security
            // gateway started last holds them.
            System.setProperty("tuya.ez.port", String.valueOf(port));
            System.setProperty("tuya.ap.host", "127.0.0.1");
            System.setProperty("tuya.ap.port", String.valueOf(port));
            return new com.tuya.stub.device.SecurityGatewayStandIn(port, "uuid-gateway" + index, "Security gateway " + index, "home-wifi", "pw123");
        });
        // BLE devices on the air (BleAir): single BLE of each protocol, BLE+Wi-Fi, SIG mesh nodes (with the
        // unprovisioned beacon, or without: token / fast batch), mesh nodes and a mesh gateway
        KINDS.put("ble-p1", index -> bleSwitch("pid00071", "BLE Sensor P1", BleAir.p1(true)));
        // a P1 device that is not in pairing mode: it refuses to pair
        KINDS.put("ble-p1-not-pairing", index -> BleAir.p1(false));
        KINDS.put("ble-normal", index -> bleSwitch("pid00072", "BLE Plug", BleAir.normal()));
        KINDS.put("ble-p4", index -> bleSwitch("pid00081", "BLE Lock P4", BleAir.p4()));
        // ble-wifi and ble-p1-not-pairing put no product of their own.
        KINDS.put("ble-wifi", index -> BleAir.bleWifi());
        KINDS.put("sig-node", index -> {
            // a SIG mesh product with a power switch (point 1)
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
            CloudStandIn.state().put("products", "sigplug1", JSON.parseObject("{'id':'sigplug1','name':'SIG Mesh Plug','category':'bt',"
                    + "'deviceFields':{'productBean':{'id':'sigplug1','capability':32768,'uiInfo':{'type':'RN','ui':'sigplug1ui_1.0','phase':'release'}},'ui':'sigplug1ui_1.0','appRnVersion':'5.20','rnFind':true,'dps':{'1':false},'schema':'[{\\'id\\':\\'1\\',"
                    + "\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',"
                    + "\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}}]'}}"));
            return BleAir.sigNode(index);
        });
        KINDS.put("sig-light", index -> {
            // a SIG mesh light (mesh category 1010, a light's): its switch (20) and brightness (22, 10..1000)
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
            CloudStandIn.state().put("products", "siglight", JSON.parseObject("{'id':'siglight','name':'SIG Mesh Light',"
                    + "'deviceFields':{'category':'1010','productBean':{'id':'siglight','capability':32768,'uiInfo':{'type':'RN','ui':'siglightui_1.0','phase':'release'}},'ui':'siglightui_1.0','appRnVersion':'5.20','rnFind':true,'dps':{'20':true,'22':1000},'schema':'["
                    + "{\\'id\\':\\'20\\',\\'code\\':\\'switch_led\\',\\'name\\':\\'Light\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}},"
                    + "{\\'id\\':\\'22\\',\\'code\\':\\'bright_value\\',\\'name\\':\\'Brightness\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',\\'schemaType\\':\\'value\\',"
                    + "\\'property\\':{\\'type\\':\\'value\\',\\'min\\':10,\\'max\\':1000,\\'step\\':1,\\'scale\\':0}}]'}}"));
            CloudStandIn.state().put("panelFiles", "siglightui_1.0", JSON.parseObject("{'files':{'main.jsbundle':'// light panel'}}"));
            return BleAir.sigLight(index);
        });
        KINDS.put("anti-lost-tag", index -> {
            // an anti-lost tag (category fdq): its disconnect alarm switch (1, on) and find-phone point (2)
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
            CloudStandIn.state().put("products", "fdqtag01", JSON.parseObject("{'id':'fdqtag01','name':'Anti-lost Tag',"
                    + "'deviceFields':{'productBean':{'id':'fdqtag01','category':'fdq','capability':1024,'schemaInfo':{'schemaMap':{'1':{'id':'1','code':'alarm_switch','mode':'rw','type':'obj','schemaType':'bool'},"
                    + "'2':{'id':'2','code':'callphone','mode':'ro','type':'obj','schemaType':'bool'}}},"
                    + "'uiInfo':{'type':'RN','ui':'fdqtag01ui_1.0','phase':'release'}},"
                    + "'ui':'fdqtag01ui_1.0','appRnVersion':'5.20','rnFind':true,'dps':{'1':true,'2':false},'schema':'["
                    + "{\\'id\\':\\'1\\',\\'code\\':\\'alarm_switch\\',\\'name\\':\\'Alarm\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}},"
                    + "{\\'id\\':\\'2\\',\\'code\\':\\'callphone\\',\\'name\\':\\'Find phone\\',\\'mode\\':\\'ro\\',\\'type\\':\\'obj\\',\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}}]'}}"));
            // the phone's alarm sound, which the alerts play
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            // The default alarm ringtone's URI gets media info (3000 ms long, no preparation
            // delay) so Robolectric's MediaPlayer can prepare and play it.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                    android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
            BleAir.Radio tag = BleAir.tag(index);
            // once paired it is carried out of the phone's range for the last 10 seconds of every 40
            int[] paired = {0};
            return new Ticking(() -> {
                // Counting starts on the first tick on which a device of this product is in the
                // cloud, and from then on it never stops.
                if (paired[0] > 0 || !CloudStandIn.state().where("devices", "productId", "fdqtag01").isEmpty()) {
                    paired[0]++;
                }
                // At ten ticks a second, 400 ticks is 40 seconds, and ticks 300 to 399 of each
                // cycle are the last 10 seconds; e.g. a count of 750 gives 750 % 400 = 350, so the
                // tag is away.
                tag.away = paired[0] % 400 >= 300;
                // The away flag is set before the radio runs, so this tick already acts on it.
                tag.run();
            }, tag);
        });
        // sigTokenNode takes the index directly, so a method reference fits Kind.
        KINDS.put("sig-token-node", BleAir::sigTokenNode);
        KINDS.put("mesh-node", index -> {
            // a mesh product with a power switch (point 1) and a React Native panel
            com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
            CloudStandIn.state().put("products", "meshplug", JSON.parseObject("{'id':'meshplug','name':'Mesh Plug','category':'bt',"
                    + "'deviceFields':{'productBean':{'id':'meshplug','capability':2048,'uiInfo':{'type':'RN','ui':'meshui_1.0','phase':'release'}},'ui':'meshui_1.0','appRnVersion':'5.20','rnFind':true,'dps':{'1':false},'schema':'[{\\'id\\':\\'1\\',"
                    + "\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',"
                    + "\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}}]'}}"));
            CloudStandIn.state().put("panelFiles", "meshui_1.0", JSON.parseObject("{'files':{'main.jsbundle':'// mesh panel'}}"));
            return BleAir.meshNode(index);
        });
        KINDS.put("mesh-gw", index -> BleAir.meshGateway());
    }

    private StandInDevices() {
    }

    /** A Bluetooth-only product with a switch point (1), its device on the air. */
    private static BleAir.Radio bleSwitch(String pid, String name, BleAir.Radio radio) {
        com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state()); // the catalogue first: it fills an empty product table only
        // The product's ui and panel names are built from pid, e.g. "pid00071" gives
        // "pid00071ui_1.0".
        CloudStandIn.state().put("products", pid, JSON.parseObject("{'id':'" + pid + "','name':'" + name + "','category':'bt',"
                + "'deviceFields':{'productBean':{'id':'" + pid + "','capability':1024,'uiInfo':{'type':'RN','ui':'" + pid + "ui_1.0','phase':'release'}},'ui':'" + pid + "ui_1.0','appRnVersion':'5.20','rnFind':true,'dps':{'1':false},'schema':'[{\\'id\\':\\'1\\',"
                + "\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'mode\\':\\'rw\\',\\'type\\':\\'obj\\',"
                + "\\'schemaType\\':\\'bool\\',\\'property\\':{\\'type\\':\\'bool\\'}}]'}}"));
        return radio;
    }

    /** Switches wait in turn: the pairing frames go to the first one not yet paired. */
    private static final class WaitingSwitch implements AutoCloseable, Runnable {
        /**
         * Static, so it is shared by every WaitingSwitch: it holds the one switch that currently
         * owns the EZ and AP properties.
         */
        private static WifiDeviceStandIn listening;
        private final WifiDeviceStandIn device;
        private final int port;

        WaitingSwitch(int port, WifiDeviceStandIn device) {
            this.port = port;
            this.device = device;
            // Running at construction lets the first switch claim the ports at once, before any
            // tick.
            run();
        }

        @Override
        public void run() {
            // A switch claims the properties only while it is unactivated and no switch holds them
            // or the holder is already activated; with two switches, the second waits until the
            // first's activation is set.
            if (device.activation == null && (listening == null || listening.activation != null)) {
                listening = device;
                for (String mode : new String[]{"ez", "ap"}) {
                    System.setProperty("tuya." + mode + ".host", "127.0.0.1");
                    System.setProperty("tuya." + mode + ".port", String.valueOf(port));
                }
            }
        }

        @Override
        public void close() {
            device.close();
        }
    }

    static void start(String names) throws Exception {
        // Empty names from doubled or trailing commas are skipped; the lookup uses the trimmed
        // name, but the messages print it as given.
        for (String name : names.split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            Kind kind = KINDS.get(name.trim());
            if (kind == null) {
                // An unknown name ends start at that point, and devices started before it stay in
                // RUNNING.
                throw new IllegalArgumentException("no device stand-in \"" + name + "\"; known: " + KINDS.keySet());
            }
            // The index counts across all kinds: starting a plug and then a camera gives the
            // camera index 2.
            RUNNING.add(kind.start(RUNNING.size() + 1));
            System.out.println("device stand-in " + name + " waiting to be paired");
        }
    }

    static void tick() {
        for (AutoCloseable device : RUNNING) {
            // Only devices that are Runnable do work on each tick; the others are left alone.
            if (device instanceof Runnable) {
                ((Runnable) device).run();
            }
        }
    }

    static void stopAll() throws Exception {
        for (AutoCloseable device : RUNNING) {
            // If a close throws, the devices after it are not closed and RUNNING is not cleared.
            device.close();
        }
        RUNNING.clear();
    }

    private static OnlineDeviceStandIn printed(OnlineDeviceStandIn device) {
        System.out.println("the code on the device reads: " + device.code);
        return device;
    }

    /** The camera looks at every picture on the screen. */
    private static void look(View view, QrCameraStandIn camera) {
        // Only ImageViews holding a BitmapDrawable are read; other drawables are skipped, and
        // groups are walked depth-first.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            camera.look(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                look(((ViewGroup) view).getChildAt(i), camera);
            }
        }
    }

    /** A device on the air: its work runs at each tick of the start. */
    private static final class Ticking implements AutoCloseable, Runnable {
        private final Runnable work;
        private final AutoCloseable device;

        Ticking(Runnable work, AutoCloseable... device) {
            this.work = work;
            // Only the first device argument is kept; with none, close does nothing.
            this.device = device.length > 0 ? device[0] : null;
        }

        @Override
        public void run() {
            work.run();
        }

        @Override
        public void close() throws Exception {
            if (device != null) device.close();
        }
    }

    static int freePort() throws Exception {
        // Binding port 0 lets the system pick a free UDP port, and try-with-resources closes the
        // socket before the port is returned, leaving it free for the device to bind.
        try (DatagramSocket free = new DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }
}
