/*
 * Singleton bridge for an AVS login. requestAvsLogin records the caller's listener and opens
 * AvsLoginEmptyActivity with the product id, serial number and code challenge as extras; the three
 * onLogin callbacks later relay the outcome to that listener. Only one listener is held, so each
 * new request replaces the previous one, and every result goes to the latest caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.avs.api.AvsLoginListener;
import com.tuya.smart.avs.login.ui.AvsLoginEmptyActivity;

public enum AvsLoginHelper {
    INSTANCE;

    private AvsLoginListener listener;

    public void requestAvsLogin(Context context, String productId, String serialNumber, String codeChallenge, AvsLoginListener listener) {
        L.d("AvsLogin", "productId="+productId+"  serialNumber="+serialNumber+"  codeChallenge="+codeChallenge);
        // Stored before the activity is launched, so any callback the launch triggers finds it;
        // nothing here clears it afterwards.
        this.listener = listener;
        final Intent intent = new Intent(context, AvsLoginEmptyActivity.class);
        // Whatever reads these extras must use the same key strings.
        intent.putExtra("key_avs_login_product_id", productId);
        intent.putExtra("key_avs_login_serial_number", serialNumber);
        intent.putExtra("key_avs_login_code_challenge", codeChallenge);

        startActivity(context, intent);
    }

    public void onLoginError(int code, String msg) {
        L.d("AvsLogin", "onLoginError:  code=" + code + "  msg=" + msg);
        // A callback that arrives before any request, with no listener set, is only logged.
        if (listener != null) {
            listener.onLoginError(code, msg);
        }
    }

    public void onLoginResult(String authCode, String redirectUri, String clientId, String extraInfo, String extraData) {
        L.d("AvsLogin", "onLoginResult:  redirectUri=" + redirectUri + "  clientId=" + clientId);
        if (listener != null) {
            listener.onLoginResult(authCode, redirectUri, clientId, extraInfo, extraData);
        }
    }

    public void onLoginCancel() {
        L.d("AvsLogin", "onLoginCancel");
        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    private void startActivity(Context context, Intent intent) {
        // An Activity context launches through ActivityNavigator; any other context takes the
        // new-task path below.
        if (context instanceof Activity) {
            ActivityNavigator.startActivityWithIntent((Activity) context, intent, 0, false);
        } else {
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is set
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
