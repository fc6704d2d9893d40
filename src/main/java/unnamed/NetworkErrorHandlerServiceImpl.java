/*
 * Implements the SDK's network-error service by passing every call straight to the ErrorTipManager
 * singleton, so shown tips and returned text both come from that one place.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.network.error.api.AbsNetworkErrorHandlerService;

/**
 * The program's network-error service: tips go through ErrorTipManager.
 */
public class NetworkErrorHandlerServiceImpl extends AbsNetworkErrorHandlerService {
    @Override
    public boolean handleNetworkError(Context context, String errorCode) {
        return ErrorTipManager.getInstance().showTip(context, errorCode);
    }

    /**
     * Works like the two-argument form, but also hands the caller's own message to the tip manager
     * along with the code.
     */
    @Override
    public boolean handleNetworkError(Context context, String errorCode, String errorMsg) {
        return ErrorTipManager.getInstance().showTip(context, errorCode, errorMsg);
    }

    @Override
    public String getErrorMessage(Context context, String errorCode) {
        return ErrorTipManager.getInstance().getTipText(context, errorCode);
    }
}
