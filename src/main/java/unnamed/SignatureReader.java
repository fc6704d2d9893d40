/*
 * Has static helpers only, and the private constructor blocks instances. getInstance returns the
 * class loader that loaded SignatureReader itself. read resolves its string resource by name at
 * run time through getIdentifier, which returns 0 when no resource of that name exists.
 */
package unnamed;

import android.app.Application;

/**
 * Gives the class loader the configured tab classes are loaded with.
 */
public final class SignatureReader {

    private SignatureReader() {
    }

    public static ClassLoader getInstance() {
        return SignatureReader.class.getClassLoader();
    }

    /**
     * The package the app's signature was registered for (string resource app_signature_package,
     * looked up by name); empty when the app names none.
     */
    public static String read(Application application) {
        int id = application.getResources().getIdentifier("app_signature_package", "string", application.getPackageName());
        return id == 0 ? "" : application.getString(id);
    }
}
