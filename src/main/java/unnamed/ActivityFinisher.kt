package unnamed

import android.app.Activity
import android.content.Context

/** Closes the screen the context is, if it is one. */
fun finishActivity(context: Context) {
    (context as? Activity)?.finish()
}
