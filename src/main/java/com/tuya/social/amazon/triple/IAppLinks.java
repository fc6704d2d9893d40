/*
 * Tests whether an incoming intent is a link this handler accepts.
 */
package com.tuya.social.amazon.triple;

import android.content.Intent;

public interface IAppLinks {
    boolean matches(Intent intent);
}
