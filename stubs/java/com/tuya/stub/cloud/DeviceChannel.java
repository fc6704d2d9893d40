/*
 * Messages are appended under this object's monitor with seq equal to their position plus one, so
 * poll(since) returns the list from index since onward, and both publish and close wake any
 * waiting pollers.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MQTT device channel (see CloudStandIn): an ordered list of messages that the
 * app reads by long-poll (GET /mqtt/poll?since=N) and writes by POST /mqtt/publish. A message is
 * {"seq", "devId", "protocol", "data", "t"}.
 */
public class DeviceChannel {

    private final List<JSONObject> messages = new ArrayList<>();
    /** Tells this channel from the one before a reset (a reader's position is per channel). */
    public final String id = java.util.UUID.randomUUID().toString();
    private boolean closed;

    /** Puts a message on the channel, as a device (or the cloud) would send it. */
    public synchronized void publish(String devId, int protocol, JSONObject data) {
        JSONObject message = new JSONObject();
        message.put("seq", messages.size() + 1);
        message.put("devId", devId);
        message.put("protocol", protocol);
        message.put("data", data);
        message.put("t", System.currentTimeMillis() / 1000);
        messages.add(message);
        notifyAll();
    }

    /** Messages after sequence number since; waits up to waitMs for one to come. */
    public synchronized JSONArray poll(int since, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (!closed && messages.size() <= since) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            wait(left);
        }
        JSONArray out = new JSONArray();
        for (int i = Math.max(since, 0); i < messages.size(); i++) {
            out.add(messages.get(i));
        }
        return out;
    }

    /** A reset replaced this channel: readers waiting on it return at once (and move to the new one). */
    public synchronized void close() {
        closed = true;
        notifyAll();
    }

    public synchronized int size() {
        return messages.size();
    }

    public synchronized List<JSONObject> all() {
        return new ArrayList<>(messages);
    }
}
