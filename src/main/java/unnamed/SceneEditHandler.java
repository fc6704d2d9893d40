/*
 * Posts results to the handler unless the activity is finishing, so an editor that is closing
 * receives no further messages from here.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

/** Hands the editor's background results to the presenter's handler as messages with a Result. */
public class SceneEditHandler {
    private final Activity activity;
    private final SafeHandler handler;

    public SceneEditHandler(Activity activity, SafeHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void send(int what, Result result) {
        if (activity.isFinishing()) {
            return;
        }
        // obtainMessage takes a Message from the pool. The Result travels in obj under the given
        // what code.
        Message msg = handler.obtainMessage(what);
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
