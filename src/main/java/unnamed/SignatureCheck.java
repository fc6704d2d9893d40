/*
 * Runs SignatureVerifier only when SignatureReader returns an empty value or one equal to the
 * package name; otherwise it returns without any check.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.security.callback.ICheckCallback;

/**
 * 签名校验。
 */
public final class SignatureCheck {

    public static void checkSignature(final Application application) {
        if (!isPackageValid(application)) {
            return;
        }
        SignatureVerifier.verify(new ICheckCallback() {
            @Override
            public void onCheck(ICheckCallback.a result) {
                if (result == ICheckCallback.a.CHECK_FAILED) {
                    // Looked up by name at runtime; getIdentifier returns 0 when no such string
                    // exists, in which case only the log line is written.
                    int signatureUnsafeResId = application.getResources().getIdentifier("ty_app_siganature_illegal", "string", application.getPackageName());
                    if (signatureUnsafeResId != 0) {
                        ToastUtils3.show(application, signatureUnsafeResId);
                    }
                    L.d("SecretToolUtil", "--signature is illegal--");
                }

            }
        });
    }

    private static boolean isPackageValid(Application application) {
        String currentSign = SignatureReader.read(application);
        return TextUtils.equals(currentSign, application.getPackageName()) || TextUtils.isEmpty(currentSign);
    }
}
