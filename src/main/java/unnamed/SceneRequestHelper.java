/*
 * Adds nothing to SceneBusiness: the constructor passes the context and handler straight up, so
 * every call runs SceneBusiness's own code.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;

/** The scene limits under the name the recommendation page uses. */
public class SceneRequestHelper extends SceneBusiness {
    public SceneRequestHelper(Context context, SafeHandler handler) {
        super(context, handler);
    }
}
