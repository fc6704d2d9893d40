/*
 * Abstract route target. Subclasses must implement route; invokeEvent is an optional hook that
 * does nothing by default.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class RouteHandler {

    public abstract void route(Context context, String uri, Bundle bundle, int flags);

    public void invokeEvent(String uri, Bundle bundle) { }
}
