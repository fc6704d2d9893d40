/*
 * Queues control messages and flushes them in one write. execute joins each message's opcode and
 * parameters, seals them into PDUs with the key binder and clears the queue. It then writes every
 * PDU to the node's proxy through a MeshPduWriter.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sends messages to a SIG mesh node: those given to send() go out on execute(), sealed by the key
 * binder, through the node's proxy (mac); the callback hears the writes' outcome. The messages a
 * schema parser builds from data points (vendor data point commands, model messages) are senders
 * of this kind too.
 */
public class ControlMessageSender {
    /**
     * This is the Bluetooth SIG Mesh Proxy Service UUID. PROXY_DATA_IN is its Data In
     * characteristic, which the phone writes to.
     */
    private static final UUID PROXY_SERVICE = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");
    private static final UUID PROXY_DATA_IN = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb");

    private String mac;
    private MeshCallbacks.Callback2 callback;
    private KeyBinder keyBinder;
    private final List<ControlMessage> messages = new ArrayList<>();

    /**
     * Leaves mac, callback and key binder null; only subclasses can call it.
     */
    protected ControlMessageSender() {
    }

    public ControlMessageSender(String mac, MeshCallbacks.Callback2 callback, KeyBinder keyBinder) {
        this.mac = mac;
        this.callback = callback;
        this.keyBinder = keyBinder;
    }

    public void send(ControlMessage message) {
        messages.add(message);
    }

    public void execute() {
        List<byte[]> pdus = new ArrayList<>();
        for (ControlMessage message : messages) {
            byte[] access = new byte[message.getOpcode().length + message.getParameters().length];
            System.arraycopy(message.getOpcode(), 0, access, 0, message.getOpcode().length);
            System.arraycopy(message.getParameters(), 0, access, message.getOpcode().length, message.getParameters().length);
            pdus.addAll(keyBinder.seal(access));
        }
        // Cleared before writing, so each message goes out once and a later execute sends only
        // newer ones. With an empty queue, an empty list is written.
        messages.clear();
        new MeshPduWriter(PROXY_SERVICE, PROXY_DATA_IN, 0x00).write(mac, pdus, callback);
    }
}
