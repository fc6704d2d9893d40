package com.tuya.social.amazon.view;

public interface IAmazonAlexaAuthView {
    /** The authorisation answered with the redirect URI. */
    void a(String responseUri);

    /** The authorisation failed. */
    void a(String errorCode, String errorMsg);
}
