/*
 * Idle handler that calls DynamicResource.load once and returns false, so the queue drops it after
 * that run.
 */
package unnamed;

import android.os.MessageQueue;

import com.tuya.smart.dynamic.resource.DynamicResource;

public class DynamicResourceIdleHandler implements MessageQueue.IdleHandler {

    public DynamicResourceIdleHandler() {
    }

    @Override
    public boolean queueIdle() {
        DynamicResource.load();
        return false;
    }
}
