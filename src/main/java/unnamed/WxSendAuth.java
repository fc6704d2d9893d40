package unnamed;

/**
 * WeChat sign-in authorisation.
 */
public final class WxSendAuth {

    private WxSendAuth() {
    }

    /** Asks the WeChat app for an authorisation code of the given scope. */
    public static class WxAuthRequest {
        public String scope;
        public String state;
        public String transaction;
    }
}
