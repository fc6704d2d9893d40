/*
 * Static get, set and clear methods over PreferenceStore for a flag and the five authorization
 * parameters that must survive a trip to the login page. AlexaAuthAppLinksFlow sets the flag and
 * every parameter before calling goLogin. AfterLoginAlexaAuthFlow reads and then clears each
 * parameter, so the key names here are the only link between the two flows.
 */
package unnamed;

public class LoginRedirectStore {

    public static boolean isRedirectToLogin() {
        return PreferenceStore.getBoolean2("is_redirect_to_login");
    }

    public static void setRedirectToLogin(boolean isRedirectToLogin) {
        PreferenceStore.putBoolean2("is_redirect_to_login", isRedirectToLogin);
    }

    public static void clearRedirectToLogin() {
        PreferenceStore.remove2("is_redirect_to_login");
    }

    /**
     * Strings are read with getString3 but written with putString2, so any rename has to keep the
     * key the same on both sides.
     */
    public static String getClientId() {
        return PreferenceStore.getString3("client_id");
    }

    public static void setClientId(String clientId) {
        PreferenceStore.putString2("client_id", clientId);
    }

    public static void clearClientId() {
        PreferenceStore.remove2("client_id");
    }

    public static String getResponseType() {
        return PreferenceStore.getString3("response_type");
    }

    public static void setResponseType(String responseType) {
        PreferenceStore.putString2("response_type", responseType);
    }

    public static void clearResponseType() {
        PreferenceStore.remove2("response_type");
    }

    public static String getState() {
        return PreferenceStore.getString3("state");
    }

    public static void setState(String state) {
        PreferenceStore.putString2("state", state);
    }

    public static void clearState() {
        PreferenceStore.remove2("state");
    }

    public static String getScope() {
        return PreferenceStore.getString3("scope");
    }

    public static void setScope(String scope) {
        PreferenceStore.putString2("scope", scope);
    }

    public static void clearScope() {
        PreferenceStore.remove2("scope");
    }

    public static String getRedirectUri() {
        return PreferenceStore.getString3("redirect_uri");
    }

    public static void setRedirectUri(String redirectUri) {
        PreferenceStore.putString2("redirect_uri", redirectUri);
    }

    public static void clearRedirectUri() {
        PreferenceStore.remove2("redirect_uri");
    }
}
