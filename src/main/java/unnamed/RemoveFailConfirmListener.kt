/*
 * Provides one shared listener for the removal-failure dialog, whose confirm callback does
 * nothing.
 */
package unnamed

import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

internal class RemoveFailConfirmListener : FamilyDialogUtils.ConfirmListener {
    companion object {
        val Instance: RemoveFailConfirmListener = RemoveFailConfirmListener()
    }

    override fun onConfirmClick() {}
}
