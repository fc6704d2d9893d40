/*
 * An abstract registry service about the current account; implementations decide what counts as a
 * temporary account and how signing out and showing sign-in happen.
 */
package com.tuya.smart.api.loginapi;

import android.content.Context;

import unnamed.Service2;

/**
 * The signed-in user: a() tells whether it is a temporary (guest) account, a(Context) handles such
 * a user (signs out and opens the sign-in screen), b(Context) opens the sign-in screen.
 */
public abstract class LoginUserService extends Service2 {

    public abstract boolean a();

    public abstract void a(Context context);

    public abstract void b(Context context);
}
