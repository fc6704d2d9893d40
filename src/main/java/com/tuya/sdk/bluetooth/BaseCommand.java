package com.tuya.sdk.bluetooth;

/**
 * A command sent to a mesh node; its outcome goes to a {@link MeshCallbacks.Callback2}.
 */
public abstract class BaseCommand extends ControlMessageSender implements MeshCallbacks {
}
