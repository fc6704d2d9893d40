/*
 * GoogleFlipService.queryDpLink answers through this interface; onError carries no code or
 * message, only that the query failed.
 */
package com.tuya.smart.sociallogin_api;

import com.tuya.smart.sociallogin_api.bean.GoogleDpLinkBean;

/** The answer to a Google Home deep-link query: the link state (onSuccess) or a failure (onError). */
public interface ITuyaGoogleFlipDpLink {
    void onSuccess(GoogleDpLinkBean bean);

    void onError();
}
