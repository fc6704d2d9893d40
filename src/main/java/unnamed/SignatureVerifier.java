/*
 * verify runs synchronously and reports exactly one result to the callback when a callback is
 * given. It reads the expected SHA-256 hex string from a resource found by name, hashes every
 * signing certificate with SHA-256, and requires each hash to match ignoring case. Any exception
 * while reading the package or hashing is logged and leaves the result as failed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.security.callback.ICheckCallback;

/**
 * Checks the certificate the app was signed with against the one the app names (string resource
 * app_signature_sha256, looked up by name). An app without a signature, or naming none, or signed
 * with another certificate fails the check.
 */
public final class SignatureVerifier {

    private SignatureVerifier() {
    }

    public static void verify(ICheckCallback callback) {
        // Starts false, so any early exit or exception yields CHECK_FAILED.
        boolean ok = false;
        try {
            Context context = TuyaSmartSdk.getApplication();
            int expectedId = context.getResources().getIdentifier("app_signature_sha256", "string", context.getPackageName());
            String expected = expectedId == 0 ? null : context.getString(expectedId);
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (!TextUtils.isEmpty(expected) && info.signatures != null && info.signatures.length > 0) {
                // Becomes true only once a non-empty expected value and at least one signature
                // exist. The loop then ANDs in each comparison, so a single mismatching
                // certificate fails the whole check.
                ok = true;
                for (Signature signature : info.signatures) {
                    // Each certificate's bytes are hashed with a new SHA-256 digest and turned
                    // into a hex string before the case-insensitive comparison.
                    ok &= expected.equalsIgnoreCase(HexUtil.bytesToHexString(
                            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())));
                }
            }
        } catch (Exception e) {
            L.e("SignatureVerifier", "cannot read the app's signature: " + e.getMessage());
        }
        if (callback != null) {
            // With a null callback the result is computed but dropped.
            callback.onCheck(ok ? ICheckCallback.a.CHECK_SUCCESS : ICheckCallback.a.CHECK_FAILED);
        }
    }
}
