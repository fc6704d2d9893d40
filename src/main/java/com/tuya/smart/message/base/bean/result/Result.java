/*
 * Pairs a request's data LiveData with its state LiveData, so a screen can observe both.
 */
package com.tuya.smart.message.base.bean.result;

import androidx.lifecycle.MutableLiveData;

/**
 * A request's answer for the screen: the data and the request's state (networkState).
 */
public class Result<T> {
    /**
     * The fields are final, so observers attach once and keep receiving every later post to the
     * same LiveData.
     */
    public final MutableLiveData<T> data;
    public final MutableLiveData<NetworkState> networkState;

    public Result(MutableLiveData<T> data, MutableLiveData<NetworkState> networkState) {
        this.data = data;
        this.networkState = networkState;
    }
}
