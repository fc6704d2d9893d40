/*
 * Base application that wraps its base context with DynamicResource before attaching it.
 * getResources then returns whatever that wrapped base context supplies.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.tuya.smart.dynamic.resource.DynamicResource;

public abstract class DynamicResourceApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(DynamicResource.wrap(base));
    }

    @Override
    public Resources getResources() {
        return getBaseContext().getResources();
    }
}
