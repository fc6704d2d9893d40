/*
 * Hands out pairing helpers for gateways: each call builds either a new sub-device activator bound
 * to the given builder or a new searcher for gateways on the local network. The class keeps no
 * state.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.hardware.SubDevActivator;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

/** Pairing through a gateway (TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator()). */
public class TuyaGwActivator {

    /** Sub-devices (Zigbee, 433, ...) join the builder's gateway while its window is open. */
    public ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
        return new SubDevActivator(builder);
    }

    /** Listens for gateways announcing themselves on the local network. */
    public com.tuya.smart.home.sdk.api.ITuyaGwSearcher newSearcher() {
        return new com.tuya.sdk.hardware.GwBroadcastSearcher();
    }
}
