package com.tuya.sdk.bluetooth;

/**
 * A message a schema parser builds for a SIG mesh node from one data point (or the query for it
 * when the data point has no value): a vendor data point command or a model message.
 */
public interface ControlMessageSender {
}
