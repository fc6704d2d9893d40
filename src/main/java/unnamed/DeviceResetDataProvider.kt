/*
 * Supplies the tip text, icon URLs, video URLs, help URLs, button labels and guide steps for each
 * device pairing mode, all read from the category bean held in ActivatorStore. Every call re-reads
 * ActivatorStore.categoryBean, so results follow whatever bean is stored at that moment. The
 * string getters match the integer type against DeviceConfigType constants and return that mode's
 * field. A null field, an unmatched type, or a missing bean or display all produce an empty
 * string. The two lead checks are built on getLinkModeSteps, so they always agree with the steps
 * it returns.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import com.tuya.smart.deviceconfig.base.data.ResetDataProvider

/**
 * Implements ResetDataProvider and keeps no fields of its own, so a single instance can be shared,
 * as DeviceResetDataProviderHolder does.
 */
class DeviceResetDataProvider : ResetDataProvider {

    companion object {}

    /**
     * The when takes the first branch whose type matches. The WN type reads the wc-prefixed field
     * and QC_NO_WIFI reads the qccellular-prefixed one, and this mapping is repeated in each
     * getter below. Adding a pairing mode therefore means adding a branch to every one of them.
     */
    override fun getTip(type: Int): String {
        ActivatorStore.categoryBean?.display?.let {
            when {
                type == DeviceConfigType.EZ.type -> return it.ezTip ?: ""
                type == DeviceConfigType.AP.type -> return it.apTip ?: ""
                type == DeviceConfigType.ZIGSUB.type -> return it.zigsubTip ?: ""
                type == DeviceConfigType.QC.type -> return it.qcTip ?: ""
                type == DeviceConfigType.NB.type -> return it.nbTip ?: ""
                type == DeviceConfigType.GPRS.type -> return it.gprsTip ?: ""
                type == DeviceConfigType.BT.type -> return it.btTip ?: ""
                type == DeviceConfigType.WN.type -> return it.wcTip ?: ""
                type == DeviceConfigType.SUB433.type -> return it.sub433Tip ?: ""
                type == DeviceConfigType.QRCODE.type -> return it.qrTip ?: ""
                type == DeviceConfigType.QC_NO_WIFI.type -> return it.qccellularTip ?: ""
            }
        }

        // Reached when there is no bean, no display, or the type matches none of the branches.
        return ""
    }

    override fun getTipIconUrl(type: Int): String {

        ActivatorStore.categoryBean?.display?.let {
            when {
                type == DeviceConfigType.EZ.type -> return it.ezTipIconUrl ?: ""
                type == DeviceConfigType.AP.type -> return it.apTipIconUrl ?: ""
                type == DeviceConfigType.ZIGSUB.type -> return it.zigsubTipIconUrl ?: ""
                type == DeviceConfigType.QC.type -> return it.qcTipIconUrl ?: ""
                type == DeviceConfigType.NB.type -> return it.nbTipIconUrl ?: ""
                type == DeviceConfigType.GPRS.type -> return it.gprsTipIconUrl ?: ""
                type == DeviceConfigType.BT.type -> return it.btTipIconUrl ?: ""
                type == DeviceConfigType.WN.type -> return it.wcTipIconUrl ?: ""
                type == DeviceConfigType.SUB433.type -> return it.sub433TipIconUrl ?: ""
                type == DeviceConfigType.QRCODE.type -> return it.qrTipIconUrl ?: ""
                type == DeviceConfigType.QC_NO_WIFI.type -> return it.qccellularTipIconUrl ?: ""
            }
        }

        return ""
    }

    /**
     * Scans linkModes in order and returns the leadList of the first entry whose linkMode equals
     * the type, so later duplicates are ignored. A missing bean, null linkModes or no match gives
     * an empty list.
     */
    override fun getLinkModeSteps(type: Int): List<LinkModeStepBean> {

        ActivatorStore.categoryBean?.let {
            it.linkModes?.forEach { linkModeBean ->
                if (linkModeBean.linkMode == type) {
                    return linkModeBean.leadList
                }
            }
        }

        return emptyList()
    }

    override fun getVideoUrl(type: Int): String {
        ActivatorStore.categoryBean?.display?.let {
            when {
                type == DeviceConfigType.EZ.type -> return it.ezVideoUrl ?: ""
                type == DeviceConfigType.AP.type -> return it.apVideoUrl ?: ""
                type == DeviceConfigType.ZIGSUB.type -> return it.zigsubVideoUrl ?: ""
                type == DeviceConfigType.QC.type -> return it.qcVideoUrl ?: ""
                type == DeviceConfigType.NB.type -> return it.nbVideoUrl ?: ""
                type == DeviceConfigType.GPRS.type -> return it.gprsVideoUrl ?: ""
                type == DeviceConfigType.BT.type -> return it.btVideoUrl ?: ""
                type == DeviceConfigType.WN.type -> return it.wcVideoUrl ?: ""
                type == DeviceConfigType.SUB433.type -> return it.sub433VideoUrl ?: ""
                type == DeviceConfigType.QRCODE.type -> return it.qrVideoUrl ?: ""
                type == DeviceConfigType.QC_NO_WIFI.type -> return it.qccellularVideoUrl ?: ""
            }
        }

        return ""
    }

