/*
 * Shows the tip text as a toast through ToastUtils3 and always returns true, so showTip never
 * fails at this step.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.network.error.handler.view.IErrorUI;

public class ToastErrorUI implements IErrorUI {
    @Override
    public boolean show(Context context, ErrorTipBean tip) {
        ToastUtils3.showToast(context, tip.getTip());
        return true;
    }
}
