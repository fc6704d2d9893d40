/*
 * Names the stages that the activator and its helper pass along as each node is configured.
 */
package com.tuya.sdk.bluetooth;

/**
 * The flow a mesh node goes through while the phone configures it.
 */
public class MeshConfigFlow {

    /** The steps of one node, in order: link to it, hand it the pairing token, finish it. */
    public enum Stage {
        CONNECT,
        TOKEN,
        FINALE
    }
}
