/*
 * Shows a string resource as a short toast; unlike ToastUtils3, it does not check the context for
 * null and does not keep the toast for cancelling.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of string resources. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
