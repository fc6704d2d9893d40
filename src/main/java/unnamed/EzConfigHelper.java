/*
 * startConfig first stops any running sender, then encodes ssid, password and token as one UTF-8
 * JSON frame and starts a daemon thread that keeps sending it. The shared volatile field sender
 * names the one thread allowed to go on sending; stopConfig clears it and interrupts that thread,
 * so the loop ends at its next check or while sleeping. Both public methods are synchronized on
 * the single instance, so a start and a stop never interleave.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Sends the Wi-Fi credentials and the pairing token in EZ mode: a frame repeated every 200 ms as
 * UDP broadcast until stopConfig, for any unpaired device on the network to hear. The address
 * and port are settings (tuya.ez.host, tuya.ez.port).
 */
public class EzConfigHelper {
    private static final String TAG = "EzConfigHelper";
    public static final int DEFAULT_PORT = 30011;
    private static final EzConfigHelper INSTANCE = new EzConfigHelper();

    /**
     * Volatile so the sending thread sees, on its next loop check, the value cleared or replaced
     * by another thread.
     */
    private volatile Thread sender;

    public static EzConfigHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void startConfig(String ssid, String password, String token) {
        stopConfig();
        JSONObject frame = new JSONObject();
        frame.put("ssid", ssid);
        // A null password is sent as an empty string.
        frame.put("passwd", password == null ? "" : password);
        frame.put("token", token);
        final byte[] data = frame.toJSONString().getBytes(StandardCharsets.UTF_8);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                send(data);
            }
        }, "ez-config");
        // Daemon, so a sender still running does not keep the JVM alive.
        thread.setDaemon(true);
        sender = thread;
        thread.start();
    }

    private void send(byte[] data) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            // Host and port are read each time a sender thread starts; the host falls back to the
            // limited broadcast address and the port to DEFAULT_PORT.
            InetAddress host = InetAddress.getByName(System.getProperty("tuya.ez.host", "255.255.255.255"));
            int port = Integer.getInteger("tuya.ez.port", DEFAULT_PORT);
            // A thread replaced by a newer startConfig or cleared by stopConfig sees the mismatch
            // here and leaves the loop.
            while (sender == Thread.currentThread()) {
                socket.send(new DatagramPacket(data, data.length, host, port));
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (Exception e) {
            // Any other failure, such as an unknown host or a socket error, ends this thread's
            // loop after logging; sender still holds the thread until stopConfig or the next
            // startConfig.
            L.e(TAG, "EZ send failed: " + e.getMessage());
        }
    }

    public synchronized void stopConfig() {
        // Cleared before the interrupt, so the loop sees its exit condition even if the interrupt
        // arrives outside Thread.sleep.
        Thread thread = sender;
        sender = null;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
