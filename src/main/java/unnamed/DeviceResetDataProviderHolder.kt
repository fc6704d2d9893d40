/*
 * Keeps one shared DeviceResetDataProvider, which Java code reaches through a static getter.
 */
package unnamed

class DeviceResetDataProviderHolder {

    companion object {
        @JvmStatic
        val instance = DeviceResetDataProvider()
    }
}
