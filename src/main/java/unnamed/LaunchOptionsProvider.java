/*
 * Declares two methods: one hands back a Bundle, and the other is called on destroy.
 */
package unnamed;

import android.os.Bundle;

/**
 * Gives an RN panel its launch options ("devInfo" and the like).
 */
public interface LaunchOptionsProvider {
    Bundle getOptions();

    void onDestroy();
}
