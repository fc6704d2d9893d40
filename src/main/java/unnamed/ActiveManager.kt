/*
 * Picks one activation use case for the builder's ActivatorMode when startActive runs, keeps it in
 * one field, and forwards stopActive to that stored instance. If stopActive comes before any
 * startActive, it does nothing.
 */
package unnamed

import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.usecase.contract.IDeviceActiveUseCase
import unnamed.ActivatorMode.*

class ActiveManager : ITyActiveManager {
    private var activeUseCase: IDeviceActiveUseCase? = null

    override fun startActive(builder: ActivatorBuilder2) {
        // Each call overwrites the stored use case; a mode not matched below gives null, so
        // nothing starts and later stopActive calls do nothing.
        activeUseCase = when (builder.activatorMode) {
            EZ -> EzActivatorUseCase()
            AP -> ApActivatorUseCase()
            QC -> CameraActivator()
            WN -> GatewayActivatorHelper()
            SUB -> SubDeviceActivatorTask()
            NB -> NbActivator()
            GPRS -> GprsActivator()
            QR -> QrActivatorTask()
            SINGLE_BLE -> BleConfigTask()
            BLE_WIFI -> BleActivatorUseCase()
            MESH_GW -> BlueMeshActivator()
            MESH_SUB -> BlueMeshActivator2()
            SIGMESH_SUB -> BlueMeshActivatorTask()
            LIGHTNING -> LightningActivator()
            FREE_PASS -> AutoConfigActivator()
            GW_ROUTER -> GatewayRouterActivator()
            EZ_NO_BIND -> EzWifiActivator()
            QC_NO_WIFI -> CameraNoWifiActivator()
            else -> null
        }
        activeUseCase?.startActive(builder)
    }

    override fun stopActive() {
        activeUseCase?.stopActive()
    }
}
