/*
 * Maps a channel type code to its ActivatorController; codes other than 101 and 301 get
 * LegacyChannelHandler.
 */
package com.tuya.sdk.bluetooth;

public class ChannelFactory {

    public static ActivatorController createHandler(int channelType) {
        switch (channelType) {
            case 101: return new WifiV1Controller();
            case 301: return new BleWifiController();
            default:  return new LegacyChannelHandler();
        }
    }
}
