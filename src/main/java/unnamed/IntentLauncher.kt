/*
 * Base for launch helpers: a subclass builds the Intent, and launch starts it. When the context is
 * not an Activity, launch adds FLAG_ACTIVITY_NEW_TASK, as Android requires for starting an
 * activity from such a context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

abstract class IntentLauncher {
    abstract fun createIntent(context: Context): Intent

    /**
     * A null context makes this a no-op.
     */
    fun launch(context: Context?) {
        if (context != null) {
            if (context is Activity) {
                context.startActivity(createIntent(context))
            } else {
                val intent = createIntent(context)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
