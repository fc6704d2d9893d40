/*
 * Pairs a BusinessResponse with its converted result as syncRequest returns them. The result is
 * null when the response failed or its conversion failed, and both are fixed at construction.
 */
package com.tuya.smart.android.network.business;

import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * The answer of a blocking call: the response and its parsed result.
 */
public class BusinessResult<T> {

    private final BusinessResponse bizResponse;
    private final T bizResult;

    public BusinessResult(BusinessResponse bizResponse, T bizResult) {
        this.bizResponse = bizResponse;
        this.bizResult = bizResult;
    }

    public BusinessResponse getBizResponse() {
        return bizResponse;
    }

    public T getBizResult() {
        return bizResult;
    }
}
