package com.tuya.smart.sociallogin_api;

import com.tuya.smart.sociallogin_api.bean.GoogleDpLinkBean;

/** The answer to a Google Home deep-link query: the link state (a(bean)) or a failure (a()). */
public interface ITuyaGoogleFlipDpLink {
    void a(GoogleDpLinkBean bean);

    void a();
}
