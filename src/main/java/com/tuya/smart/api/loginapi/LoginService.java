/*
 * An abstract registry service whose one call opens the sign-in screen from the given context.
 */
package com.tuya.smart.api.loginapi;

import android.content.Context;

import unnamed.Service2;

/**
 * Opens the sign-in screen.
 */
public abstract class LoginService extends Service2 {

    public abstract void a(Context context);
}
