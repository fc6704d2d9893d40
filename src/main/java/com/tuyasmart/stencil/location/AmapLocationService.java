/*
 * Abstract service. Subclasses implement a(context, manager), which takes the context and the
 * manager and returns an ILocation.
 */
package com.tuyasmart.stencil.location;

import android.content.Context;

import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;

/** Phone location through one map service's SDK; the located places go to the manager. */
public abstract class AmapLocationService extends unnamed.Service2 {
    public abstract ILocation a(Context context, ILocationManager manager);
}
