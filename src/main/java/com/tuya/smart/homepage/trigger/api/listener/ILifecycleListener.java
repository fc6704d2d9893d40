package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Told each lifecycle stage of the home page fragment: a create, b resume, c destroy, d attach,
 * e create view, f view created, g activity created, h start, i pause, j stop, k destroy view,
 * l detach.
 */
public interface ILifecycleListener {

    void a(Activity activity, Fragment fragment);

    void b(Activity activity, Fragment fragment);

    void c(Activity activity, Fragment fragment);

    void d(Activity activity, Fragment fragment);

    void e(Activity activity, Fragment fragment);

    void f(Activity activity, Fragment fragment);

    void g(Activity activity, Fragment fragment);

    void h(Activity activity, Fragment fragment);

    void i(Activity activity, Fragment fragment);

    void j(Activity activity, Fragment fragment);

    void k(Activity activity, Fragment fragment);

    void l(Activity activity, Fragment fragment);
}
