/*
 * Reports one outcome: onSuccess with a domain string, or onError with code and message.
 */
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domain);

    void onError(String code, String error);
}
