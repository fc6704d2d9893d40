/*
 * Exposes one static flag through isEmbedded. The flag starts as false, Java's default for a
 * boolean field.
 */
package com.tuyasmart.stencil.app;

public class AppUiSdkConfig {

    /** Set when the app's screens run as a UI kit inside another app; off in this app. */
    private static boolean embedded;

    /** Whether the screens run embedded in another app (they then tag the screen they came from). */
    public static boolean isEmbedded() {
        return embedded;
    }
}
