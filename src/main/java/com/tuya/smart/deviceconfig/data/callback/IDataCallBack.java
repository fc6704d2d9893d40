package com.tuya.smart.deviceconfig.data.callback;

/** The pairing screens' result callback; the same as the pairing core's. */
public interface IDataCallBack<T> extends com.tuya.smart.activator.core.api.callback.IDataCallBack<T> {
}
