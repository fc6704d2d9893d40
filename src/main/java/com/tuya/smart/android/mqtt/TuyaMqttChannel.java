/*
 * One shared instance serves both directions over HTTP. Sends run one at a time, in call order, on
 * a single daemon thread, and each callback is answered on the main thread. Registering a listener
 * starts one daemon reader thread, which keeps polling while listeners remain and carries the
 * server's cursor from poll to poll. connected tracks whether the last poll succeeded.
 */
package com.tuya.smart.android.mqtt;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The device channel over the cloud's message endpoint (system property {@value #MQTT_URL_PROPERTY},
 * default http://127.0.0.1:18680/mqtt): messages to devices are posted to "/publish"; while a
 * listener is registered, a reader thread long-polls "/poll" and hands each message to the
 * listeners on the main thread.
 */
public class TuyaMqttChannel implements ITuyaMqttChannel {

    private static final String TAG = "TuyaMqttChannel";
    public static final String MQTT_URL_PROPERTY = "tuya.cloud.mqtt.url";
    public static final String DEFAULT_MQTT_URL = "http://127.0.0.1:18680/mqtt";

    private static final TuyaMqttChannel INSTANCE = new TuyaMqttChannel();

    /**
     * Copy-on-write, so the reader's emptiness check and the main thread's delivery loop can run
     * while listeners change, without locking.
     */
    private final CopyOnWriteArraySet<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArraySet<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mqtt-sender");
        t.setDaemon(true);
        return t;
    });
    /**
     * Set and cleared only under this instance's lock, in startReader and readLoop.
     */
    private Thread reader;
    /**
     * Volatile because the reader thread writes it and other threads read it through isConnected.
     */
    private volatile boolean connected;

    public static TuyaMqttChannel getInstance() {
        return INSTANCE;
    }

    private static String url(String path) {
        return System.getProperty(MQTT_URL_PROPERTY, DEFAULT_MQTT_URL) + path;
    }

    @Override
    public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        // The add must come first. A reader about to exit checks for listeners under the lock
        // startReader takes, so it either sees this listener or clears reader in time for a new
        // thread to start.
        listeners.add(listener);
        startReader();
    }

    @Override
    public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        // Does not stop the reader; the loop exits on its first pass after the set becomes empty,
        // once the current poll returns.
        listeners.remove(listener);
    }

    @Override
    public void sendDeviceMqttMessage(final String devId, Map<String, Object> data, final int protocol,
                                      final IResultCallback callback) {
        final JSONObject message = new JSONObject();
        message.put("devId", devId);
        message.put("protocol", protocol);
        message.put("data", data);
        sender.execute(() -> {
            JSONObject answer;
            try {
                // a point without a value (a query) must reach the device too
                answer = JSON.parseObject(post(url("/publish"), JSON.toJSONString(message,
                        com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue)));
            } catch (Exception e) {
                // Network and parse failures become an ordinary error answer, so a given callback
                // gets onError with NETWORK_ERROR and the exception's message instead of an
                // exception.
                answer = new JSONObject();
                answer.put("errorCode", "NETWORK_ERROR");
                answer.put("errorMsg", e.getMessage());
            }
            final JSONObject result = answer;
            if (callback == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only an explicit true success counts; an answer such as {"errorCode":"X"} goes
                // to onError with that code and a null message.
                if (result.getBooleanValue("success")) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getString("errorCode"), result.getString("errorMsg"));
                }
            });
        });
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    private synchronized void startReader() {
        // At most one reader; registering while one runs only adds the listener.
        if (reader != null) return;
        reader = new Thread(this::readLoop, "mqtt-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /** Reads the channel while anyone listens; starts from where the channel is now. */
    private void readLoop() {
        // Each answer's next and channel replace these values before the following poll, so every
        // poll resumes where the previous one ended.
        int next = -1;
        String channel = "";
        while (true) {
            synchronized (this) {
                if (listeners.isEmpty()) {
                    connected = false;
                    reader = null;
                    return;
                }
            }
            try {
                JSONObject answer = JSON.parseObject(get(url("/poll?since=" + next + "&channel=" + channel)));
                JSONArray messages = answer.getJSONArray("messages");
                next = answer.getIntValue("next");
                channel = answer.getString("channel");
                connected = true;
                if (messages != null) {
                    for (int i = 0; i < messages.size(); i++) {
                        deliver(messages.getJSONObject(i));
                    }
                }
            } catch (Exception e) {
                // The one-second wait keeps a down endpoint from being polled in a tight loop; the
                // cursor is kept, so the retry resumes from the last good position.
                connected = false;
                L.w(TAG, "channel read failed: " + e.getMessage());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private void deliver(JSONObject message) {
        final MqttMessageBean bean = new MqttMessageBean();
        bean.setDevId(message.getString("devId"));
        bean.setProtocol(message.getIntValue("protocol"));
        bean.setData(message.getJSONObject("data"));
        // Each message is posted as its own task, in arrival order; listeners are read when the
        // task runs, so one removed in between is not called.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ITuyaMqttRetainChannelListener listener : listeners) {
                listener.onMessageReceived(bean);
            }
        });
    }

    private static String get(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(5000);
        // The 30 second read timeout bounds each long poll; a longer hold throws, counts as a
        // failed read and is retried after a second.
        conn.setReadTimeout(30000);
        try {
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String post(String address, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try {
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = is.read(b)) > 0) buf.write(b, 0, n);
            // Decoding waits until all bytes are in, so a multi-byte UTF-8 character split across
            // two 8192-byte reads still comes out whole.
            return buf.toString("UTF-8");
        }
    }
}
