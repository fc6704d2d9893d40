/*
 * The cloud runs in memory on the loopback address, with a cached pool of daemon threads, and its
 * device channel is HTTP long polling rather than an MQTT broker connection, so nothing it keeps
 * outlives the process.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the cloud API and the MQTT device channel: the cloud is a server that commands
 * other machines (the devices), so here it is a plain in-memory server on loopback. It keeps what
 * the app sends it (CloudState) and answers from that state.
 *
 * <ul>
 *   <li>POST /api, body {"a": api name, "v": version, "postData": {...}, "gid": home id}: answered
 *   {"success": true, "result": ..., "t": ...} or {"success": false, "errorCode", "errorMsg"}.
 *   Each api name has an ApiHandler (register); an unknown name gets an error answer.</li>
 *   <li>GET /mqtt/poll?since=N&channel=ID: the device channel's messages after N (waits up to
 *   15 s for one), {"messages": [{"seq", "devId", "protocol", "data", "t"}], "next": N to ask
 *   next, "channel": ID}; since=-1 answers at once with the current "next". A position on the
 *   channel before a reset() (another ID) reads the new channel from its start.</li>
 *   <li>POST /mqtt/publish, body {"devId", "protocol", "data"}: a message from the app to a
 *   device; protocol 5 is a data-point command ({"devId", "dps"}): the device takes it and
 *   reports its points back on the channel (protocol 4).</li>
 * </ul>
 * start() starts it on a free port and points the app's endpoint settings (system properties
 * "tuya.cloud.url" and "tuya.cloud.mqtt.url") at it. Parts add their api handlers in a file of
 * their own with a static register() method, named in MODULES.
 */
public class CloudStandIn {

    /** Classes with a static register() that adds api handlers (missing ones are skipped). */
    static final String[] MODULES = {
            "com.tuya.stub.cloud.CoreApis",
            "com.tuya.stub.cloud.StartApis",
            "com.tuya.stub.cloud.SdkApis",
            "com.tuya.stub.cloud.DeviceApis",
            "com.tuya.stub.cloud.SecurityApis",
            "com.tuya.stub.cloud.AntiLostApis",
            "com.tuya.stub.cloud.BleApis",
            "com.tuya.stub.cloud.UiCommonApis",
            "com.tuya.stub.cloud.CameraApis",
            "com.tuya.stub.cloud.ServicesApis",
            "com.tuya.stub.cloud.AppServicesApis",
            "com.tuya.stub.cloud.HomeFamilyApis",
            "com.tuya.stub.cloud.AccountApis",
            "com.tuya.stub.cloud.ShareApis",
            "com.tuya.stub.cloud.ActivatorApis",
            "com.tuya.stub.cloud.SceneApis",
            "com.tuya.stub.cloud.RnPanelApis",
            "com.tuya.stub.cloud.DashboardApis",
            "com.tuya.stub.cloud.HomePageApis",
            "com.tuya.stub.cloud.PersonalCenterApis",
    };

    public static final String URL_PROPERTY = "tuya.cloud.url";
    public static final String MQTT_URL_PROPERTY = "tuya.cloud.mqtt.url";

    private static final Map<String, ApiHandler> HANDLERS = new ConcurrentHashMap<>();
    /** Further HTTP paths modules serve (path -> handler), added to the server when it starts. */
    static final Map<String, com.sun.net.httpserver.HttpHandler> CONTEXTS = new ConcurrentHashMap<>();
    private static final Map<Integer, ApiHandler> DEVICE_PROTOCOLS = new ConcurrentHashMap<>();
    private static volatile CloudState state = new CloudState();
    private static HttpServer server;
    private static ExecutorService executor;
    private static boolean modulesLoaded;

    /** Starts the server (once) and returns its port. */
    public static synchronized int start() throws IOException {
        loadModules();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api", CloudStandIn::api);
            server.createContext("/mqtt/poll", CloudStandIn::poll);
            server.createContext("/mqtt/publish", CloudStandIn::publish);
            CONTEXTS.forEach(server::createContext);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cloud-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + port + "/api");
        System.setProperty(MQTT_URL_PROPERTY, "http://127.0.0.1:" + port + "/mqtt");
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** What the cloud keeps now. */
    public static CloudState state() {
        return state;
    }

    /** Forgets everything kept (a fresh cloud); handlers stay. */
    public static void reset() {
        DeviceChannel old = state.channel;
        state = new CloudState();
        old.close();
    }

