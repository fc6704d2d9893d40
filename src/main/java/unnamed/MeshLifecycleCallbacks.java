/*
 * Counts the app's started activities. The clients start when the count goes from zero to one and
 * stop when it returns to zero.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the mesh clients running while the app is in the foreground: the first started activity
 * starts the Bluetooth and SIG mesh clients, the last stopped one stops them.
 */
public class MeshLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above zero and the clients keep running.
        if (started++ == 0) {
            BlueMeshClientManager.getInstance().startClient2();
            SigMeshClientManager.getInstance().startClient3();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 check keeps a stop with no matching start from pushing the count below
        // zero.
        if (started > 0 && --started == 0) {
            BlueMeshClientManager.getInstance().stopClient2();
            SigMeshClientManager.getInstance().stopClient3();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
