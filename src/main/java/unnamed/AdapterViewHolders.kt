package unnamed

import android.view.View

/** The row's view of that id, as the type the caller names. */
@Suppress("UNCHECKED_CAST")
fun <T : View> BaseAdapterViewHolder.getView(viewId: Int): T = getView(viewId) as T