    /**
     * With no stored bean the guide counts as disabled. Otherwise it is disabled when the bean
     * turns leading off or the mode has no steps. For example, isEnableLead true with no matching
     * link mode still returns true.
     */
    override fun isLeadDisabled(type: Int): Boolean {

        ActivatorStore.categoryBean?.let {
            return !it.isEnableLead || getLinkModeSteps(type).isEmpty()
        }

        return true
    }

    /**
     * Unlike isLeadDisabled this ignores isEnableLead, so a mode can report steps while its guide
     * is disabled.
     */
    override fun hasLeadSteps(type: Int): Boolean {
        return ActivatorStore.categoryBean != null && getLinkModeSteps(type).isNotEmpty()
    }

    override fun getHelpUrl(type: Int): String {
        ActivatorStore.categoryBean?.display?.let {
            when {
                type == DeviceConfigType.EZ.type -> return it.ezHelpUrl ?: ""
                type == DeviceConfigType.AP.type -> return it.apHelpUrl ?: ""
                type == DeviceConfigType.ZIGSUB.type -> return it.zigsubHelpUrl ?: ""
                type == DeviceConfigType.QC.type -> return it.qcHelpUrl ?: ""
                type == DeviceConfigType.NB.type -> return it.nbHelpUrl ?: ""
                type == DeviceConfigType.GPRS.type -> return it.gprsHelpUrl ?: ""
                type == DeviceConfigType.BT.type -> return it.btHelpUrl ?: ""
                type == DeviceConfigType.WN.type -> return it.wcHelpUrl ?: ""
                type == DeviceConfigType.SUB433.type -> return it.sub433HelpUrl ?: ""
                type == DeviceConfigType.QRCODE.type -> return it.qrHelpUrl ?: ""
                type == DeviceConfigType.QC_NO_WIFI.type -> return it.qccellularHelpUrl ?: ""
            }
        }

        return ""
    }

    /**
     * For EZ, AP, QC, WN and QC_NO_WIFI, a non-empty TipConfirm text replaces the add-button text;
     * the other modes return the add-button text unchanged. For example, an AP display with
     * apAddBtText Next and apTipConfirm Confirm returns Confirm, and with an empty apTipConfirm it
     * returns Next.
     */
    override fun getAddButtonText(type: Int): String {
        ActivatorStore.categoryBean?.display?.let {
            when {
                type == DeviceConfigType.EZ.type -> {
                    var text = it.ezAddBtText ?: ""
                    if (!TextUtils.isEmpty(it.ezTipConfirm)) {
                        text = it.ezTipConfirm
                    }
                    return text
                }
                type == DeviceConfigType.AP.type -> {
                    var text = it.apAddBtText ?: ""
                    if (!TextUtils.isEmpty(it.apTipConfirm)) {
                        text = it.apTipConfirm
                    }
                    return text
                }
                type == DeviceConfigType.ZIGSUB.type -> return it.zigsubAddBtText ?: ""
                type == DeviceConfigType.QC.type -> {
                    var text = it.qcAddBtText ?: ""
                    if (!TextUtils.isEmpty(it.qcTipConfirm)) {
                        text = it.qcTipConfirm
                    }
                    return text
                }
                type == DeviceConfigType.NB.type -> return it.nbAddBtText ?: ""
                type == DeviceConfigType.GPRS.type -> return it.gprsAddBtText ?: ""
                type == DeviceConfigType.BT.type -> return it.btAddBtText ?: ""
                type == DeviceConfigType.WN.type -> {
                    var text = it.wcAddBtText ?: ""
                    if (!TextUtils.isEmpty(it.wcTipConfirm)) {
                        text = it.wcTipConfirm
                    }
                    return text
                }
                type == DeviceConfigType.SUB433.type -> return it.sub433AddBtText ?: ""
                type == DeviceConfigType.QRCODE.type -> return it.qrAddBtText ?: ""
                type == DeviceConfigType.QC_NO_WIFI.type -> {
                    var text = it.qccellularAddBtText ?: ""
                    if (!TextUtils.isEmpty(it.qccellularTipConfirm)) {
                        text = it.qccellularTipConfirm
                    }
                    return text
                }
            }
        }
        return ""
    }


}
