/*
 * Thin factory functions that each build one list adapter from the given data, so callers need not
 * call the adapter constructors.
 */
package unnamed

import android.content.Context

import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity
import com.tuya.smart.homearmed.protection.bean.AbnormalDeviceBean
import com.tuya.smart.homearmed.protection.bean.ModeSettingDeviceTypeBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeStateBean
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean

/**
 * A mode of 0 gives read-only rows with a next arrow; any other value shows the delete icon and
 * turns the arrow into a drag handle.
 */
fun createEmergencyAdapter(mode: Int, data: List<EmergencyContactBean>): EmergencyContactAdapter {
    return EmergencyContactAdapter(mode, data)
}

/**
 * The adapter keeps this same list as its homeStates property.
 */
fun createGatewayAdapter(context: Context, gatewayList: ArrayList<HomeStateBean>): GatewayListAdapter {
    return GatewayListAdapter(context, gatewayList)
}

fun createAlarmAdapter(data: List<MultiItemEntity>): AlarmListAdapter2 {
    return AlarmListAdapter2(data)
}

fun createModeSettingAdapter(data: ArrayList<ModeSettingDeviceTypeBean>): ModeSettingDeviceAdapter {
    return ModeSettingDeviceAdapter(data)
}

/**
 * Both this and the bypass adapter take AbnormalDeviceBean rows but inflate different layouts.
 */
fun createAbnormalDeviceAdapter(data: ArrayList<AbnormalDeviceBean>): AbnormalDeviceAdapter {
    return AbnormalDeviceAdapter(data)
}

fun createBypassDeviceAdapter(data: ArrayList<AbnormalDeviceBean>): BypassDeviceAdapter {
    return BypassDeviceAdapter(data)
}
