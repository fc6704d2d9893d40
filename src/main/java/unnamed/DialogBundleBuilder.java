/*
 * Lets a route request be filled in one chained expression: putParam stores each string pair
 * through the base class and hands back the same builder.
 */
package unnamed;

import android.content.Context;

/**
 * A route request built up parameter by parameter.
 */
public class DialogBundleBuilder extends SchemeRequest {

    public DialogBundleBuilder(Context context, String uri) {
        super(context, uri);
    }

    public DialogBundleBuilder putParam(String key, String value) {
        putString(key, value);
        return this;
    }
}
