package unnamed

import com.tuya.smart.activator.guide.api.TyGuideDeviceService

/**
 * Supplies the guide service to lazy(); may return null.
 */
internal object GuideServiceProvider : Function0<TyGuideDeviceService?> {
    override fun invoke(): TyGuideDeviceService? {
        return createService()
    }

    // Looks the guide service up by its interface name.
    private fun createService(): TyGuideDeviceService? {
        // The cast is nullable, so a missing registration yields null rather than throwing.
        return ServiceManager.getInstance().getService(TyGuideDeviceService::class.java.getName()) as TyGuideDeviceService?
    }
}
