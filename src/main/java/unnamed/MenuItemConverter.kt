/*
 * Turns a list of panel menu entries into UI item beans for a list view. buildMenuItems walks the
 * entries in order and picks a bean type from each entry's tag, menu type, subtitle or click flag.
 * It fills that bean from the entry's title, subTitle, tag, target and data. removeEmptySubheading
 * then drops the "other" section header when no clickable or subtitle row follows it. Output keeps
 * input order, except that all header entries share one bean placed where the first of them
 * appeared.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.tuya.smart.panel.base.bean.IMenuBean
import com.tuya.smart.panel.base.bean.RemoveEnum
import com.tuya.smart.panel.base.bean.ThirdControlBean
import com.tuya.smart.uispec.list.bean.IUIItemBean
import java.util.concurrent.CopyOnWriteArrayList

object MenuItemConverter {

    fun buildMenuItems(menuBeanList: List<IMenuBean>): List<IUIItemBean> {
        val dataBeans = ArrayList<IUIItemBean>()
        // A single header bean gathers image, name and position from every header-tagged entry, so
        // later header entries fill in the same object instead of adding rows.
        var headBean = ActionMenuItem()

        menuBeanList.forEach {
            // Branches are tried top to bottom and the first match wins; the generic subTitle and
            // isClick branches only catch entries that no tag-specific branch claimed.
            when {
                it.tag.equals(PanelMoreConstants.getHeaderType()) -> {
                    when {
                        // target holds a numeric action id as text; a non-numeric target makes
                        // parseInt throw, which aborts the whole build. Ids matching none of the
                        // three only make sure the header bean is in the list.
                        Integer.parseInt(it.target) == AppResources2.ActionIds.action_show_dev_img -> {
                            headBean.deviceImage = it.subTitle
                        }
                        Integer.parseInt(it.target) == AppResources2.ActionIds.action_rename -> {
                            headBean.deviceName = it.subTitle
                        }
                        Integer.parseInt(it.target) == AppResources2.ActionIds.action_dev_position -> {
                            headBean.devicePosition = it.subTitle
                        }
                    }

                    // The contains check keeps the shared header bean from being added once per
                    // header entry.
                    if (!dataBeans.contains(headBean)) {
                        headBean.itemId = AppResources2.ActionIds.rl_panel_edit_device_rl
                        dataBeans.add(headBean)
                    }
                }

                it.menuTypeEnum == IMenuBean.MenuTypeEnum.SUBHEADING -> {

                    // A subheading is shown unless its data is the Boolean false; null or
                    // non-Boolean data counts as visible.
                    if (!(it.data is Boolean) || (it.data as Boolean)) {
                        val subheadingBean = SubheadingBean()
                        subheadingBean.subtitle = it.tag
                        subheadingBean.title = it.title
                        dataBeans.add(subheadingBean)
                    }

                }

                it.tag.equals(PanelMoreConstants.getThirdPartyControlType()) -> {
                    // return@forEach skips only this entry, acting like continue.
                    if (it.data == null) {
                        return@forEach
                    }

                    val controlBean = ThirdControlItem()
                    controlBean.thirdControlBeans = it.data as List<ThirdControlBean>
                    dataBeans.add(controlBean)
                }

                it.tag == PanelMoreConstants.getOffLineWarnType() -> {

                    // The offline-warning row is hidden only when data is exactly false;
                    // switchMode 1 gives a checked switch, and any other value gives an unchecked
                    // one.
                    if (it.data != null && it.data is Boolean && !(it.data as Boolean)) {
                        return@forEach
                    }

                    val offlineWarnBean = SwitchItemBean()
                    offlineWarnBean.isChecked = it.switchMode == 1
                    offlineWarnBean.title = it.title
                    offlineWarnBean.subtitle = it.tag

                    dataBeans.add(offlineWarnBean)
                }

                it.tag.equals(PanelMoreConstants.getFooterType()) -> {
                    val removeTextButtonBean = TextButtonItemBean()
                    removeTextButtonBean.title = it.title
                    removeTextButtonBean.itemId = Integer.parseInt(it.target)
                    // data must be a RemoveEnum here; null or any other type throws and ends the
                    // build.
                    removeTextButtonBean.subtitle = (it.data as RemoveEnum).toString()
                    dataBeans.add(removeTextButtonBean)
                }

                it.tag == PanelMoreConstants.getCheckFirmwareUpdateType() -> {
                    val firmwareUpdateBean = ControlItemBean()
                    firmwareUpdateBean.title = it.title
                    firmwareUpdateBean.subtitle2 = it.subTitle
                    firmwareUpdateBean.subtitle = it.tag
                    firmwareUpdateBean.itemId = Integer.parseInt(it.target)

                    if (it.data != null) {
                        // Without data the bean keeps its default red-dot state.
                        firmwareUpdateBean.isRedDot = it.data as Boolean
                    }

                    dataBeans.add(firmwareUpdateBean)
                }

                it.tag == PanelMoreConstants.getEmptyType() -> {
                    val spacerItem = SpacerItemBean()

                    if (it.data != null) {
                        // Without data the spacer keeps its default height.
                        spacerItem.height = it.data as Int
                    }

                    dataBeans.add(spacerItem)
                }

                it.tag.equals(PanelMoreConstants.getDeviceFromType()) -> {
                    val subtitleBean = SubtitleItemBean()
                    subtitleBean.title = it.title
                    subtitleBean.subtitle3 = it.subTitle
                    subtitleBean.subtitle = it.tag
                    subtitleBean.itemId = Integer.parseInt(it.target)
                    dataBeans.add(subtitleBean)
                }

                // Fallback for untagged entries with a subtitle; it builds the same row type as
                // the device-from branch.
                !TextUtils.isEmpty(it.subTitle) -> {
                    val subtitleBean = SubtitleItemBean()
                    subtitleBean.title = it.title
                    subtitleBean.subtitle3 = it.subTitle
                    subtitleBean.subtitle = it.tag
                    subtitleBean.itemId = Integer.parseInt(it.target)
                    dataBeans.add(subtitleBean)
                }

                it.isClick -> {
                    // Same hiding rule as the offline warning: only a data value of false
                    // suppresses the row.
                    if (it.data != null && it.data is Boolean && !(it.data as Boolean)) {
                        return@forEach
                    }

                    val textItemBean = ClickableItemBean()
                    textItemBean.title = it.title
                    textItemBean.subtitle = it.tag
                    textItemBean.itemId = Integer.parseInt(it.target)
                    val extras = Bundle()

                    // Only the web action reads data, as the String placed in extras under "url";
                    // every other clickable row gets an empty Bundle.
                    if (textItemBean.itemId == AppResources2.ActionIds.action_goto_web) {
                        extras.putString("url", it.data as String)
                    }

                    textItemBean.extras = extras
                    dataBeans.add(textItemBean)
                }
            }
        }

        // Pruning runs after every row has been added, because it needs to see what follows the
        // header.
        removeEmptySubheading(dataBeans)

        return dataBeans
    }

    /**
     * 若“其他”分组标题之后没有可点击项或副标题项，则去掉该分组标题
     */
    fun removeEmptySubheading(datas: ArrayList<IUIItemBean>) {
        // Work is done on a copy, and the result is written back into the caller's list at the
        // end.
        val list = CopyOnWriteArrayList<IUIItemBean>()
        list.addAll(datas)

        var isNeedRemove = true
        val size = list.size

        // Scans from the end toward the start. Any clickable or subtitle item clears the flag, and
        // the scan stops at the last "other" subheading. That header is removed only if nothing
        // clickable came after it. Example: [Other, Clickable, Spacer] keeps it, while [Clickable,
        // Other, Spacer] removes it; a clickable row in a later section also keeps it.
        for (i in size - 1 downTo 0) {
            if (list[i] is ClickableItemBean || list[i] is SubtitleItemBean) {
                isNeedRemove = false
                continue
            }

            if (list[i] is SubheadingBean && PanelMoreConstants.getSectionOtherType() == (list[i] as SubheadingBean).subtitle) {
                if (isNeedRemove) {
                    list.removeAt(i)
                }
                break
            }

        }

        // Replaces the caller's contents in place, so the list passed in reflects the removal.
        datas.clear()
        datas.addAll(list)
    }


}