    public static void register(String apiName, ApiHandler handler) {
        HANDLERS.put(apiName, handler);
    }

    /**
     * How a device answers a message of that protocol sent to it; the handler's request holds
     * {"devId", "protocol", "data"} as postData.
     */
    public static void registerDeviceProtocol(int protocol, ApiHandler handler) {
        DEVICE_PROTOCOLS.put(protocol, handler);
    }

    private static synchronized void loadModules() {
        if (modulesLoaded) return;
        modulesLoaded = true;
        for (String name : MODULES) {
            try {
                Class.forName(name).getMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // that part's handlers are not there
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    /** Answers one call (also usable without HTTP). */
    public static JSONObject answer(JSONObject call) {
        JSONObject out = new JSONObject();
        out.put("t", System.currentTimeMillis());
        String api = call == null ? null : call.getString("a");
        ApiHandler handler = api == null ? null : HANDLERS.get(api);
        try {
            if (api == null) throw new CloudError("ILLEGAL_REQUEST", "no api name");
            if (handler == null) throw new CloudError("API_NOT_EXIST", "api " + api + " is not served");
            Object result = handler.handle(new CloudRequest(call, state));
            out.put("success", true);
            out.put("status", "ok");
            out.put("result", result);
        } catch (CloudError e) {
            out.put("success", false);
            out.put("status", "error");
            out.put("errorCode", e.code);
            out.put("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            out.put("success", false);
            out.put("status", "error");
            out.put("errorCode", "ILLEGAL_REQUEST");
            out.put("errorMsg", String.valueOf(e.getMessage()));
        }
        return out;
    }

    private static void api(HttpExchange ex) throws IOException {
        JSONObject call;
        try {
            call = JSON.parseObject(read(ex));
        } catch (RuntimeException e) {
            call = null;
        }
        send(ex, answer(call));
    }

    private static void poll(HttpExchange ex) throws IOException {
        int since = 0;
        String channelId = null;
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("since=")) since = Integer.parseInt(kv.substring(6));
                if (kv.startsWith("channel=")) channelId = kv.substring(8);
            }
        }
        DeviceChannel channel = state.channel;
        // a position on a channel from before a reset: read the new channel from its start
        if (since > 0 && channelId != null && !channelId.equals(channel.id)) since = 0;
        JSONObject out = new JSONObject();
        out.put("channel", channel.id);
        try {
            // since=-1: where the channel is now (a new subscriber gets only later messages)
            if (since < 0) {
                out.put("messages", new com.alibaba.fastjson.JSONArray());
                out.put("next", channel.size());
            } else {
                // A poll blocks up to 15 s waiting for a message, standing in for a message the
                // broker would push to a subscriber.
                com.alibaba.fastjson.JSONArray messages = channel.poll(since, 15000);
                out.put("messages", messages);
                out.put("next", since + messages.size());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            out.put("messages", new com.alibaba.fastjson.JSONArray());
        }
        send(ex, out);
    }

    private static void publish(HttpExchange ex) throws IOException {
        JSONObject out = new JSONObject();
        try {
            JSONObject message = JSON.parseObject(read(ex));
            JSONObject call = new JSONObject();
            call.put("a", "mqtt.publish");
            call.put("postData", message);
            ApiHandler handler = DEVICE_PROTOCOLS.get(message.getIntValue("protocol"));
            // A protocol with no registered behaviour is stored in "deviceCommands" and answered
            // with success, with no device to receive it.
            if (handler == null) {
                // no behaviour for it: the device keeps the message
                state.put("deviceCommands", state.nextId(), message);
                out.put("success", true);
            } else {
                out.put("result", handler.handle(new CloudRequest(call, state)));
                out.put("success", true);
            }
        } catch (CloudError e) {
            out.put("success", false);
            out.put("errorCode", e.code);
            out.put("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            out.put("success", false);
            out.put("errorCode", "ILLEGAL_REQUEST");
            out.put("errorMsg", String.valueOf(e.getMessage()));
        }
        send(ex, out);
    }

    private static String read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }

    private static void send(HttpExchange ex, JSONObject body) throws IOException {
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in alone: prints its port and serves until stopped. */
    public static void main(String[] args) throws Exception {
        int port = start();
        System.out.println("cloud stand-in on http://127.0.0.1:" + port + "/api");
        Thread.currentThread().join();
    }
}
