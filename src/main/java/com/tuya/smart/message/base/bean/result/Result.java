package com.tuya.smart.message.base.bean.result;

import androidx.lifecycle.MutableLiveData;

/**
 * A request's answer for the screen: the data (t) and the request's state (networkState).
 */
public class Result<T> {
    public final MutableLiveData<T> t;
    public final MutableLiveData<NetworkState> networkState;

    public Result(MutableLiveData<T> t, MutableLiveData<NetworkState> networkState) {
        this.t = t;
        this.networkState = networkState;
    }
}
