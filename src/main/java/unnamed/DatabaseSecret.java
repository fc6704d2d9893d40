/*
 * The passphrase is read once, when the class first loads. If it is absent, 32 SecureRandom bytes
 * are Base64-encoded without line breaks (44 characters) and saved with apply. Loading needs
 * TuyaSdk's application to be set, and clearing these preferences yields a different passphrase.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tuya.smart.sdk.TuyaSdk;

import java.security.SecureRandom;

/**
 * Passphrase of the encrypted database: made at random on first use and kept in the app's
 * private preferences.
 */
public final class DatabaseSecret {
    public static final String password = load();

    private DatabaseSecret() {
    }

    private static String load() {
        SharedPreferences preferences = TuyaSdk.getApplication()
                .getSharedPreferences("encrypted_db", Context.MODE_PRIVATE);
        String secret = preferences.getString("secret", null);
        if (secret == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString("secret", secret).apply();
        }
        return secret;
    }
}
