/*
 * Compares the code against Business's constants in turn. equals is called on the constant, so a
 * null code gives -1 without throwing, as do ERROR_PARSE and every cloud code.
 */
package com.tuya.smart.android.network.util;

import com.tuya.smart.android.network.Business;

/**
 * Sorts a call's error code: 1 the phone has no network, 2 the request failed on its way,
 * 3 the server's certificate was refused, -1 any other (an answer of the cloud).
 */
public class BusinessErrorHelper {

    public static int getErrorTypeByCode(String code) {
        if (Business.ERROR_NETWORK_UNAVAILABLE.equals(code)) return 1;
        if (Business.ERROR_NETWORK.equals(code)) return 2;
        if (Business.ERROR_SSL.equals(code)) return 3;
        return -1;
    }
}
