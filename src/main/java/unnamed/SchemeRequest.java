/*
 * Mutable, chainable description of a scheme navigation: a context, a uri, an optional target, an
 * extras bundle and flags that default to -1. The put and set methods write into this object and
 * return it. SchemeRouter subclasses it as a builder and passes finished requests to the scheme
 * service.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class SchemeRequest {

    /**
     * context
     */
    public Context context;

    /**
     * 跳转的scheme
     */
    public String uri;

    /**
     * Left null by the two-argument constructor.
     */
    public String target;

    /**
     * 跳转参数
     */
    public Bundle extras = new Bundle();

    /**
     * 标识位
     */
    public int flags = -1;

    /**
     * 仅传入 context 与 uri
     *
     * @param context
     * @param uri
     */
    public SchemeRequest(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    public SchemeRequest(Context context, String uri, String target) {
        this.context = context;
        this.uri = uri;
        this.target = target;
    }

    /**
     * Replaces the default bundle with the one given. A non-null extras is needed here if
     * putString or putExtras will be called later, since both write into this field directly.
     */
    public SchemeRequest(Context context, String uri, String target, int flags, Bundle extras) {
        this.context = context;
        this.uri = uri;
        this.target = target;
        this.flags = flags;
        this.extras = extras;
    }


    /**
     * Alias for putString.
     */
    public SchemeRequest putParam(String key, String val) {
        return putString(key, val);
    }

    public SchemeRequest putString(String key, String val) {
        extras.putString(key, val);
        return this;
    }

    /**
     * A null argument is ignored. Keys already in extras are overwritten by the incoming bundle's
     * values.
     */
    public SchemeRequest putExtras(Bundle extras) {
        if (null != extras) {
            this.extras.putAll(extras);
        }
        return this;
    }

    public SchemeRequest setFlags(int flag) {
        this.flags = flag;
        return this;
    }

}
