package unnamed;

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
        // BLE devices on the air (BleAir): single BLE of each protocol, BLE+Wi-Fi, SIG mesh nodes (with the
        // unprovisioned beacon, or without: token / fast batch), mesh nodes and a mesh gateway
        KINDS.put("ble-p1", index -> BleAir.p1());
        KINDS.put("ble-normal", index -> BleAir.normal());
        KINDS.put("ble-p4", index -> BleAir.p4());
        KINDS.put("ble-wifi", index -> BleAir.bleWifi());
        KINDS.put("sig-node", BleAir::sigNode);
        KINDS.put("sig-token-node", BleAir::sigTokenNode);
        KINDS.put("mesh-node", BleAir::meshNode);
        KINDS.put("mesh-gw", index -> BleAir.meshGateway());
    }

    private StandInDevices() {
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
