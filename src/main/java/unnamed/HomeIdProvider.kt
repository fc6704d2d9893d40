/*
 * Serves as a lazy initializer that reads the current home id from DeviceConfigManager3 when
 * invoked.
 */
package unnamed

internal object HomeIdProvider : Function0<Long> {
    override fun invoke(): Long {
        return getHomeId()
    }

    private fun getHomeId(): Long {
        return DeviceConfigManager3.getInstance().getCurrentHomeId()
    }
}
