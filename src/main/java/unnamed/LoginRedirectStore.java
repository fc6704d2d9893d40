package unnamed;

public class LoginRedirectStore {

    public static boolean isRedirectToLogin() {
        return KeyValueStore.getBoolean2("is_redirect_to_login");
    }

    public static void setRedirectToLogin(boolean isRedirectToLogin) {
        KeyValueStore.putBoolean2("is_redirect_to_login", isRedirectToLogin);
    }

    public static void clearRedirectToLogin() {
        KeyValueStore.remove2("is_redirect_to_login");
    }

    public static String getClientId() {
        return KeyValueStore.getString3("client_id");
    }

    public static void setClientId(String clientId) {
        KeyValueStore.putString2("client_id", clientId);
    }

    public static void clearClientId() {
        KeyValueStore.remove2("client_id");
    }

    public static String getResponseType() {
        return KeyValueStore.getString3("response_type");
    }

    public static void setResponseType(String responseType) {
        KeyValueStore.putString2("response_type", responseType);
    }

    public static void clearResponseType() {
        KeyValueStore.remove2("response_type");
    }

    public static String getState() {
        return KeyValueStore.getString3("state");
    }

    public static void setState(String state) {
        KeyValueStore.putString2("state", state);
    }

    public static void clearState() {
        KeyValueStore.remove2("state");
    }

    public static String getScope() {
        return KeyValueStore.getString3("scope");
    }

    public static void setScope(String scope) {
        KeyValueStore.putString2("scope", scope);
    }

    public static void clearScope() {
        KeyValueStore.remove2("scope");
    }

    public static String getRedirectUri() {
        return KeyValueStore.getString3("redirect_uri");
    }

    public static void setRedirectUri(String redirectUri) {
        KeyValueStore.putString2("redirect_uri", redirectUri);
    }

    public static void clearRedirectUri() {
        KeyValueStore.remove2("redirect_uri");
    }
}
