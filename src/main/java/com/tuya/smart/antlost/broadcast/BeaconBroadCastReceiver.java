package com.tuya.smart.antlost.broadcast;

public class BeaconBroadCastReceiver {
}
