package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WifiDeviceStandIn;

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
    interface Kind {
        AutoCloseable start(int index) throws Exception;
    }

    static final Map<String, Kind> KINDS = new LinkedHashMap<>();
    private static final List<AutoCloseable> RUNNING = new ArrayList<>();

    static {
        // a Wi-Fi plug in EZ and AP mode: it joins the router "home-wifi" with the password "pw123"
        KINDS.put("wifi-plug", index -> {
            int port = freePort();
            System.setProperty("tuya.ez.host", "127.0.0.1");
            System.setProperty("tuya.ez.port", String.valueOf(port));
            System.setProperty("tuya.ap.host", "127.0.0.1");
            System.setProperty("tuya.ap.port", String.valueOf(port));
            return new WifiDeviceStandIn(port, "uuid-plug" + index, "p1", "Plug " + index, "home-wifi", "pw123");
        });
        // a Wi-Fi switch paired as the plug is; its product gives it an RN panel, a switch point, links,
        // multi-control, a network pool and a firmware update (1.0.0 to 1.1.0)
        KINDS.put("wifi-switch", index -> {
            CloudStandIn.state().put("products", "wifiswitch", JSON.parseObject("{'id':'wifiswitch','name':'Smart Switch',"
                    + "'deviceFields':{'productBean':{'capability':1,'uiInfo':{'type':'RN','ui':'switchui_1.0','phase':'release'}},"
                    + "'ui':'switchui_1.0','appRnVersion':'5.20','rnFind':true,'attribute':4831838208,'devAttribute':4096,"
                    + "'otaUpgradeModes':[0],'dps':{'1':false},'schema':'[{\\'id\\':\\'1\\',\\'code\\':\\'switch_1\\',\\'name\\':\\'Switch 1\\',\\'type\\':\\'obj\\'}]'},"
                    + "'firmware':[{'type':0,'version':'1.1.0','currentVersion':'1.0.0','upgradeStatus':1}]}"));
            CloudStandIn.state().put("panelFiles", "switchui_1.0", JSON.parseObject("{'files':{'main.jsbundle':'// switch panel'}}"));
            int port = freePort();
            return new WaitingSwitch(port, new WifiDeviceStandIn(port, "uuid-switch" + index, "wifiswitch",
                    "Switch " + index, "home-wifi", "pw123"));
        });
    }

    private StandInDevices() {
    }

    /** Switches wait in turn: the pairing frames go to the first one not yet paired. */
    private static final class WaitingSwitch implements AutoCloseable, Runnable {
        private static WifiDeviceStandIn listening;
        private final WifiDeviceStandIn device;
        private final int port;

        WaitingSwitch(int port, WifiDeviceStandIn device) {
            this.port = port;
            this.device = device;
            run();
        }

        @Override
        public void run() {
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
        for (String name : names.split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            Kind kind = KINDS.get(name.trim());
            if (kind == null) {
                throw new IllegalArgumentException("no device stand-in \"" + name + "\"; known: " + KINDS.keySet());
            }
            RUNNING.add(kind.start(RUNNING.size() + 1));
            System.out.println("device stand-in " + name + " waiting to be paired");
        }
    }

    static void tick() {
        for (AutoCloseable device : RUNNING) {
            if (device instanceof Runnable) {
                ((Runnable) device).run();
            }
        }
    }

    static void stopAll() throws Exception {
        for (AutoCloseable device : RUNNING) {
            device.close();
        }
        RUNNING.clear();
    }

    static int freePort() throws Exception {
        try (DatagramSocket free = new DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }
}
