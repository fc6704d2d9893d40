/*
 * Every query is keyed by the pairing type's int and returns non-null Kotlin types, so
 * DeviceResetActivity tests the help url for emptiness, not null. It builds its step pager only
 * when isLeadDisabled is false.
 */
package com.tuya.smart.deviceconfig.base.data

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean

/** What the reset guide of a pairing type shows: tip, icon, steps, video, help page, add button. */
interface ResetDataProvider {
    fun getTip(type: Int): String

    fun getTipIconUrl(type: Int): String

    fun getLinkModeSteps(type: Int): List<LinkModeStepBean>

    fun getVideoUrl(type: Int): String

    fun isLeadDisabled(type: Int): Boolean

    fun hasLeadSteps(type: Int): Boolean

    fun getHelpUrl(type: Int): String

    fun getAddButtonText(type: Int): String
}
