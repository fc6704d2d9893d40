/*
 * Routes one incoming intent to the handling that fits it.
 */
package com.tuya.social.amazon.triple;

import android.content.Intent;

public interface IDispatcher {
    void dispatch(Intent intent);
}
