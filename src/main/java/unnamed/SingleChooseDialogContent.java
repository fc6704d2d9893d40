/*
 * Single-choice dialog page that takes outside updates by moving its selection to the item that
 * matches the current value of an enum data point.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.shortcutview.IShortcutUpdator;

import java.util.List;

public class SingleChooseDialogContent extends SingleChoicePage implements IShortcutUpdator {
    public SingleChooseDialogContent(Context context, ContentTypeSingleChooseBean bean, IDialogListener listener) {
        super(context, bean, listener);
    }

    @Override
    public void updateValue(Object value, IDpParseBean parseBean) {
        // value only has to be non-null; the selected item comes from parseBean's current value,
        // and parse beans that are not IEnumDpParseBean change nothing.
        if (value != null) {

            if (parseBean != null && parseBean instanceof IEnumDpParseBean) {
                IEnumDpParseBean enumDpParseBean = (IEnumDpParseBean) parseBean;
                List rangList = enumDpParseBean.getRangList();
                if (rangList == null) {
                    return;
                }
                // indexOf returns -1 when the current value is not in the range list, and that -1
                // is passed to the adapter as is.
                int index = rangList.indexOf(enumDpParseBean.getCurDpValue());
                adapter.setSelectedIndex(index);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
