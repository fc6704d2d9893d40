/*
 * Activates a GPRS device by sending one request with the home id, the device id and the local
 * time-zone offset. GprsResultListener reports the outcome, and stop does nothing.
 */
package unnamed

class GprsActivator: BaseActiveUseCase() {
    private val networkClient = BusinessRequest()

    override fun start(builder: ActivatorBuilder2) {

        networkClient.sendRequest(
            builder.homeId,
            builder.deviceId,
            builder.deviceId,
            TimeZoneOffsetHelper.getTimeZoneOffset(),
            GprsResultListener(
                builder,
                this
            )
        )

    }

    override fun stop() {

    }
}
