/*
 * Process-wide, lazily created list of ActivityListeners that skips duplicate registrations.
 */
package unnamed

class ListenerRegistry private constructor() {
    private val listeners: ArrayList<ActivityListener> = ArrayList()

    fun hasListeners(): Boolean = listeners.isNotEmpty()

    fun addListener(listener: ActivityListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the backing list itself, so later add and remove calls show through it.
     */
    fun getListeners(): List<ActivityListener> = listeners

    companion object {

        /**
         * SYNCHRONIZED creates exactly one instance even under concurrent first access; the list
         * has no locking.
         */
        private val INSTANCE: ListenerRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerRegistry()
        }

        fun getInstance(): ListenerRegistry = INSTANCE
    }
}
