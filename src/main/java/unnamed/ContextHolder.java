/*
 * Holds an Android Context and hands it out through one getter.
 */
package unnamed;

import android.content.Context;

/**
 * 上下文持有者
 */
public class ContextHolder {
    private Context context;

    public Context getContext() {
        return context;
    }
}
