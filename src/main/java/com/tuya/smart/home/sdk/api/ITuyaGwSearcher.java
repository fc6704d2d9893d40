/*
 * Gateway discovery on the local network, reported to the one registered listener.
 */
package com.tuya.smart.home.sdk.api;

/** Listens for gateways announcing themselves on the local network while a listener is registered. */
public interface ITuyaGwSearcher {
    void registerGwSearchListener(IGwSearchListener listener);

    void unRegisterGwSearchListener();
}
