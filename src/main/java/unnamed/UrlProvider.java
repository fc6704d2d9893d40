/*
 * Reads two link strings from OemConfigs by key with an empty-string default, so a missing link
 * shows up as empty text rather than null.
 */
package unnamed;

/**
 * Links of the app's legal texts, as the app's configuration names them ("" when it names none).
 */
public class UrlProvider {

    public static String getPrivacyUrl() {
        return OemConfigs.getString("privacy_url", "");
    }

    public static String getServiceAgreementUrl() {
        return OemConfigs.getString("service_agreement_url", "");
    }
}
