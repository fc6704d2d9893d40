/*
 * One shared instance owns at most one sender thread. startConfig always stops the previous sender
 * before starting a new one, and stopConfig ends it. The thread keeps sending only while it is
 * still the one stored in sender, so replacing or clearing that field is what stops it. ackUpdate
 * must come before startConfig for apSsid to be in the frame.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Sends the Wi-Fi credentials and the pairing token in AP mode: while the phone is on the
 * device's own access point, the frame goes to the device's address (setting tuya.ap.host,
 * port tuya.ap.port) every second until stopConfig. ackUpdate names the device network the
 * phone joined, sent along so the device knows it is meant.
 */
public class ApConfigHelper {
    private static final String TAG = "ApConfigHelper";
    public static final int DEFAULT_PORT = 6669;
    private static final ApConfigHelper INSTANCE = new ApConfigHelper();

    private volatile Thread sender;
    private volatile String apSsid;

    public static ApConfigHelper getInstance() {
        return INSTANCE;
    }

    public void ackUpdate(String ssid) {
        apSsid = ssid;
    }

    public void startConfig(Context context, String ssid, String password, String token) {
        startConfig(ssid, password, token);
    }

    public synchronized void startConfig(String ssid, String password, String token) {
        stopConfig();
        JSONObject frame = new JSONObject();
        frame.put("ssid", ssid);
        // A null password is sent as an empty string.
        frame.put("passwd", password == null ? "" : password);
        frame.put("token", token);
        if (apSsid != null) {
            frame.put("apSsid", apSsid);
        }
        final byte[] data = frame.toJSONString().getBytes(StandardCharsets.UTF_8);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                send(data);
            }
        }, "ap-config");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        sender = thread;
        thread.start();
    }

    private void send(byte[] data) {
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress host = InetAddress.getByName(System.getProperty("tuya.ap.host", "127.0.0.1"));
            int port = Integer.getInteger("tuya.ap.port", DEFAULT_PORT);
            // Once stopConfig or a new startConfig replaces sender, this identity check ends the
            // loop within a second, even without the interrupt.
            while (sender == Thread.currentThread()) {
                socket.send(new DatagramPacket(data, data.length, host, port));
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (Exception e) {
            // Any lookup or send failure ends this sender for good, and nothing restarts it.
            L.e(TAG, "AP send failed: " + e.getMessage());
        }
    }

    public synchronized void stopConfig() {
        Thread thread = sender;
        sender = null;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
