/*
 * Answers to one Alexa authorisation request, implemented by the allow-or-deny fragment.
 */
package com.tuya.social.amazon.view;

public interface IAmazonAlexaAuthView {
    /** The authorisation answered with the redirect URI. */
    void onAuthorized(String responseUri);

    /** The authorisation failed. */
    void onAuthFailed(String errorCode, String errorMsg);
}
