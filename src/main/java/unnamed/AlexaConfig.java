package unnamed;

/**
 * Settings of the Alexa account link. The client id of the app's Amazon login is a setting
 * (system property "alexa.client.id"); none is built in.
 */
public final class AlexaConfig {
    /**
     * Read once when the class loads, so a property set later is not seen.
     */
    public static final String CLIENT_ID = System.getProperty("alexa.client.id", "");

    private AlexaConfig() {
    }
}
