/*
 * Three overloads of a are told apart only by their second parameter: a boolean, a Bundle, or
 * none. Implementations supply all three, and goLogin is the named entry for the Bundle one.
 */
package com.tuya.smart.commonbiz.api.login;

import android.content.Context;
import android.os.Bundle;

import unnamed.Service2;

/**
 * The sign-in events of the app: the user's session ended (a(Context)), the session became
 * invalid (a(Context, boolean)), and the sign-in screen is to be opened with extras.
 */
public abstract class AbsLoginEventService extends Service2 {

    /** The signed-in state ended: the local user is dropped. */
    public abstract void a(Context context);

    /** The session is no longer valid: the user must sign in again. */
    public abstract void a(Context context, boolean fromQueue);

    /** Opens the sign-in screen with the extras (may be null). */
    public abstract void a(Context context, Bundle extras);

    public void goLogin(Context context, Bundle extras) {
        // Since extras is typed Bundle, the Bundle overload is chosen even when extras is null.
        a(context, extras);
    }
}
